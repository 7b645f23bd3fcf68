/*
 * Turns a list of media content URIs into one batch upload task. Both `stubs` and `execute` first
 * drop URIs whose last segment is not numeric, then query each remaining URI through
 * MediaStoreUtils. `execute` builds entries, turns them into FileInfos for the session and
 * registers each one's key on the task id. It calls `onResult` only when a batch was built.
 */
package app.media.store

import android.net.Uri
import app.keys.FileInfoKeys
import session.UploadSession
import tasks.TaskId

class MediaStoreSource(
    private val uris: List<Uri>?,
    override val id: TaskId,
    private val onResult: (TaskId) -> Unit,
) : UploadTask {

    /**
     * Folder names of the valid URIs, from a query limited to AutoUploadPaths.projection; the
     * cursor is closed by `use`. URIs whose query or path fails are skipped, and an empty result
     * becomes null.
     */
    override val stubs: List<String>?
        get() = MediaStoreUtils.filterValidUris(uris)
            ?.mapNotNull { uri ->
                MediaStoreUtils.queryFirstRow(uri, AutoUploadPaths.projection)?.use { cursor ->
                    MediaStoreUtils.getAbsolutePath(cursor, uri)
                }
            }?.takeIf { it.isNotEmpty() }?.toList()

    /**
     * When no valid URI remains this yields null and `onResult` is not called; otherwise the batch
     * is returned after `onResult(id)`.
     */
    override suspend fun execute(session: UploadSession): UploadTask.AbstractUploadTask? =
        MediaStoreUtils.filterValidUris(uris)
            ?.let { collectEntries(it, session) }
            ?.also { onResult(id) }

    private suspend fun collectEntries(
        contentUris: List<Uri>,
        session: UploadSession,
    ): UploadTask.AbstractUploadTask {
        val fileInfos = queryEntries(contentUris)
            .mapNotNull { MediaStoreUtils.insertFileInfo(it, session) }

        // Each kept FileInfo's key is registered on the task id before the batch is handed back.
        fileInfos.forEach { id.register(FileInfoKeys.keyOf(it)) }
        return UploadTask.AbstractUploadTask.BatchUploadTask(fileInfos)
    }

    /**
     * URIs whose query finds no row, or whose entry cannot be built, are left out, so the list may
     * be shorter than the input.
     */
    private fun queryEntries(contentUris: List<Uri>): List<MediaItem> {
        val fileItems = mutableListOf<MediaItem>()

        // try to build the entry for backup
        contentUris.forEach { contentUri ->
            MediaStoreUtils.queryFirstRow(contentUri)
                ?.use { MediaStoreUtils.buildFileInfo(it, contentUri) }
                ?.also(fileItems::add)
        }

        return fileItems
    }
}
