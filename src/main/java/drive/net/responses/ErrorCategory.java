/*
 * Lists the error categories, each holding a string equal to its constant name and read through
 * getValue. lookup caches the entries once at class load.
 */
package drive.net.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCategory {
    WARNING("WARNING"),
    SESSION_INVALID("SESSION_INVALID"),
    TRY_AGAIN("TRY_AGAIN");

    private static final EnumEntries lookup;
    private final String value;

    static {
        ErrorCategory[] categories = values();
        lookup = EnumEntriesKt.enumEntries(categories);
    }

    ErrorCategory(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

}
