/*
 * Base for mutable sets of map entries. contains and remove answer false for anything that is not
 * a Map.Entry and pass entries on to the subclass's e and f.
 */
package e8;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class a_2 extends kotlin.collections.AbstractMutableSet {
    public abstract boolean e(Map.Entry entry);

    /**
     * Null-checks the entry before delegating to e.
     */
    public final boolean d(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return e(element);
    }

    public abstract boolean f(Map.Entry entry);

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        if (element instanceof Map.Entry) {
            return d((Map.Entry) element);
        }
        return false;
    }

    @Override // kotlin.collections.AbstractMutableSet, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            return f((Map.Entry) obj);
        }
        return false;
    }
}
