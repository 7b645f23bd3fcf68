/*
 * Adapts the fragment's enable-audio permission result handler to a two-argument function, passing
 * request and status straight through.
 */
package app.preferences

import app.drive.PermissionRequest as Permission

class EnableAudioPermissionHandler(private val fragment: PreferencesFragment) : Function2<Permission, Permission.Status, Unit> {
    override fun invoke(p1: Permission, p2: Permission.Status) {
        fragment.handlePermissionToEnableAudioResult(p1, p2)
    }
}
