/*
 * Seven error kinds with no behavior of their own; entries lists them once, in declaration order.
 */
package app.fileversions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SyncErrorKind
{
    LOAD_TEXT,
    DATA_CONFLICT,
    SYNC,
    QUOTA,
    CREATE_FAILED,
    NETWORK_OFFLINE,
    NETWORK_SETTINGS;
    
    private static final EnumEntries entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
