/*
 * Holds the state of one permission row: an optional ExtendedItemPermission, read-only and file
 * flags, a ShareAction state, and five role values kept in Compose MutableState, so composables
 * that read them recompose when they change. The constructor seeds those roles from the permission
 * through PermissionRoles, the setters let callers edit them, and computeRoleBits and
 * isRoleChanged compare the edited roles with the permission's bits. equals, hashCode and copy
 * cover only the four constructor fields. copy rebuilds the roles from the permission, so edits
 * made through the setters do not carry over.
 */
package app.invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.ui.compose.ComposeJava;

import androidx.compose.ui.res.StringResources_androidKt;

import app.contacts.Contact;
import app.drive.metadata.ExtendedItemPermission;
import app.drive.metadata.ItemPermission;
import app.permissions.PermissionRole;
import app.permissions.PermissionRoles;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the state concerning a single invitation.
 */
public final class ShareItemData {
    /**
     * May be null, as in DEFAULT; every accessor below checks it before use.
     */
    private final ExtendedItemPermission permission;

    private final boolean isReadOnly;

    private final boolean isFile;

    /**
     * Never null; the four-argument constructor rejects null.
     */
    private final ShareAction state;

    /**
     * Backing state for getRoleFlags and setRoleFlags; the other four role fields follow the same
     * pattern, each created holding 0.
     */
    private final MutableState roleFlags$delegate;

    private final MutableState initialRole$delegate;

    private final MutableState appliedRole$delegate;

    private final MutableState storedRole$delegate;

    private final MutableState lastRole$delegate;

    public static final ShareItemDataCompanion Companion = new ShareItemDataCompanion(null);

    public final static int stableVersion = 8;

    /**
     * Mask 8 substitutes ShareAction.None. With a null permission the roles are not initialised
     * and stay at 0; isReadOnly is false and isFile is true.
     */
    private final static ShareItemData DEFAULT = new ShareItemData(null, false, true, null, 8, null);

    public final static class ShareItemDataCompanion {
        private ShareItemDataCompanion() {
        }

        public ShareItemDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ShareItemData getDefault() {
            return ShareItemData.getDefault();
        }
    }

    public ShareItemData(ExtendedItemPermission permission, boolean isReadOnly, boolean isFile, ShareAction state) {
        super();

        Intrinsics.checkNotNullParameter(state, "state");
        this.permission = permission;
        this.isReadOnly = isReadOnly;
        this.isFile = isFile;
        this.state = state;
        // The role states must exist before initializeRoles writes to them, so they are created
        // before the permission check.
        this.roleFlags$delegate = ComposeJava.mutableStateOfDefault(0, null, 2, null);
        this.initialRole$delegate = ComposeJava.mutableStateOfDefault(0, null, 2, null);
        this.appliedRole$delegate = ComposeJava.mutableStateOfDefault(0, null, 2, null);
        this.storedRole$delegate = ComposeJava.mutableStateOfDefault(0, null, 2, null);
        this.lastRole$delegate = ComposeJava.mutableStateOfDefault(0, null, 2, null);

        // With no permission there is nothing to derive roles from, so all five stay at 0.
        if (permission != null) {
            initializeRoles();
        }

    }

    /**
     * Mask-driven constructor: only bit 8 is checked, replacing state with ShareAction.None, and
     * the other arguments are used as passed.
     */
    public ShareItemData(ExtendedItemPermission permission, boolean isReadOnly, boolean isFile, ShareAction state, int mask, DefaultConstructorMarker marker) {
        this(permission,
                isReadOnly,
                isFile,
                (mask & 8) != 0 ? ShareAction.None : state);
    }

    public static final ShareItemData getDefault() {
        return DEFAULT;
    }

    public final int getRoleFlags() {
        // The state holds a boxed Number, unboxed here; reads made during composition are tracked
        // by Compose.
        return ((Number) this.roleFlags$delegate.getValue()).intValue();
    }

    public final void setRoleFlags(int value) {
        this.roleFlags$delegate.setValue(value);
    }

    public final int getInitialRole() {
        return ((Number) this.initialRole$delegate.getValue()).intValue();
    }

    public final void setInitialRole(int value) {
        this.initialRole$delegate.setValue(value);
    }

    public final int getAppliedRole() {
        return ((Number) this.appliedRole$delegate.getValue()).intValue();
    }

