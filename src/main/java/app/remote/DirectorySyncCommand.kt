/*
 * Sends a remote sync request for each directory named by a sync command and gathers the replies.
 * execute splits the sub-commands into batches and checks the interruptible before each batch. It
 * turns each sub-command into a VersionAndVersions through planSync, builds one request per batch
 * and flattens the replies into one result. planSync finds the directory in the cache; in reset
 * mode it clears stored versions, and otherwise it pairs each visible child's stored checksum with
 * its current one.
 */
package app.remote

import app.api.fetchSharedList
import app.cache.CacheManager
import app.files.db.MediaFilters
import app.filters.Ignore
import model.FileInfo
import drive.util.Interruptible
import drive.util.Interruptible.Companion.checkpoint
import com.calralia.drive.sync.EventLog
import drive.model.commands.BaseCommand
import drive.model.commands.SyncFilesCommand
import drive.net.responses.MultipleResponse
import drive.requests.RequestBuilders
import drive.requests.Version
import drive.requests.VersionAndVersions
import drive.requests.Versions
import drive.settings.getChecksum
import drive.settings.DriveSettings

internal class DirectorySyncCommand(
    val rootId: String,
    override val command: SyncFilesCommand,
    private val interruptable: Interruptible,
) : RemoteTask() {

    /**
     * Returns the command's own version with the child versions; in reset mode both lists come
     * back empty, because the reset branch adds nothing to them.
     */
    private suspend fun planSync(command: BaseCommand): VersionAndVersions {
        val roots = command.version!!.path!!
        // Looks the directory up by the command's path, with MediaFilters.searchFile passed as the
        // block; a null result throws.
        val parentDir = CacheManager.rootFor(rootId).findByPath(roots) {
            MediaFilters.searchFile(rootId, command)
        } ?: throw IllegalStateException("unable to find directory $roots")

        if (command.isReset) {
            logger.log(DirectoryResetMessage(parentDir, command))
            EventLog.INSTANCE.record(EventLog.ResetEvent(parentDir))
            resetDirectory(parentDir)
        }

        val versions = Versions(ArrayList(), ArrayList(), null)
        val children = MediaFilters.listFolderItems(parentDir, true)
        children
            .filter { !it.isHidden() }
            .filter { !Ignore[it] }
            .forEach { child ->
                if (command.isReset) {
                    if (needsReset(child)) {
                        logger.log(ChildResetMessage(child, command))
                        resetDirectory(child)
                    } else {
                        logger.log(SkippedResetMessage(child, command))
                    }
                } else if (!child.isInProgress() || child.isDeleted) {
                    if (child.checksum != null) {
                        val name = child.name!!
                        val f = Version.of(name, child.checksum)
                        versions.originalVersions.add(f)
                    }
                    if (!child.isDeleted) {
                        // The original version carries the stored child.checksum, while the client
                        // version uses the value from getChecksum instead.
                        val checksum = child.getChecksum(interruptable)
                        val f = Version.fromFileInfo(child, checksum)
                        versions.clientVersions.add(f)
                    }
                }
            }
        return VersionAndVersions(
            command.version,
            versions
        )
    }

    class ResultLogMessage(private val list: List<Any?>) : () -> String {
        override fun invoke(): String = "result: $list"

    }

    class ChildResetMessage(
        private val file: FileInfo,
        private val command: BaseCommand,
    ) : () -> String {
        override fun invoke(): String = "Reset $file by command $command"
    }

    class SkippedResetMessage(
        private val file: FileInfo,
        private val command: BaseCommand,
    ) : () -> String {
        override fun invoke(): String = "Skipped reset of $file by command $command"
    }

    class DirectoryResetMessage(
        private val file: FileInfo,
        private val command: BaseCommand,
    ) : () -> String {

        override fun invoke(): String = "Reset $file by command $command"
    }

    /**
     * Clears the local version and checksum and saves them before any content is touched; only
     * regular files then lose their content, and directories keep theirs.
     */
    private suspend fun resetDirectory(file: FileInfo) {
        file.setLocalVersion(null)
        file.setLocalChecksum(null)
        file.save()
        if (!file.isFile) return
        file.clearContent()
    }

    private fun needsReset(file: FileInfo): Boolean {
        return file.isResettable()
    }

    override suspend fun execute(): Any {
        // The batch size comes from settings and is 10 when unset; 25 sub-commands with size 10
        // give chunks of 10, 10 and 5, so three requests are sent.
        val batchSize = DriveSettings.getInt("com.calralia.drive.model.Settings.mMaxConcurrentSyncFiles", 10)
        val responses = command.commands
            .chunked(batchSize)
            .flatMap { chunk ->
                interruptable.checkpoint()
                val requests = chunk.map { planSync(it) }
                val data = RequestBuilders.buildSyncFilesRequests(rootId, requests)
                // getOrThrow makes one failed batch abort the whole run, dropping the replies
                // already gathered from earlier batches.
                val response = fetchSharedList(logger, data).getOrThrow()
                response.value.multipleData
            }
        logger.log(ResultLogMessage(responses))
        return RemoteTask.Result.of(responses)
    }
}
