/*
 * Syncs each listed file in order and passes true each time. An empty list does nothing, and an
 * exception stops the remaining files.
 */
package com.calralia.drive.sync

import app.drive.syncFile
import model.FileInfo

private class ProcessEach(private val list: List<FileInfo>) {

    suspend operator fun invoke() {
        for (file in list) {
            syncFile(file, true)
        }
    }
}
