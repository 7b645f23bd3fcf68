/*
 * Builds a sync-error message by formatting the worker's current request when invoked, not when
 * constructed. The text therefore reflects whichever request is current at logging time.
 */
package com.calralia.drive.sync

import errors.SyncErrorFormatter

private class SyncErrorLog(
    private val formatter: SyncErrorFormatter,
    private val worker: SyncWorker
) : () -> String {

    override fun invoke() = "an error occurred while syncing: ${formatter.describe(worker.currentRequest())}"

}
