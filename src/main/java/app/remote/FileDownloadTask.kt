/*
 * Downloads a command's new file version into a local cache file, resuming after any bytes already
 * there, and then records the file's checksum, size and state on its FileInfo. execute resolves
 * the FileInfo and shows a progress item when the file has no state yet. It trims an oversized
 * cache file, then either imports the file already at fileInfo.file or streams the body from
 * uploadBlock into the cache file and imports that. While execute runs, the task is registered on
 * the EventBus, so a matching CANCEL SyncEvent sets a flag that the copy loop checks after each
 * buffer read. The nested CacheCleaner re-hashes stored files on a scan and whenever a file in the
 * files directory is closed after writing, and enqueues the SyncUri of each changed file.
 */
package app.remote

import drive.timeline.event.ProgressItem
import drive.timeline.event.DownloadingFile
import logging.AppLogger
import app.context.AppContext
import app.api.DriveAction
import app.api.uploadBlock
import app.cache.CacheManager
import app.drive.EventBusUtils
import app.drive.FilePaths
import drive.settings.computeStringChecksum
import app.drive.ItemKind
import app.drive.isDriveMetaCommand
import app.drive.timeline.UploadTracker
import app.drive.uri.SyncUri
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import model.FileInfo
import drive.model.commands.CommandInfo
import drive.settings.computeChecksum
import drive.settings.computeFileChecksum
import events.SyncEvent
import events.SyncEventType
import events.FileInfoEvent
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import com.calralia.drive.sync.SyncScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import drive.util.Interruptible
import drive.util.Interruptible.Companion.checkpoint
import app.transfer.ProgressChannel
import android.os.FileObserver

/**
 * Holds one download: rootId is used to resolve the FileInfo, listener supplies the cancellation
 * checkpoints, and cancelTag is passed to uploadBlock.
 */
