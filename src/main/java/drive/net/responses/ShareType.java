/*
 * Two kinds of share, Link and Invite, with their entries cached from values().
 */
package drive.net.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareType {
    Link,
    Invite;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
