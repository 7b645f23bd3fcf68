/*
 * Shared natural-order and reversed natural-order Guava orderings for comparable values.
 */
package app.res;

import com.google.common.collect.Ordering;

public abstract class Comparators {

    public static final Ordering ascending = Ordering.natural();
    public static final Ordering descending = Ordering.natural().reverse();
}
