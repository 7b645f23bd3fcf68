/*
 * Adapts the fragment's handler for the enable-automatic-upload permission result to a
 * two-argument function, passing request and status straight through.
 */
package app.preferences

import app.drive.PermissionRequest as Permission

class AutoUploadPermissionHandler(private val fragment: PreferencesFragment) : Function2<Permission, Permission.Status, Unit> {
    override fun invoke(p1: Permission, p2: Permission.Status) {
        fragment.handlePermissionToEnableAutomaticUploadResult(p1, p2)
    }
}
