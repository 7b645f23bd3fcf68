package errors

import com.calralia.drive.sync.SyncWorker

/** Describes the sync request that failed, for the log. */
class SyncErrorFormatter {
    fun describe(request: SyncWorker.RootIdRequest?): String =
        request?.let { "root ${it.rootId}, path ${it.path ?: "/"}" } ?: "no request running"
}
