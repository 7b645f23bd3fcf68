package synctags

import androidx.work.WorkInfo
import app.drive.JsonProvider.json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/** Keeps the sync URIs of a scheduled sync request as a JSON work tag. */
object SyncTags {

    fun toTag(syncUris: List<String>): String = json.encodeToString(syncUris)

    /** The sync URIs of every tag of [workInfo] that decodes as such a list; other tags are skipped. */
    fun urisFrom(workInfo: WorkInfo): List<String> = workInfo.tags.flatMap { tag ->
        try {
            json.decodeFromString<List<String>>(tag)
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
