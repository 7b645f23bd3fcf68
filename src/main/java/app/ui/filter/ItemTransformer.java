/*
 * Declares a mapping from one FileCount to another and a boolean test on a FileCount.
 */
package app.ui.filter;

import data.FileCount;

public interface ItemTransformer {
    FileCount transform(FileCount item);
    boolean test(FileCount item);
}
