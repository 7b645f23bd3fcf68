/*
 * Forgets the logged-in account's stored values by removing each listed key through
 * DriveSettings.removeKey.
 */
package drive.settings

/** The settings of the logged-in account that DriveSettings.saveSessionInfo writes. */
object AccountSettings {
    /**
     * Only keys in this list are cleared by reset.
     */
    private val keys = listOf(
        "com.calralia.drive.model.security.SessionManager.mAccountName",
        "com.calralia.drive.model.security.SessionManager.mSessionId",
        "com.calralia.drive.model.security.SessionManager.mUserId",
        "com.calralia.drive.model.security.SessionManager.mAvailableModules",
    )

    fun reset() = keys.forEach(DriveSettings::removeKey)
}
