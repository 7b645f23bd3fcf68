package app.invite;

import enums.EnumEntries;
import enums.EnumEntriesKt;

/**
 * Outcome of adding an invite.
 */
public enum InviteResult {
    None,
    Success,
    Duplicate,
    NoMail;

    private final static EnumEntries lookup = EnumEntriesKt.a(InviteResult.values());
}
