/*
 * Resolves a command to a FileInfo through CacheManager and gets the payload. It uses the
 * command's inline data when present, otherwise it fetches the payload remotely. The payload is
 * then stored in the DriveMeta of the file's parent. execute throws IllegalStateException when no
 * FileInfo matches the command.
 */
package app.remote

import app.api.DriveAction
import app.api.uploadBlock
import app.cache.CacheManager
import app.timeline.DriveMeta
import model.FileInfo
import drive.model.commands.CommandInfo

class DownloadRequest internal constructor(
    private val rootId: String,
    override val command: CommandInfo,
    private val cancelTag: DriveAction = DriveAction.SYNC
) : RemoteTask() {
    override suspend fun execute(): FileInfo {
        logger.log { "command: $command" }
        val fileInfo = CacheManager.resolveQuery(rootId, command)
        if (fileInfo != null) {
            // Inline command data takes priority; the network request happens only when data is
            // null.
            var payload = dataToString(command)
            if (payload == null) {
                payload = requestFile(fileInfo)
            }
            storeFile(fileInfo, payload)
            return fileInfo
        }
        throw IllegalStateException("unable to find file info for command $command")
    }

    private suspend fun requestFile(fileInfo: FileInfo): String? {
        val response = uploadBlock(logger, cancelTag, rootId, fileInfo, command)
        // getOrThrow rethrows a failed result, and a missing body fails with a
        // NullPointerException.
        return response.getOrThrow().body()!!.string()
    }

    private fun dataToString(commandInfo: CommandInfo): String? {
        return commandInfo.data?.toString()
    }

    private suspend fun storeFile(fileInfo: FileInfo, payload: String?) {
        // Reuses the parent's existing DriveMeta if one is found, otherwise starts from a fresh
        // one, before setting the parent and payload.
        val driveMeta = DriveMeta.fetchPayload(fileInfo.parentId) ?: DriveMeta()
        driveMeta.parentId = fileInfo.parentId
        driveMeta.payload = payload
        driveMeta.loadRevision()

    }
}
