/*
 * Reads whether images are enabled for automatic upload, passing true as the default, which the
 * audio and video checks do not.
 */
package com.calralia.drive.automaticupload

import drive.settings.DriveSettings

internal object ImagesEnabledProvider : () -> Boolean {

    override fun invoke() = DriveSettings.getBoolean(
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesImages",
        true
    )
}
