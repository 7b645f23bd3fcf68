package app.res;

import sorting.AscendingOrdering;
import sorting.DescendingOrdering;

/**
 * Single shared instances of each ordering, created once when the class is loaded.
 */
public abstract class Comparators {

    public static final sorting.Ordering ascending = new AscendingOrdering();
    public static final sorting.Ordering descending = new DescendingOrdering();
}
