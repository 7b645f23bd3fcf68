package e8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import r8.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class f_2 extends d8.h_2 implements Set, s8.e_2 {
    private final d_2 o;

    /**
     * This is a key view over the backing map. Membership is containsKey, and removing a key
     * removes its whole mapping.
     */
    public f_2(d_2 backing) {
        Intrinsics.f(backing, "backing");
        this.o = backing;
    }

    @Override
    public int c() {
        return this.o.size();
    }

    /**
     * A key alone gives no value, so adds are always refused.
     */
    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.f(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.o.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.o.containsKey(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.o.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.o.L();
    }

    @Override
    public boolean remove(Object element) {
        // A negative result from T means the key was not removed, and then this returns false.
        return this.o.T(element) >= 0;
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.f(elements, "elements");
        this.o.t();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.f(elements, "elements");
        this.o.t();
        return super.retainAll(elements);
    }
}
