/*
 * Live key view over a Kotlin MapBuilder: membership, removal, clearing and iteration use the
 * builder's keys, and size mirrors its entry count.
 */
package e8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class f_2 extends kotlin.collections.AbstractMutableSet implements Set, kotlin.jvm.internal.markers.KMutableSet {
    private final MapBuilder o;

    public f_2(MapBuilder backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.o = backing;
    }

    @Override
    public int getSize() {
        return this.o.size();
    }

    /**
     * A key cannot be added without a value, so add and addAll always throw.
     */
    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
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
        // Iterates the builder's keys directly, so removal through the iterator, where supported,
        // changes the map.
        return this.o.keysIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object element) {
        // removeKey answers false when the key was not there.
        return this.o.removeKey$kotlin_stdlib(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Checked before delegating, so a read-only builder fails even when no key would be
        // removed, for example with an empty argument.
        this.o.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.o.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
