/*
 * Reads from drive settings, on each call, whether audio is enabled for automatic upload.
 */
package com.calralia.drive.automaticupload

import drive.settings.DriveSettings

internal object AudioEnabledProvider : () -> Boolean {

    override fun invoke() = DriveSettings.getBoolean(
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio"
    )
}
