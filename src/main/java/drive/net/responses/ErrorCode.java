/*
 * Maps each error code constant to a string read through getValue. DRIVE_MISSING carries a full
 * code, while the three GROUP constants carry short values ending in a hyphen.
 */
package drive.net.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {
    DRIVE_MISSING("SVL-0016"),
    GROUP_SESSION("SES-"),
    GROUP_LOGIN("LGI-"),
    GROUP_MULTI_FACTOR("MFA-");

    private static final EnumEntries lookup;
    private final String value;

    static {
        ErrorCode[] codes = values();
        lookup = EnumEntriesKt.enumEntries(codes);
    }

    ErrorCode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
