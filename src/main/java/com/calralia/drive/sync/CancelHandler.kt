/*
 * On cancellation, tells SyncScheduler that the first listed file has finished. The throwable is
 * ignored, and an empty list throws.
 */
package com.calralia.drive.sync

import model.FileInfo

private class CancelHandler(private val list: List<FileInfo>) : (Throwable) -> Unit {

    private fun onCancel(e: Throwable) {
        SyncScheduler.notifyFinished(list.first().id)
    }

    override fun invoke(e: Throwable) = onCancel(e)

}
