/*
 * Groups two permission lists, the existing shareList and the pending newShareList, with read-only
 * and file flags. Its equals, hashCode and copy all work over these four fields.
 * getMergedShareList builds a fresh combined list with the new entries first, and containsContact
 * scans that combined list by email. The fields have no setters, so changes go through copy or
 * copy$default.
 */
package app.invite;

import app.contacts.Contact;
import app.drive.metadata.ExtendedItemPermission;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShareInvitesData {
    private final List shareList;
    private final List newShareList;
    private boolean isReadOnly;
    private boolean isFile;

    /**
     * Both lists must be non-null; they are stored by reference as given.
     */
    public ShareInvitesData(List shareList, List newShareList, boolean isReadOnly, boolean isFile) {
        super();
        Intrinsics.checkNotNullParameter(shareList, "shareList");
        Intrinsics.checkNotNullParameter(newShareList, "newShareList");
        this.shareList = shareList;
        this.newShareList = newShareList;
        this.isReadOnly = isReadOnly;
        this.isFile = isFile;
    }

    public final boolean hasNewShares() {
        return !newShareList.isEmpty();
    }

    /**
     * Check if these share invites contain the contact.
     * @param contact  The contact to search for.
     * @return  True if the contact is found, else False
     */
    public final boolean containsContact(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // Entries whose contact is null are skipped. Emails are compared with Intrinsics.areEqual,
        // so a null email on the searched contact matches a listed contact whose email is also
        // null.
        for (ExtendedItemPermission extendedItemPermission : (List<ExtendedItemPermission>) getMergedShareList()) {
            if (extendedItemPermission.getContact() != null) {
                if (Intrinsics.areEqual(extendedItemPermission.getContact().getEmail(), contact.getEmail())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list on every call, newShareList first and then shareList; for new [a] and
     * existing [b, c] it returns [a, b, c].
     */
    public final List getMergedShareList() {
        return CollectionsKt.plus(newShareList, shareList);
    }

    /**
     * Mask-driven constructor: bits 1 and 2 swap in empty lists, bit 4 makes isReadOnly false and
     * bit 8 makes isFile true. Example: mask 9 gives an empty shareList and isFile true while
     * keeping the passed newShareList and isReadOnly.
     */
    public ShareInvitesData(List shareList, List newShareList, boolean isReadOnly, boolean isFile, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : shareList,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : newShareList,
                (mask & 4) != 0 ? false : isReadOnly,
                (mask & 8) != 0 ? true : isFile);
    }

    public final List getNewShareList() {
        return this.newShareList;
    }

    public final List getShareList() {
        return this.shareList;
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public final boolean isFile() {
        return this.isFile;
    }

    public final ShareInvitesData copy(List shareList, List newShareList, boolean isReadOnly, boolean isFile) {
        Intrinsics.checkNotNullParameter(shareList, "shareList");
        Intrinsics.checkNotNullParameter(newShareList, "newShareList");
        return new ShareInvitesData(shareList, newShareList, isReadOnly, isFile);
    }

    /**
     * Each set bit keeps the receiver's value instead of the argument, so mask 3 keeps both lists
     * and takes only the passed flags. The last parameter is not read.
     */
    public static ShareInvitesData copy$default(ShareInvitesData data, List shareList, List newShareList, boolean isReadOnly, boolean isFile, int mask, Object unused) {
        if ((mask & 1) != 0) {
            shareList = data.shareList;
        }

        if ((mask & 2) != 0) {
            newShareList = data.newShareList;
        }

        if ((mask & 4) != 0) {
            isReadOnly = data.isReadOnly;
        }

        if ((mask & 8) != 0) {
            isFile = data.isFile;
        }

        return data.copy(shareList, newShareList, isReadOnly, isFile);
    }

    public String toString() {
        return "ShareInvitesData(shareList=" + shareList + ", newShareList=" + newShareList +
                ", isReadOnly=" + isReadOnly + ", isFile=" + isFile + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; for two empty lists, isReadOnly false and isFile
        // true it gives ((1*31+1)*31+1237)*31+1231 = 70330.
        return ((((this.shareList.hashCode() * 31 + this.newShareList.hashCode()) * 31) +
                Boolean.hashCode(this.isReadOnly)) * 31) +
                Boolean.hashCode(this.isFile);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareInvitesData)) {
            return false;
        } else {
            ShareInvitesData that = (ShareInvitesData) other;
            // Lists compare by element equality, so two instances holding equal but distinct list
            // objects are equal.
            if (!Intrinsics.areEqual(this.shareList, that.shareList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newShareList, that.newShareList)) {
                return false;
            } else if (this.isReadOnly != that.isReadOnly) {
                return false;
            } else {
                return this.isFile == that.isFile;
            }
        }
    }
}
