package app.permissions

import androidx.annotation.StringRes
import com.calralia.drive.R

/**
 * A role offered for an invite, with its permission bits: on a folder, the folder right, read, write and delete rights
 * (7 bits each from bit 0) and the admin flag (bit 28); on a file, 1 read, 2 write, 4 delete. CUSTOM takes given bits.
 */
enum class PermissionRole(private val folder: Int, private val file: Int, @StringRes val nameRes: Int) {
    VIEWER(PermissionRoles.combineRoles(1, 2, 0, 0, 0), 1, R.string.share_role_viewer),
    EDITOR(PermissionRoles.combineRoles(2, 2, 2, 0, 0), 3, R.string.share_role_editor),
    AUTHOR(PermissionRoles.combineRoles(4, 2, 2, 2, 0), 7, R.string.share_role_author),
    CUSTOM(0, 0, R.string.share_role_custom);

    fun folderBits(): Int = folder

    fun fileBits(): Int = file
}

/** The parts of an item permission's bits: folder right, read, write, delete (7 bits each) and the admin flag. */
object PermissionRoles {
    private const val FULL = 64

    @JvmStatic
    fun combineRoles(folder: Int, read: Int, write: Int, delete: Int, admin: Int): Int =
        folder or (read shl 7) or (write shl 14) or (delete shl 21) or (admin shl 28)

    private fun bitsOf(permission: app.drive.metadata.ItemPermission?) = permission?.bits ?: 0

    @JvmStatic
    fun roleFlagsOf(permission: app.drive.metadata.ItemPermission?): Int = bitsOf(permission) and 127

    @JvmStatic
    fun initialRoleOf(permission: app.drive.metadata.ItemPermission?): Int = bitsOf(permission) shr 7 and 127

    @JvmStatic
    fun appliedRoleOf(permission: app.drive.metadata.ItemPermission?): Int = bitsOf(permission) shr 14 and 127

    @JvmStatic
    fun storedRoleOf(permission: app.drive.metadata.ItemPermission?): Int = bitsOf(permission) shr 21 and 127

    @JvmStatic
    fun lastRoleOf(permission: app.drive.metadata.ItemPermission?): Int = bitsOf(permission) shr 28 and 1

    @JvmStatic
    fun isFullRoleFlags(value: Int) = value == FULL

    @JvmStatic
    fun isFullInitialRole(value: Int) = value == FULL

    @JvmStatic
    fun isFullAppliedRole(value: Int) = value == FULL

    @JvmStatic
    fun isFullStoredRole(value: Int) = value == FULL

    /** The role whose bits the permission has, CUSTOM when none has them. */
    @JvmStatic
    fun roleOf(permission: app.drive.metadata.ItemPermission, isFile: Boolean): PermissionRole =
        PermissionRole.entries.firstOrNull { it != PermissionRole.CUSTOM && (if (isFile) it.fileBits() else it.folderBits()) == permission.bits }
            ?: PermissionRole.CUSTOM

    @JvmStatic
    fun roleNameRes(permission: app.drive.metadata.ItemPermission, isFile: Boolean): Int = roleOf(permission, isFile).nameRes

    @JvmStatic
    fun hasRole(permission: app.drive.metadata.ItemPermission, role: PermissionRole, isFile: Boolean): Boolean =
        roleOf(permission, isFile) == role

    /** A new invitee's role: viewer. */
    @JvmStatic
    fun hasDefaultRole(permission: app.drive.metadata.ItemPermission, isFile: Boolean): Boolean =
        hasRole(permission, PermissionRole.VIEWER, isFile)
}
