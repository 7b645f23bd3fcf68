/*
 * Looks up the cached file entry for the command under rootId and refreshes it, throwing
 * IllegalStateException when the lookup yields null.
 */
package app.remote

import app.cache.CacheManager
import drive.model.commands.CommandInfo

internal class FileInfoCommand(
    private val rootId: String,
    override val command: CommandInfo,
) : RemoteTask() {

    override suspend fun execute() {
        logger.log { "command: $command" }
        val file = CacheManager.resolveQuery(rootId, command)
            ?: throw IllegalStateException("unable to find file info for command $command")
        file.refresh()
    }
}
