/*
 * Log message naming the unavailable root id, read from the request when invoked.
 */
package com.calralia.drive.sync

private class RootIdMissing(private val request: SyncWorker.RootIdRequest) : () -> String {

    override fun invoke() = "root id not available: ${request.rootId}"

}
