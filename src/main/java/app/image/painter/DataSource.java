/*
 * Enumerates four constants, MEMORY through UNKNOWN, with $ENTRIES caching values() in declaration
 * order.
 */
package app.image.painter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataSource {
    MEMORY,
    DISK,
    NETWORK,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
