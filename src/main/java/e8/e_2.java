/*
 * Live entry view over a Kotlin MapBuilder. Size, lookups, removal, clearing and iteration all go
 * straight to the builder, so changes show in both directions, while adding entries is refused.
 */
package e8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class e_2 extends a_2 {
    private final MapBuilder o;

    public e_2(MapBuilder backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.o = backing;
    }

    @Override
    public int getSize() {
        return this.o.size();
    }

    @Override
    public boolean e(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.o.containsEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean f(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.o.removeEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean add(Object o) {
        // Adding always fails: add goes through g, which throws, and addAll throws as well.
        return g((Map.Entry) o);
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    public boolean g(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.o.clear();
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.o.containsAllEntries$kotlin_stdlib(elements);
    }

    @Override
    public boolean isEmpty() {
        return this.o.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return this.o.entriesIterator$kotlin_stdlib();
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check runs before the inherited loop, so a read-only builder is rejected
        // even when the argument is empty and no element would be removed.
        this.o.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Same up-front check as removeAll, so retainAll cannot silently succeed on a read-only
        // builder when nothing would change.
        this.o.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