open class FileDownloadTask(
    private val rootId: String,
    override val command: CommandInfo,
    private var listener: Interruptible? = null,
    private val cancelTag: DriveAction = DriveAction.SYNC
) : RemoteTask() {

    /**
     * Stays null until execute resolves it, so onOfflineChangeEvent ignores cancel events that
     * arrive before that.
     */
    private var fileInfo: FileInfo? = null
    /**
     * Set by the event handler on the main thread; execute reads it once after resolving the
     * FileInfo and the copy loop reads it after every buffer read.
     */
    private var cancelled = false
    /**
     * Set only when the file had no state at the start of execute; the finally block in execute
     * removes it from UploadTracker.
     */
    private var progressNotifier: ProgressItem? = null

    /**
     * Chooses the META or FILE kind, which createNamedFileInDirectory uses when placing the cache
     * file.
     */
    private val storageType: ItemKind
        get() = if (isDriveMetaCommand(command)) ItemKind.META else ItemKind.FILE

    /**
     * Hashes the new version's name joined with its checksum, so the same name and content always
     * map to the same cache file and an interrupted download can resume there; throws if
     * newVersion, its name or its checksum is null.
     */
    private val cacheFileName: String
        get() {
            val state = command.newVersion!!
            return computeStringChecksum(state.name!! + state.checksum!!)
        }

    private val cacheFile: File
        get() = FilePaths.createNamedFileInDirectory(cacheFileName, storageType, AppContext.get().filesDir)

    override suspend fun execute(): FileInfo {
        logger.log { "command: $command" }
        EventBus.getDefault().register(this)
        try {
            // No FileInfo for the command is an error, not an empty result.
            val fileInfo = CacheManager.resolveQuery(rootId, command)
                ?: throw IllegalStateException("unable to find file info for command $command")
            this.fileInfo = fileInfo
            // A cancel that arrives before any work returns the FileInfo with nothing downloaded.
            if (cancelled) return fileInfo

            if (!fileInfo.hasState()) {
                val progressNotification = DownloadingFile(fileInfo)
                UploadTracker.add(progressNotification)
                progressNotifier = progressNotification
            }

            // The getter builds a new File on every access, so it is read once here and the same
            // file is used below.
            val cacheFile = cacheFile
            val tempFile = fileInfo.file
            fileInfo.state = 1
            fileInfo.save()
            // Asks for space for the full size even when part of the file is already cached.
            FilePaths.ensureFreeSpace(fileInfo.size)
            // Must run before importContent: it sets fileInfo.offset from the existing cache file,
            // and the copy loop starts counting from that offset.
            trimToQuota(fileInfo, cacheFile)

            // When a file already exists at fileInfo.file, no network request is made and that
            // file is imported instead.
            if (tempFile.exists()) {
                importFileInternal(fileInfo, tempFile)
                return fileInfo
            }

            importContent(fileInfo, cacheFile)
            importFileInternal(fileInfo, cacheFile)

            return fileInfo
        } finally {
            // Runs on every exit, including the early return when cancelled and any exception, so
            // the progress item added for a file without a state never stays in the tracker and
            // the task leaves the event bus.
            progressNotifier?.let { UploadTracker.remove(it) }
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Open so that subclasses can supply the content another way; getOrThrow rethrows a failed
     * request, and a missing body throws.
     */
    protected open suspend fun importContent(fileInfo: FileInfo, file: File) {
        val result = uploadBlock(logger, cancelTag, fileInfo.rootId, fileInfo, command)
        val stream = result.getOrThrow().body()!!.byteStream()
        copyStreamToFile(fileInfo, file, stream)
    }

    /**
     * Opens the file in append mode, so new bytes follow the partial data. bytesDone starts at the
     * saved offset: with offset 4096 and a full first read of 8192 bytes, it becomes 12288.
     */
    private suspend fun copyStreamToFile(fileInfo: FileInfo, file: File, input: InputStream) {
        listener.checkpoint()
        val output = FileOutputStream(file, true)
        val updateChannel = ProgressChannel()
        var bytesDone = fileInfo.offset

        try {
            listener.checkpoint()
            val buffer = ByteArray(8192)
            var bytesRead: Int

            while (input.read(buffer).also { bytesRead = it } != -1) {
                // On cancel, the FileInfo is torn down and saved before returning; the finally
                // block still stores the offset reached.
                if (cancelled) {
                    fileInfo.teardown()
                    initFileState(fileInfo)
                    fileInfo.save()
                    return
                }
                listener.checkpoint()
                output.write(buffer, 0, bytesRead)
                bytesDone += bytesRead

                // Progress is posted through the channel rather than per write.
                updateChannel.post {
                    fileInfo.offset = bytesDone
                    progressNotifier?.let {
                        // Fraction done: an offset of 5,000,000 out of a size of 10,000,000 gives
                        // a progress of 0.5.
                        it.progress = fileInfo.offset.toFloat() / fileInfo.size.toFloat()
                        UploadTracker.update(it)
                    }
                    EventBusUtils.postStickyIfSubscribed(FileInfoEvent(FileInfoEvent.Action.Updated, fileInfo))
                }
            }
            logger.log { "success: $fileInfo" }

        } finally {
            input.close()
            output.flush()
            output.close()

            // Runs after success, cancellation or failure, so the saved offset always matches the
            // bytes counted as written.
            fileInfo.offset = bytesDone
            fileInfo.save()
        }
    }

    /**
     * Hashes the whole finished file and stores the value as both the local hash and the remote
     * hash, then takes the size from the file's length and saves.
     */
    private suspend fun importFileInternal(fileInfo: FileInfo, file: File) {
        val hash = computeFileChecksum(file)
        fileInfo.localHashcode = hash
        fileInfo.hashcode = hash
        fileInfo.size = file.length()
        initFileState(fileInfo)
        fileInfo.save()

        // Only a temporary file is moved to fileInfo.file; otherwise the file stays where it is.
        if (FilePaths.isTemporaryFile(file)) {
            file.renameTo(fileInfo.file)
        }

        updateFileInfo(fileInfo)
    }

    /**
     * A cache file longer than command.totalLength is deleted, so resuming never appends to it.
     * For example, with a totalLength of 1000 and a 1200-byte file, the offset becomes 0 once the
     * file is gone. Otherwise the offset equals the file's current length.
     */
    private suspend fun trimToQuota(fileInfo: FileInfo, file: File) {
        if (file.exists() && file.length() > command.totalLength) {
            FilePaths.deleteFile(file)
        }
        fileInfo.offset = file.length()
        fileInfo.save()
    }

    /**
     * Refreshes and saves the cached media item for this file, if MediaFilters has one.
     */
    private suspend fun updateFileInfo(fileInfo: FileInfo) {
        MediaFilters.fetchCachedItem(fileInfo)?.let {
            it.update()
            it.save()
        }
    }

    /**
     * Leaves an existing state untouched and sets 0 only when the FileInfo has none.
     */
    protected fun initFileState(fileInfo: FileInfo) {
        if (!fileInfo.hasState()) {
            fileInfo.state = 0
        }
    }

    /**
     * Only a CANCEL event that matches the FileInfo being downloaded sets the flag; other event
     * types and other files have no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfflineChangeEvent(offlineChangeEvent: SyncEvent) {
        fileInfo?.let {
            if (offlineChangeEvent.matches(it)) {
                if (offlineChangeEvent.type == SyncEventType.CANCEL) {
                    cancelled = true
                }
            }
        }
    }

    /** File close watcher to monitor the cached files and post them for sync. */
    object CacheCleaner {
        /**
         * Keeps a reference to the most recently started observer.
         */
        private var watcher: FileCloseWatcher? = null

        /**
         * Captures the leading digits of a file name that ends with the FILE kind's value; the
         * first group is the FileInfo id.
         */
        private val FILE_NAME_PATTERN = "^([0-9]+).${ItemKind.FILE.value}$".toRegex()

        /**
         * Checks every stored FileInfo and enqueues the URIs of the changed files; distinct drops
         * duplicates when several rows share a root and path.
         */
        suspend fun scanStaleFiles() {
            val urisScheduled = ServiceLocator.database().fileInfoDao.loadAll().mapNotNull {
                refreshFileState(it)
            }

            SyncScheduler.enqueueUris(urisScheduled.distinct())
        }

        /**
         * Names that don't match the pattern, and ids with no row in the database, are ignored;
         * the lookup and re-hash run inside SyncScheduler's exclusive block on the IO dispatcher.
         */
        private fun deleteByFileId(file: File) {
            val id = parseFileId(file) ?: return
            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                val fileInfo = ServiceLocator.database().fileInfoDao.loadById(id)
                    ?: return@runExclusiveSuspend

                refreshFileState(fileInfo)?.let {
                    SyncScheduler.enqueueUris(listOf(it))
                }
            }
        }

        /**
         * For example, a name of "42" followed by one character and the FILE kind value gives 42;
         * a number too large for an Int gives null.
         */
        private fun parseFileId(file: File): Int? {
            return FILE_NAME_PATTERN.find(file.getName())
                ?.groupValues?.getOrNull(1)
                ?.toIntOrNull()
        }

        /**
         * Scans first and starts the watcher afterwards, both inside one exclusive block. Each
         * call starts a new observer and replaces the stored reference.
         */
        fun clearCache() {
            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                scanStaleFiles()
                createWatcher()
            }
        }

        private fun createWatcher() {
            val observer = FileCloseWatcher {
                deleteByFileId(it)
            }
            observer.startWatching()
            watcher = observer
        }

        /**
         * Returns null for a missing file or one whose checksum equals localHashcode. For a
         * changed file, it stores the new hash, the current time and the file's length, copies
         * offset into localSize, saves and updates the FileInfo, and returns its SyncUri.
         */
        private suspend fun refreshFileState(fileInfo: FileInfo): SyncUri? {
            return if (!fileInfo.file.exists()) {
                AppLogger.warn("file does not exist for id ${fileInfo.id}")
                null
            } else {
                val newHash = computeChecksum(fileInfo).takeIf { it != fileInfo.localHashcode }
                if (newHash != null) {
                    AppLogger.info("file changed for id ${fileInfo.id}")
                    val lastModified = System.currentTimeMillis()
                    fileInfo.state = 7
                    fileInfo.lastModified = lastModified
                    fileInfo.localHashcode = newHash
                    fileInfo.size = fileInfo.file.length()
                    fileInfo.localSize = fileInfo.offset
                    fileInfo.save()
                    fileInfo.update()

                    SyncUri.create(fileInfo.rootId, fileInfo.path)
                } else {
                    null
                }
            }
        }

        /**
         * Watches the app's files directory and passes on only CLOSE_WRITE events.
         */
        class FileCloseWatcher(
            private val onEdited: (file: File) -> Unit
        ) : FileObserver(AppContext.get().filesDir.absolutePath) {

            override fun onEvent(event: Int, path: String?) {
                when (event) {
                    // The event must equal CLOSE_WRITE exactly; the path it reports is relative
                    // and is resolved against the files directory.
                    FileObserver.CLOSE_WRITE -> onEdited(File(AppContext.get().filesDir, path).also {
                        AppLogger.debug("file closed after write: $it")
                    })
                }
            }
        }
    }
}
