/*
 * Accepts only entries that are not folders, have a URI string, and have neither status 0 nor 8.
 */
package com.calralia.drive.automaticupload

import model.FileInfo

internal object FileInfoFilter : (FileInfo) -> Boolean {
    override fun invoke(fileInfo: FileInfo) =
        !fileInfo.isFolder
            && fileInfo.uriString != null
            && !fileInfo.hasStatus(0)
            && !fileInfo.hasStatus(8)
}
