package e8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import r8.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class e_2 extends a_2 {
    private final d_2 o;

    /**
     * This is an entry view over the backing map and holds no state of its own. Size, emptiness,
     * iteration, lookups and clear all act on the backing map, so changes go both ways.
     */
    public e_2(d_2 backing) {
        Intrinsics.f(backing, "backing");
        this.o = backing;
    }

    @Override
    public int c() {
        return this.o.size();
    }

    @Override
    public boolean e(Map.Entry element) {
        Intrinsics.f(element, "element");
        return this.o.x(element);
    }

    @Override
    public boolean f(Map.Entry element) {
        Intrinsics.f(element, "element");
        return this.o.R(element);
    }

    /**
     * Adding is never supported, so entries can only come in through the backing map. add and
     * addAll both throw UnsupportedOperationException.
     */
    @Override
    public boolean add(Object o) {
        return g((Map.Entry) o);
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.f(elements, "elements");
        throw new UnsupportedOperationException();
    }

    public boolean g(Map.Entry element) {
        Intrinsics.f(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.o.clear();
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.f(elements, "elements");
        return this.o.v(elements);
    }

    @Override
    public boolean isEmpty() {
        return this.o.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.o.B();
    }

    /**
     * The backing map's t is called first, and then the inherited bulk removal runs over this
     * view.
     */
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