    public final void setAppliedRole(int value) {
        this.appliedRole$delegate.setValue(value);
    }

    public final int getStoredRole() {
        return ((Number) this.storedRole$delegate.getValue()).intValue();
    }

    public final void setStoredRole(int value) {
        this.storedRole$delegate.setValue(value);
    }

    public final int getLastRole() {
        return ((Number) this.lastRole$delegate.getValue()).intValue();
    }

    public final void setLastRole(int value) {
        this.lastRole$delegate.setValue(value);
    }

    /**
     * Overwrites all five roles from the permission. The constructor calls it only when permission
     * is non-null, and a later call replaces any edits with the permission's values.
     */
    public final void initializeRoles() {
        setRoleFlags(PermissionRoles.roleFlagsOf(this.permission));
        setInitialRole(PermissionRoles.initialRoleOf(this.permission));
        setAppliedRole(PermissionRoles.appliedRoleOf(this.permission));
        setStoredRole(PermissionRoles.storedRoleOf(this.permission));
        setLastRole(PermissionRoles.lastRoleOf(this.permission));
    }

    /**
     * Folds the five current role values into one int through PermissionRoles.combineRoles;
     * isRoleChanged compares this value with the permission's stored bits.
     */
    public final int computeRoleBits() {
        int bits = PermissionRoles.combineRoles(getRoleFlags(),
                getInitialRole(),
                getAppliedRole(),
                getStoredRole(),
                getLastRole());
        return bits;
    }

    /**
     * @return false if the permission bits already match the selected roles, true otherwise.
     */
    public final boolean isRoleChanged() {
        // True only when all five roles sit at their full level, with lastRole checked directly
        // against 1.
        boolean allFull = PermissionRoles.isFullRoleFlags(getRoleFlags())
                && PermissionRoles.isFullInitialRole(getInitialRole())
                && PermissionRoles.isFullAppliedRole(getAppliedRole())
                && PermissionRoles.isFullStoredRole(getStoredRole())
                && getLastRole() == 1;
        ItemPermission item = this.permission;
        Integer bits;
        // 403710016 with every role at its full level counts as unchanged
        if (item == null || (bits = item.getBits()) == null || bits.intValue() != 403710016 || !allFull) {
            // Reached when the shortcut does not apply: a null permission counts as changed, and
            // otherwise the stored bits must equal computeRoleBits() exactly. Stored bits that are
            // null, or that differ in any bit, give true.
            ItemPermission current = this.permission;
            if (current == null) {
                return true;
            }
            Integer currentBits = current.getBits();
            int computedBits = computeRoleBits();
            if (currentBits == null || currentBits.intValue() != computedBits) {
                return true;
            }
        }
        return false;
    }

    public final boolean isStateNone() {
        return this.state == ShareAction.None;
    }

