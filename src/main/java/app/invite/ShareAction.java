/*
 * Four share actions with None first; ShareItemData treats None as the state in which actions are
 * still offered.
 */
package app.invite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareAction {
    None,
    UpdatePermission,
    ResendInvitation,
    RemovePermission;

    private final static EnumEntries lookup = EnumEntriesKt.enumEntries(ShareAction.values());
}
