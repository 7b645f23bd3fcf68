/*
 * Four possible results named None, Success, Duplicate and NoMail; the enum holds no other data or
 * logic.
 */
package app.invite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InviteResult {
    None,
    Success,
    Duplicate,
    NoMail;

    private final static EnumEntries lookup = EnumEntriesKt.enumEntries(InviteResult.values());
}
