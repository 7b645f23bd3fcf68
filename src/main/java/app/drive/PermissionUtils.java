/*
 * Helpers that filter and query lists of extended item permissions against the signed-in user's
 * email from DriveSettings, plus two flag checks. The source-type queries and firstActive ignore
 * entries whose inherited flag is TRUE and treat a null flag as direct. containsSourceType applies
 * that rule for both hasNonAnonymousSource and hasAnonymousToken.
 */
package app.drive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import access.BitMasks;
import model.EntityType;
import app.drive.metadata.ExtendedItemPermission;
import app.drive.metadata.ItemPermission;
import drive.settings.DriveSettings;

public abstract class PermissionUtils {
    public static final List<ExtendedItemPermission> filterValidPermissions(List<ExtendedItemPermission> extendedPermissions) {
        List<ExtendedItemPermission> valid = new ArrayList<>();
        for (ExtendedItemPermission permission : extendedPermissions) {
            CharSequence emailAddress = permission.getEmailAddress();
            // Keeps only entries with a non-empty email that is not the current user's and that
            // have a resolved contact; order is kept in a new list.
            if (emailAddress != null && emailAddress.length() != 0
                    && !Objects.equals(permission.getEmailAddress(), DriveSettings.INSTANCE.getUserMail())
                    && permission.getContact() != null) {
                valid.add(permission);
            }
        }
        return valid;
    }

    public static final ExtendedItemPermission firstActive(List<ExtendedItemPermission> extendedPermissions) {
        for (ExtendedItemPermission permission : extendedPermissions) {
            // Returns the first direct anonymous entry, or null when there is none.
            if (!Objects.equals(permission.getInherited(), Boolean.TRUE) && permission.isAnonymous()) {
                return permission;
            }
        }
        return null;
    }

    public static final ExtendedItemPermission firstPrimary(List<ExtendedItemPermission> extendedPermissions) {
        List<ExtendedItemPermission> primary = new ArrayList<>();
        for (ExtendedItemPermission permission : extendedPermissions) {
            // If the user's email is null, entries with a null email match too, since
            // Objects.equals treats two nulls as equal.
            if (Objects.equals(permission.getEmailAddress(), DriveSettings.INSTANCE.getUserMail())) {
                primary.add(permission);
            }
        }
        // Picks the first match in list order, or null when nothing matched.
        return primary.isEmpty() ? null : primary.get(0);
    }

    public static final boolean hasNonAnonymousSource(List<ExtendedItemPermission> extendedPermissions, boolean skipNumericEntities) {
        List<ExtendedItemPermission> sources = new ArrayList<>();
        for (ExtendedItemPermission permission : extendedPermissions) {
            // With skipNumericEntities set, numeric entities are dropped before the USER, GUEST or
            // GROUP check.
            if (skipNumericEntities && permission.isNumericEntity()) {
                continue;
            }
            sources.add(permission);
        }
        return containsSourceType(sources, EntityType.USER, EntityType.GUEST, EntityType.GROUP);
    }

    public static final boolean hasAnonymousToken(List<ExtendedItemPermission> extendedPermissions, ExtendedItemPermission anonymousToken) {
        // True only when the list has a direct ANONYMOUS entry and the separately passed token has
        // a non-empty share URL; a null token gives false.
        if (containsSourceType(extendedPermissions, EntityType.ANONYMOUS)) {
            CharSequence shareUrl;
            if (anonymousToken != null) {
                shareUrl = anonymousToken.getShareUrl();
            } else {
                shareUrl = null;
            }
            if (shareUrl != null && shareUrl.length() != 0) {
                return true;
            }
        }
        return false;
    }

    private static final boolean containsSourceType(List<ExtendedItemPermission> permissions, EntityType... types) {
        List<EntityType> typeList = Arrays.asList(Arrays.copyOf(types, types.length));
        for (ExtendedItemPermission permission : permissions) {
            if (!Objects.equals(permission.getInherited(), Boolean.TRUE) && typeList.contains(permission.getType())) {
                return true;
            }
        }
        return false;
    }

    // Allowed when explicitly permitted or when the top four bits of the flags are not 0x1
    public static final boolean isFlagAllowed(Boolean allowed, int flag) {
        // A null allowed counts as not explicitly permitted.
        return Objects.equals(allowed, Boolean.TRUE) || BitMasks.mask(-268435456, flag) != 268435456;
    }

    /** Whether the permission's bits hold every bit of mask. */
    public static final boolean hasBits(ItemPermission permission, int mask) {
        Integer bits = permission.getBits();
        // Null bits give false, and mask 0 gives true for any non-null bits. Example: bits 0b0110
        // with mask 0b0100 is true; with mask 0b0101 it is false.
        return bits != null && (bits & mask) == mask;
    }
}
