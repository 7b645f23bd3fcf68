package com.calralia.drive.sync

import app.cache.CacheManager
import app.cache.SharedCaches
import app.context.AppContext
import app.drive.EventBusUtils
import app.drive.PathUtils
import app.drive.isDriveMetaName
import app.drive.metadata.FolderMetaData
import app.drive.timeline.TimelineEventDispatcher
import app.drive.timeline.TimelineEventDispatcher.TimelineEventListener
import app.files.db.ServiceLocator
import db.acknowledgeCommand
import app.remote.DirectorySyncCommand
import app.remote.DownloadRequest
import app.remote.FileDownloadTask
import app.remote.FileDownloadTask2
import app.remote.FileSyncCommand
import app.remote.Outcome
import app.remote.UploadTask
import app.remote.VersionListLoader
import app.sync.results.SyncResults
import drive.model.commands.BaseCommand
import drive.model.commands.CommandInfo
import drive.model.commands.SyncFilesCommand
import drive.net.responses.Commands
import drive.timeline.event.Event
import drive.timeline.event.forceRegisterEntries
import drive.timeline.event.mergePrecursorEvents
import drive.timeline.event.retrievePrecursorEvents
import drive.util.Interruptible
import drive.util.Interruptible.Companion.checkpoint
import events.EventBatch
import events.FileInfoEvent
import events.SyncEvent
import events.SyncEventType
import model.FileInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource

/**
 * One sync of a root, through the tasks of app.remote: the folders' versions (VersionListLoader,
 * syncfolders), the files of each folder that differs (DirectorySyncCommand, syncfiles), then each
 * command the server answered to its task, and last the acknowledgements (SyncWorker) and the
 * results. An item new on the server gets its row under its folder's row first.
 */
internal class RootSync(private val rootId: String, path: String?) : Interruptible {

    private val acknowledgements = mutableListOf<CommandInfo>()

    /** The events the folders' syncs found (each action's batch is handed here too), stored when the sync ends. */
    private val timeline = mutableListOf<Event>()

    private val worker = SyncWorker(rootId, acknowledgements, TimelineEventDispatcher.listeners + object : TimelineEventListener {
        override fun onTimelineEvent(timelineEvent: EventBatch) { timeline += timelineEvent.events.orEmpty() }
    })
        .also { it.request = SyncWorker.RootIdRequest(rootId, path) }

    /** The failures of single commands; the sync goes on past them. */
    private val failures = mutableListOf<Throwable>()

    @Volatile
    private var interrupted = false

    override fun isCancelled(): Boolean = interrupted

    fun interrupt() {
        logger.i { "interrupt" }
        interrupted = true
    }

    /** Runs the sync; returns the first failure of a command, to be reported for the root, or null. */
    suspend fun run(): Throwable? {
        val started = TimeSource.Monotonic.markNow()
        logger.i { "started ${worker.currentRequest()}" }
        clearCaches()
        notify(SyncEventType.RUNNING)
        listOf(rootId).let { forceRegisterEntries(retrievePrecursorEvents(it), it) }
        @Suppress("UNCHECKED_CAST")
        val folders = (VersionListLoader(rootId, this).execute() as Outcome<Commands>).value.toList()
        val syncs = mutableListOf<BaseCommand>()
        folders.forEach { command ->
            when (command.action) {
                "sync" -> syncs.add(command.also { folderRow(it.path) })
                else -> runCommand(command)
            }
        }
        if (syncs.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val parts = (DirectorySyncCommand(rootId, SyncFilesCommand(syncs), this).execute() as Outcome<List<Commands?>>).value
            parts.forEachIndexed { i, part ->
                if (part == null || part.hasErrorId()) failures.add(IllegalStateException("syncfiles failed: ${part?.error}"))
                else {
                    // the folder's metadata (.drive-meta) last: it describes the rows the other commands make
                    part.sortedBy { isDriveMetaName(it.newVersion?.name) }.forEach { runCommand(it) }
                    // a folder new on the device is on the server once its files were synced; the automatic
                    // upload makes its folder before the folder above it has a row
                    folderRow(syncs[i].path).takeIf { it.isNew }?.apply {
                        state = 0
                        parentId = parentId ?: folderRow(PathUtils.parentDirectory(path)).id
                        update()
                        changed(FileInfoEvent.Action.Updated, this)
                    }
                }
            }
        }
        // a file newly kept offline gets its content: the server sees no change in it
        ServiceLocator.database().fileInfoDao.loadOffline().filter { it.rootId == rootId && it.isFile && !it.file.exists() }.forEach {
            runCatching { FileDownloadTask2(it, this).execute().apply { state = 0; save() } }.onFailure(failures::add)
        }
        checkpoint()
        if (worker.doWork() == CommandResult.RETRY) failures.add(SyncWorker.RetrySyncException())
        SyncResults.persist(failures)
        mergePrecursorEvents(timeline, retrievePrecursorEvents(listOf(rootId)))
        clearCaches()
        notify(SyncEventType.FINISHED)
        logger.i { "sync completed after ${started.elapsedNow()}: $folders" }
        return failures.firstOrNull()
    }

