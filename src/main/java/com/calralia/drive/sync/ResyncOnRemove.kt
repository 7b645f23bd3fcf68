/*
 * Suspending action that makes the given SyncWorker resync when invoked.
 */
package com.calralia.drive.sync

internal class ResyncOnRemove(private val worker: SyncWorker) {

    suspend operator fun invoke() {
        worker.resync()
    }

}
