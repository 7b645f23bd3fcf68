/*
 * Gives the automatic upload target directory from drive settings, or a root-level folder named
 * from the app name string, such as "/" followed by that name.
 */
package com.calralia.drive.automaticupload

import app.context.AppContext

import com.calralia.drive.R

import drive.settings.DriveSettings

internal object DefaultDirectoryProvider : () -> String {
    override fun invoke() = DriveSettings.getString(
        "com.calralia.drive.model.Settings.mAutomaticUploadDirectory",
        "/${AppContext.get().getString(R.string.my_app_name)}"
    )
}
