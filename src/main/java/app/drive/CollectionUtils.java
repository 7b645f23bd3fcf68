/*
 * Returns a new list holding the input's elements in order, with each element the predicate
 * accepts replaced by the given value.
 */
package app.drive;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public abstract class CollectionUtils {
    public static final Iterable replaceIf(Iterable iterable, Object replacement, Function1 predicate) {
        // The size is only a capacity hint; inputs that are not collections start at 10.
        Collection replaced = new ArrayList<>(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        for (Object item : iterable) {
            if ((Boolean) predicate.invoke(item)) {
                item = replacement;
            }
            replaced.add(item);
        }
        return replaced;
    }
}
