/*
 * Finds media folders not seen before and announces them. Paths come from the content URIs that
 * triggered the worker or, when there are none, from a folder-count query. Folders already known
 * or already chosen for upload are dropped. Any that remain are shown in a notification and stored
 * as known, then the completer is set to success.
 */
package com.calralia.drive.automaticupload

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logging.AppLogger

import app.media.store.AutoUploadPaths
import app.media.store.PathCount
import mediastore.getFilePath
import mediastore.queryFirstRow

internal suspend fun AutomaticUpload.NewPathDelegate.collectNewPaths(
    completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) {
    // An empty trigger list becomes null so that the folder query below runs instead.
    val triggeredContentUris = params.triggeredContentUris.takeIf { it.isNotEmpty() }
    val currentPaths = if (triggeredContentUris != null) {
        AppLogger.debug("getting paths from uris")
        // URIs whose first row cannot be read are skipped, and distinct then removes paths
        // repeated across several URIs.
        triggeredContentUris.mapNotNull {
            queryFirstRow(it, AutoUploadPaths.projection)?.use { cursor -> cursor.getFilePath(it) }
        }
    } else {
        AppLogger.debug("getting paths from query")
        (AutoUploadPaths.queryFolderCounts(null, true) as List<PathCount>? ?: emptySet()).map { pathCount -> pathCount.path }
    }.distinct()
    val uploadPaths = (AutoUploadPaths.resolveUploadPaths() as Set<String>?).orEmpty()
    val knownPaths = (AutoUploadPaths.getKnownPaths() as Set<String>?).orEmpty()
    // Ordered list difference: current [A, B, C] with known [A] and upload [C] leaves [B].
    val newPaths = currentPaths - knownPaths - uploadPaths
    if (newPaths.isNotEmpty()) {
        AppLogger.i("new paths: $newPaths")
        // The notification is launched on its own coroutine, so the known paths are stored without
        // waiting for it.
        GlobalScope.launch(Dispatchers.Default) {
            showNotification(newPaths)
        }
        // Storing the new paths as known stops later runs from announcing them again.
        AutoUploadPaths.setKnownPaths(knownPaths + newPaths)
    }
    completer.set(ListenableWorker.Result.success())
}
