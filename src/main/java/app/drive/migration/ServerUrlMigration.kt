/*
 * Keeps the stored server base URL setting equal to the constant held here. run is overridden, so
 * the check happens whatever the login state, and both login callbacks do nothing.
 */
package app.drive.migration

import app.review.UpgradeRunner
import drive.settings.DriveSettings
import kotlinx.coroutines.runBlocking

object ServerUrlMigration : UpgradeRunner.AuthStep() {
    private const val serverBaseUrl = "https://drive-app.mailhost.example"

    override fun onLoggedIn() = Unit
    override fun onLoggedOut() = Unit

    override fun run(isLoggedIn: () -> Boolean) {
        applyServerUrl()
    }

    private fun applyServerUrl() {
        if (serverBaseUrl.isEmpty())
            return
        runBlocking {
            val serverBaseUrlSetting = DriveSettings.getString("com.calralia.drive.model.Settings.mServerBaseUrl")
            // Writes only when the stored value differs, which includes when no value is stored.
            if (serverBaseUrlSetting != serverBaseUrl)
                DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", serverBaseUrl)
        }
    }
}
