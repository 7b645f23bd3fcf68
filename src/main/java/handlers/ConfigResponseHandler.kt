/*
 * Handles the config request's success: the result is cast to Config and its fields are written
 * into DriveSettings under fixed keys.
 */
package handlers

import app.api.ResultCallback
import drive.net.responses.Config
import drive.settings.DriveSettings

/** Stores the server's drive settings (capabilities, versions, sync limit, trash, help and quota links). */
abstract class ConfigResponseHandler : ResultCallback<Any?> {
    /**
     * A result that is not a Config throws ClassCastException here, before any setting is written.
     */
    override fun onSuccess(result: Any?) = handleResponse(result as Config)

    open fun handleResponse(config: Config) {
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mCapabilities", config.capabilities.toSet())
        // Server version, help link and quota link are written only when present, so a missing one
        // leaves the stored value unchanged.
        config.serverVersion?.let { DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerVersion", it) }
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mSupportedApiVersion", config.supportedApiVersion)
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mMaxConcurrentSyncFiles", config.maxConcurrentSyncFiles)
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mHasTrashFolder", config.hasTrashFolder())
        config.helpLink?.let { DriveSettings.putPreference("com.calralia.drive.model.Settings.mHelpLink", it) }
        config.quotaManagementLink?.let { DriveSettings.putPreference("com.calralia.drive.model.Settings.mQuotaLink", it) }
    }
}
