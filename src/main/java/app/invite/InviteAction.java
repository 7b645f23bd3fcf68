/*
 * Four invite flows, split by isManage and isNew into two disjoint pairs, so each constant
 * satisfies exactly one of them. Each constant carries a label; NewCustomInvite and
 * ManageCustomInvite share "customPermissions", so the label alone does not tell them apart.
 */
package app.invite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InviteAction {
    NewInvite("newInvite"),
    NewCustomInvite("customPermissions"),
    ManageInvite("manageInvite"),
    ManageCustomInvite("customPermissions");

    private final static EnumEntries lookup = EnumEntriesKt.enumEntries(InviteAction.values());
    private final String label;

    InviteAction(String label) {
        this.label = label;
    }

    public final boolean isManage() {
        return this == ManageInvite ||
                this == ManageCustomInvite;
    }

    public final boolean isNew() {
        return this == NewInvite ||
                this == NewCustomInvite;
    }
}
