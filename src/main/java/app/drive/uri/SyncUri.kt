package app.drive.uri

import app.drive.JsonProvider.json
import com.calralia.drive.sync.SyncWorker.SyncSource
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.decodeFromString

/**
 * A place to sync: the entry at [path] of the root [rootId], or the whole root when [path] is null.
 * [source] tells who asked for the sync; null when the caller didn't say.
 */
data class SyncUri(val source: SyncSource?, val rootId: String, val path: String?) {

    companion object {
        fun create(rootId: String, path: String? = null) = SyncUri(null, rootId, path)

        fun fromRootIds(rootIds: List<String>) = rootIds.map { create(it) }

        /**
         * The places that a scheduled automatic-upload sync holds in its work tags: each tag that decodes as a
         * list (SyncTags.toTag) gives one uri per entry, "<rootId>" for a whole root or "<rootId><path>"
         * for the path (which starts with "/") in it; the other tags are skipped.
         */
        fun fromTags(tags: Set<String>): List<SyncUri> = tags.flatMap { tag ->
            runCatching { json.decodeFromString<List<String>>(tag) }.getOrDefault(emptyList())
        }.distinct().map {
            val slash = it.indexOf('/')
            if (slash < 0) SyncUri(SyncSource.AUTOMATIC_UPLOAD, it, null)
            else SyncUri(SyncSource.AUTOMATIC_UPLOAD, it.substring(0, slash), it.substring(slash))
        }

        /**
         * The place that a push message names: the folder id under "root" and, when the change is below
         * it, the folder's path under "path". A message without a root names none.
         */
        fun fromRemoteMessage(message: RemoteMessage): List<SyncUri> {
            val rootId = message.data["root"] ?: return emptyList()
            return listOf(create(rootId, message.data["path"]))
        }
    }
}