    /**
     * Returns the action only while state is None and null otherwise, so callers can pass the
     * result where null means no handler.
     */
    public final Function0 filterAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return this.isStateNone() ? action : null;
    }

    public final ExtendedItemPermission getPermission() {
        return this.permission;
    }

    public final ShareAction getState() {
        return this.state;
    }

    /**
     * Composable: every path opens one outer replaceable group and closes it, and each branch uses
     * its own keyed inner group so the composer can tell the branches apart between
     * recompositions.
     */
    public final String getPermissionName(Integer permissionFilter, Composer composer, int changed) {

        composer.startReplaceableGroup(-65090896);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-65090896, changed, -1, "com.calralia.drive.ui.viewmodels.share.ShareItemData.getPermissionName (ShareInviteViewModel.kt:151)");
        }

        String permission;
        // A permission whose entity equals the filter gets a fixed string resource; otherwise the
        // name comes from PermissionRoles.roleNameRes for the permission and the file flag.
        if (this.matchesPermissionRole(permissionFilter)) {
            composer.startReplaceableGroup(312457696);
            permission = StringResources_androidKt.stringResource(2131952544, composer, 6);
            composer.endReplaceableGroup();
        } else if (this.permission != null) {
            composer.startReplaceableGroup(312457790);
            permission = StringResources_androidKt.stringResource(PermissionRoles.roleNameRes(this.permission, this.isFile), composer, 0);
            composer.endReplaceableGroup();
        } else {
            // No permission: an empty group keeps the group structure the same as in the other
            // branches, and the name is the empty string.
            composer.startReplaceableGroup(1096259161);
            composer.endReplaceableGroup();
            permission = "";
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return permission;
    }

    /**
     * A null role asks PermissionRoles.hasDefaultRole, and any other role goes to hasRole; a
     * missing permission gives false either way.
     */
    public final boolean hasPermissionFor(PermissionRole role) {
        ExtendedItemPermission item = this.permission;
        if (item == null) {
            return false;
        } else {
            return role == null ? PermissionRoles.hasDefaultRole(item, this.isFile) : PermissionRoles.hasRole(item, role, this.isFile);
        }
    }

    /**
     * False when either the filter or the permission is null; otherwise the permission's entity
     * must equal the filter.
     */
    public final boolean matchesPermissionRole(Integer permissionFilter) {
        return permissionFilter != null && this.permission != null &&
                Intrinsics.areEqual(this.permission.getEntity(), permissionFilter);
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public final boolean isFile() {
        return this.isFile;
    }

    /**
     * Null when the permission or its contact is missing, or when the contact has no email.
     */
    public final String getContactEmail() {
        String email = null;
        ExtendedItemPermission item = this.permission;
        if (item != null) {
            Contact contact = item.getContact();
            if (contact != null) {
                email = contact.getEmail();
            }
        }
        return email;
    }

    /**
     * Goes through Contact.getDecodedImageUrl, so the URL comes back decoded; null if the
     * permission or its contact is missing.
     */
    public final String getContactImageUrl() {
        String imageUrl = null;
        ExtendedItemPermission item = this.permission;
        if (item != null) {
            Contact contact = item.getContact();
            if (contact != null) {
                imageUrl = contact.getDecodedImageUrl();
            }
        }
        return imageUrl;
    }

    /**
     * Returns the permission's display name, or the empty string when the permission or its name
     * is null, so callers never see null.
     */
    public final String getPermissionId() {
        ExtendedItemPermission item = this.permission;
        String name  = null;
        if (item != null) {
            name = item.getDisplayName();
        }
        return name != null ? name : "";
    }

    public String toString() {
        return "ShareItemData(permission=" + this.permission + ", isReadOnly=" + this.isReadOnly + ", isFile=" + this.isFile + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        // A null permission contributes 0; the role states are not part of the hash.
        int hashCode = 0;
        ExtendedItemPermission item = this.permission;
        if (item != null) {
            hashCode = item.hashCode();
        }
        return ((((hashCode * 31 +
                Boolean.hashCode(this.isReadOnly)) * 31) +
                Boolean.hashCode(this.isFile)) * 31) +
                this.state.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareItemData)) {
            return false;
        } else {
            ShareItemData that = (ShareItemData) other;

            // Role states are not compared, so two items that differ only in edited roles are
            // equal.
            if (!Intrinsics.areEqual(this.permission, that.permission)) {
                return false;
            } else if (this.isReadOnly != that.isReadOnly) {
                return false;
            } else if (this.isFile != that.isFile) {
                return false;
            } else {
                return this.state == that.state;
            }
        }
    }

    public final ShareItemData copy(ExtendedItemPermission permission, boolean isReadOnly, boolean isFile, ShareAction state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return new ShareItemData(permission, isReadOnly, isFile, state);
    }

    /**
     * Bit 1 clears role, which routes the call to the default-role check.
     */
    public static boolean hasPermissionFor$default(ShareItemData data, PermissionRole role, int defaultValues, Object any) {
        if ((defaultValues & 1) != 0) {
            role = null;
        }
        return data.hasPermissionFor(role);
    }

    /**
     * Each set bit keeps the receiver's value; the result is a new instance whose roles are
     * derived from the permission again.
     */
    public static ShareItemData copy$default(ShareItemData data, ExtendedItemPermission permission, boolean isReadOnly, boolean isFile, ShareAction state, int defaultValues, Object unused) {
        if ((defaultValues & 1) != 0) {
            permission = data.permission;
        }

        if ((defaultValues & 2) != 0) {
            isReadOnly = data.isReadOnly;
        }

        if ((defaultValues & 4) != 0) {
            isFile = data.isFile;
        }

        if ((defaultValues & 8) != 0) {
            state = data.state;
        }

        return data.copy(permission, isReadOnly, isFile, state);
    }
}
