package app.drive.uri

import com.calralia.drive.sync.SyncWorker.SyncSource

/**
 * A place to sync: the entry at [path] of the root [rootId], or the whole root when [path] is null.
 * [source] tells who asked for the sync; null when the caller didn't say.
 */
data class SyncUri(val source: SyncSource?, val rootId: String, val path: String?) {

    companion object {
        fun create(rootId: String, path: String? = null) = SyncUri(null, rootId, path)

        fun fromRootIds(rootIds: List<String>) = rootIds.map { create(it) }
    }
}
