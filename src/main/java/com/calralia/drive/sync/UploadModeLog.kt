/*
 * Log line reporting that a FileInfo was set to upload.
 */
package com.calralia.drive.sync

import model.FileInfo

private class UploadModeLog(private val value: FileInfo) : () -> String {

    override fun invoke() = "set to upload: $value"

}
