package app.fileversions;

import j8.a_2;
import j8.b_2;

/**
 * Categories of failure; adding an entry changes the ordinal of every entry after it.
 */
enum SyncErrorKind
{
    LOAD_TEXT,
    DATA_CONFLICT,
    SYNC,
    QUOTA,
    CREATE_FAILED,
    NETWORK_OFFLINE,
    NETWORK_SETTINGS;
    
    private static final a_2 entries;
    
    static {
        entries = b_2.a(values());
    }
}
