/*
 * Applies a move or rename command to a cached entry, then records an edit event. isParentChanged
 * picks the branch: a non-file entry whose parent directory changed goes to resolveFile and
 * renameFile, and every other entry goes to moveFile with a new name.
 */
package app.remote

import app.cache.CacheManager
import app.drive.moveFile
import app.drive.renameFile
import app.drive.resolveFile
import model.FileInfo
import com.calralia.drive.sync.EventLog
import drive.model.commands.CommandInfo
import drive.requests.Version
import java.io.File

internal class FileSyncCommand(
    private val rootId: String,
    override val command: CommandInfo,
) : RemoteTask() {

    private fun isParentChanged(file: FileInfo, oldVersion: Version, newVersion: Version): Boolean {
        // Files always give false; for old path a/b/x and new path a/c/x the parents a/b and a/c
        // differ, so the result is true.
        return !file.isFile && File(oldVersion.path!!).parentFile != File(newVersion.path!!).parentFile
    }

    override suspend fun execute() {
        logger.log { "command: $command" }
        val requestedFile = CacheManager.resolveQuery(rootId, command)
            ?: throw IllegalStateException("unable to find file info for command $command")
        val version = command.version!!
        val newVersion = command.newVersion!!
        if (isParentChanged(requestedFile, version, newVersion)) {
            val parent = requestedFile.parentId
            val target = resolveFile(rootId, newVersion.path!!, newVersion.name)
            renameFile(requestedFile, target)
        } else {
            //rename only
            val newName = if (requestedFile.isFile) newVersion.name!!
            else File(newVersion.path!!).name
            moveFile(requestedFile, newName)
        }
        EventLog.INSTANCE.record(EventLog.EditEvent(requestedFile))
    }
}
