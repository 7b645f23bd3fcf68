/*
 * Enumerates two constants, Add and FileFolder, with $ENTRIES caching values() in declaration
 * order.
 */
package app.ui.sheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CreateAction {
    Add,
    FileFolder;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