    /** Hands one command to its task; a failure is kept and the next command runs. */
    private suspend fun runCommand(command: BaseCommand) {
        checkpoint()
        try {
            when (command.action) {
                "download" -> download(command)
                "upload" -> {
                    logger.i { "upload ${command.itemPath}" }
                    UploadTask(rootId, command, AppContext.get(), this).execute()
                    // the server holds the uploaded version now (a conflict leaves the row's state at 8)
                    if (ServiceLocator.database().fileInfoDao.findByPath(rootId, command.itemPath)?.state == 0) worker.acknowledgeCommand(command.itemPath, command)
                }
                "remove" -> remove(command)
                "edit" -> {
                    logger.i { "edit ${command.itemPath}" }
                    FileSyncCommand(rootId, command).execute()
                }
                "acknowledge" -> acknowledgements.add(command)
                else -> throw SyncWorker.CommandFailedException(command)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logger.i { "error: $command: $t" }
            failures.add(t)
        }
    }

    /**
     * A new version on the server: the row takes its size and dates; a file kept offline gets its
     * content (FileDownloadTask), any other drops a local copy of an older version, which is fetched
     * again when it is opened. The folder's metadata (.drive-meta) goes to the folder's sync.
     */
    private suspend fun download(command: BaseCommand) {
        val version = command.newVersion!!
        val folder = folderRow(command.path)
        if (isDriveMetaName(version.name)) {
            // the metadata is kept in DriveMeta, not in a file: the row holds its checksum, as the folder's versions send it
            fileRow(folder, command).apply {
                hashcode = version.checksum
                localHashcode = version.checksum
                update()
            }
            worker.syncFolder(folder, DownloadRequest(rootId, command), command)?.let { throw it }
            // the next lookup reads the metadata just stored
            FolderMetaData.removeCached(folder)
            return
        }
        val file = fileRow(folder, command)
        file.size = command.totalLength
        file.creationDate = command.created
        file.lastModified = command.modified
        file.clearContent()
        if (file.isOfflineAvailable) {
            FileDownloadTask(rootId, command, this).execute().apply {
                // the task leaves a kept file's state as it found it: in progress
                state = 0
                save()
            }
        } else {
            file.hashcode = version.checksum
            file.localHashcode = version.checksum
            file.state = 0
            file.update()
        }
        changed(FileInfoEvent.Action.Updated, file)
    }

    /** Gone on the server and unchanged here: the row and its local copy go. */
    private suspend fun remove(command: BaseCommand) {
        logger.i { "remove ${command.itemPath}" }
        val dao = ServiceLocator.database().fileInfoDao
        if (command.version?.name == null) {
            dao.loadByDirectory(rootId, command.path)?.let { changed(FileInfoEvent.Action.Deleted, it) }
            dao.deleteByDirectory(rootId, command.path)
            return
        }
        val file = CacheManager.resolveQuery(rootId, command)
            ?: return logger.i { "unable to find file info for remove" }
        logger.i { "deleting: $file" }
        file.deleteCopies()
        file.delete()
        EventLog.INSTANCE.record(EventLog.DeleteEvent(file))
        changed(FileInfoEvent.Action.Deleted, file)
    }

    /** The row of the folder at [path], made with the rows of the folders above it when missing. */
    private suspend fun folderRow(path: String): FileInfo {
        ServiceLocator.database().fileInfoDao.loadByDirectory(rootId, path)?.let { return it }
        val parent = if (PathUtils.isRootPath(path)) null else folderRow(PathUtils.parentDirectory(path))
        return FileInfo(rootId, path).apply {
            parentId = parent?.id
            insert()
            changed(FileInfoEvent.Action.Inserted, this)
        }
    }

    /** The row of the file that [command] names in [folder], made when the file is new. */
    private suspend fun fileRow(folder: FileInfo, command: CommandInfo): FileInfo =
        CacheManager.resolveQuery(rootId, command) ?: FileInfo(folder, command.newVersion!!.name!!).apply {
            insert()
            changed(FileInfoEvent.Action.Inserted, this)
        }

    private fun clearCaches() {
        CacheManager.rootFor(rootId).clearIndexes()
        SharedCaches.cacheFor(rootId).clearIndexes()
    }

    private fun changed(action: FileInfoEvent.Action, file: FileInfo) = EventBusUtils.postEvent(FileInfoEvent(action, file))

    private suspend fun notify(type: SyncEventType) {
        val root = ServiceLocator.database().fileInfoDao.loadRoot(rootId)
        EventBusUtils.postEvent(SyncEvent(type, root))
    }

    private fun checkpoint() = (this as Interruptible).checkpoint()

    companion object {
        private val logger = Logger.forClass<RootSync>()
    }
}
