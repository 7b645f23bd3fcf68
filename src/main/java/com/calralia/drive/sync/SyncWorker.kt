/*
 * Acknowledges a batch of sync commands for one root and syncs single folders against their remote
 * metadata. doWork starts one acknowledge call per command in parallel; each call hands back its
 * failure as a value instead of throwing. awaitResults waits for all of them, drops the nulls and
 * persists the remaining errors. syncFolder gets the remote state from a task or the database,
 * checks and updates local data, and then runs a diff action that reports to syncListeners.
 * Anything that still escapes doWork is turned into a retry or a failure result.
 */
package com.calralia.drive.sync

import drive.timeline.event.SuspendingListCollector as FolderAction
import drive.timeline.event.Event
import model.FileInfo
import app.drive.metadata.FolderMetaData
import drive.model.commands.CommandInfo
import commands.CommandType
import app.files.db.ServiceLocator
import app.cache.CacheManager
import db.acknowledgeCommand
import app.files.db.MediaFilters.listFolderItems
import upload.actions.CreateDirectoryAction
import upload.actions.DirectoryDiffAction
import upload.actions.RemoteDiffAction
import app.drive.ErrorMessages
import app.drive.JsonProvider
import app.sync.results.SyncResults
import app.remote.Task
import app.drive.timeline.TimelineEventDispatcher.TimelineEventListener as SyncListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class SyncWorker(
    val rootId: String,
    private val commands: List<CommandInfo>,
    private val syncListeners: List<SyncListener>
) : CoroutineWorker {

    companion object {
        private val logger = Logger.forClass<SyncWorker>()

        /** Drops the rows of [rootIds] and their syncs that wait in the queue. */
        suspend fun removeRoots(rootIds: Collection<String>) {
            // For each root, its queued sync is cancelled, then its file rows are deleted, then
            // its cache indexes are cleared. An empty collection does nothing.
            rootIds.forEach { rootId ->
                SyncScheduler.cancelRoot(rootId)
                ServiceLocator.database().fileInfoDao.deleteByRootId(rootId)
                CacheManager.rootFor(rootId).clearIndexes()
            }
        }
    }

    /** The request this worker runs. */
    var request: RootIdRequest = RootIdRequest(rootId)

    /**
     * Returns the current value of the mutable request property.
     */
    fun currentRequest(): RootIdRequest = request

    /** Stops the running sync so that it starts over from its first step. */
    suspend fun resync() {
        // Never returns normally: the RestartSyncException reaches whoever called resync.
        throw RestartSyncException()
    }

    val pendingTasks = mutableListOf<Task>()

    /**
     * Each call appends the given tasks to pendingTasks, keeping their order.
     */
    val tasksListener: (List<Task>) -> Unit = { tasks -> scheduleTasks(tasks) }

    override suspend fun doWork(): CommandResult {
        logger.i { "sync started: $commands" }
        return try {
            // coroutineScope returns only after every async child has finished. Failures from the
            // three acknowledging command types come back as values, so they do not cancel the
            // others. An exception from the delete branch or from persisting is thrown instead and
            // reaches the catch below.
            val results = coroutineScope {
                awaitResults(commands.map { command -> async { acknowledge(command) } })
            }
            logger.i { "persisted results: $results" }
            // Success does not mean no command failed. For example, if three commands yield null,
            // e1 and null, e1 is persisted and the result is still success.
            CommandResult.success()
        } catch (t: Throwable) {
            // The thrown error alone decides the result: a recoverable one gives retry, and
            // anything else gives failure.
            if (ErrorMessages.isRecoverableError(t)) {
                logger.i { "retry result on recoverable error" }
                CommandResult.retry()
            } else {
                logger.i { "failure result on unrecoverable error" }
                CommandResult.failure()
            }
        }
    }

    suspend fun logCommands(commands: List<CommandInfo>) {
        coroutineScope {
            // The enclosing coroutineScope waits for this launch, so logCommands returns only
            // after the text is logged.
            launch {
                val text = commands.joinToString("\n")
                logger.i { text }
            }
        }
    }

    suspend fun acknowledge(command: CommandInfo): Throwable? = coroutineScope {
        val path = command.itemPath
        when (command.type) {
            CommandType.DELETE -> {
                val fileInfo = ServiceLocator.database().fileInfoDao.findByPath(rootId, path)
                // A missing row is only logged. The command still counts as acknowledged with no
                // error.
                if (fileInfo == null) {
                    logger.i { "unable to find file info for command to acknowledge: $command" }
                } else {
                    logger.i { "acknowledged delete $path" }
                    ServiceLocator.database().fileInfoDao.delete(arrayOf(fileInfo))
                    logger.i { "deleted pending file info ${fileInfo.path}" }
                }
                null
            }
            CommandType.NEW_DIRECTORY -> {
                logger.i { "new directory $path" }
                // Awaiting straight away runs the call in sequence. Its failure comes back as the
                // return value instead of being thrown.
                runCatchingAsync { acknowledgeCommand(path, command) }.await()
            }
            CommandType.NEW_METADATA -> {
                logger.i { "new metadata $path" }
                runCatchingAsync { acknowledgeCommand(path, command) }.await()
            }
            CommandType.NEW_FILE -> {
                logger.i { "new file $path" }
                runCatchingAsync { acknowledgeCommand(path, command) }.await()
            }
            else -> {
                // Every other command type is only logged and never reports an error.
                logger.i { "update $path" }
                null
            }
        }
    }

    suspend fun adjustOfflinePendingFolder(folder: FileInfo) {
        logger.i { "adjusting offline pending folder: $folder" }
        ServiceLocator.database().fileInfoDao.update(arrayOf(folder))
    }

    /**
     * Syncs a single folder against its remote state and returns the failure, if any.
     */
    suspend fun syncFolder(fileInfo: FileInfo, task: Task?, commandInfo: CommandInfo?): Throwable? = coroutineScope {
        try {
            // A null here means the folder has no local metadata yet, which later selects a create
            // or remote-diff action.
            val localMetaData = FolderMetaData.findFileMetaData(fileInfo, fileInfo) as FolderMetaData?
            val remoteInfo: FileInfo? = if (task != null) {
                val taskName = taskName(task)
                task.logger.log { "$taskName started" }
                // The cast throws if the task returns something other than a FileInfo. The catch
                // below hands that back as the result.
                val executionInfo = task.execute() as FileInfo
                task.logger.log { "$taskName completed" }
                executionInfo
            } else {
                ServiceLocator.database().fileInfoDao.loadById(fileInfo.id)
            }

            // Without remote info nothing is checked or updated, and the result is no error.
            if (remoteInfo == null) {
                return@coroutineScope null
            }

            // Metadata carried by the command takes precedence over the metadata found for the
            // remote info.
            val remoteMetaData = if (commandInfo?.data != null) {
                JsonProvider.json.decodeFromJsonElement(FolderMetaData.serializer(), commandInfo.data!!)
            } else {
                FolderMetaData.findFileMetaData(fileInfo, remoteInfo) as FolderMetaData
            }

            if (remoteMetaData.notSynchronizable) {
                // The local entry is deleted before aborting, so the folder is removed even though
                // the sync stops here.
                fileInfo.delete()
                throw SyncAbortException()
            }

            val children = listFolderItems(fileInfo)
            // Deleted children are left out and the folder itself is added. For example, children
            // a (deleted) and b give [b, folder].
            checkFolder(children.filter { !it.isDeleted } + fileInfo, remoteMetaData, remoteInfo.id)
            updateMetaData(remoteMetaData, children)
            updateFileInfos(fileInfo, children)

            val event = Event.Directory.fromFileInfo(remoteInfo)
            // With no local metadata, RemoteDiffAction is used if a player is active for the
            // event, otherwise CreateDirectoryAction. With local metadata, DirectoryDiffAction is
            // used.
            val action: FolderAction = if (localMetaData == null) {
                if (Event.isAnyPlayerActive(event)) RemoteDiffAction(event, remoteMetaData) else CreateDirectoryAction(event, remoteMetaData)
            } else {
                DirectoryDiffAction(event, localMetaData, remoteMetaData)
            }
            action.execute(syncListeners)
            null
        } catch (e: Throwable) {
            e
        }
    }

    // Runs the block asynchronously and yields its failure instead of throwing it.
    private fun CoroutineScope.runCatchingAsync(block: suspend () -> Any?): Deferred<Throwable?> = async {
        // The failure is caught inside the child, so the async never completes exceptionally and
        // the parent scope stays active.
        try {
            block()
            null
        } catch (e: Throwable) {
            e
        }
    }

    private suspend fun awaitResults(pending: List<Deferred<Throwable?>>): SyncResults = coroutineScope {
        // awaitAll keeps the input order, so each error lines up with its command's position.
        collectResults(pending.awaitAll())
    }

    private fun collectResults(errors: List<Throwable?>): SyncResults {
        // Nulls mark commands that succeeded. For example, [null, e1, null] persists only [e1].
        return SyncResults.persist(errors.filterNotNull())
    }

    private fun scheduleTasks(tasks: List<Task>) {
        pendingTasks.addAll(tasks)
    }

    private fun taskName(task: Task): String {
        return task.toString()
    }

    private fun checkFolder(files: List<FileInfo>, metaData: FolderMetaData, folderId: Int) {
        // Validation is left to the metadata, given the folder's files and the remote folder id.
        metaData.check(files, folderId)
    }

    private suspend fun updateMetaData(metaData: FolderMetaData, children: List<FileInfo>) {
        metaData.update(children)
    }

    private suspend fun updateFileInfos(folder: FileInfo, children: List<FileInfo>) {
        folder.update(children)
    }

    /**
     * Because it subclasses CancellationException, coroutine machinery treats it as cancellation.
     * syncFolder, however, catches it and returns it.
     */
    class SyncAbortException : CancellationException()

    /** The server answered a command with an error; [response] is that command with its error. */
    class CommandFailedException(val response: CommandInfo) : Exception("command failed: $response")

    /** A sync that failed in a way a later run can get past; it is retried. */
    class RetrySyncException : Exception()

    /** A sync that has to start over; it is retried from the beginning. */
    class RestartSyncException : Exception()

    /** A sync of the root [rootId], of [path] in it when given. */
    data class RootIdRequest(val rootId: String, val path: String? = null)

    /** Who asked for a sync; a SyncUri carries it. */
    enum class SyncSource {
        USER,
        AUTOMATIC_UPLOAD,
    }
}
