/*
 * Reads from drive settings, on each call, whether video is enabled for automatic upload.
 */
package com.calralia.drive.automaticupload

import drive.settings.DriveSettings

internal object VideoEnabledProvider : () -> Boolean {

    override fun invoke() = DriveSettings.getBoolean(
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo"
    )
}
