/*
 * Turns the worker's tags into sync URIs and fully loads each matching directory record from the
 * file database. It then passes all of the URIs to the sync scheduler and sets the completer to
 * success.
 */
package com.calralia.drive.automaticupload

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

import com.calralia.drive.sync.SyncScheduler

import app.files.db.ServiceLocator

import app.drive.uri.SyncUri

internal suspend fun AutomaticUpload.ScheduleSyncWorker.scheduleSync(
    completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) {
    val uris = SyncUri.fromTags(tags)
    uris.forEach {
        // A directory with no record is skipped, but a URI with a null path throws here.
        ServiceLocator.database().fileInfoDao.loadByDirectory(it.rootId, it.path!!)?.loadFully()
    }
    SyncScheduler.enqueueUris(uris)
    completer.set(ListenableWorker.Result.success())
}
