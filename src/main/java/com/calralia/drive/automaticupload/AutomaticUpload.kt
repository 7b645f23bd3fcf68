package com.calralia.drive.automaticupload

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.cache.DirectoryCache
import check.FileCheck
import com.calralia.drive.sync.SyncRequest.SyncResult
import com.calralia.drive.sync.SyncRequest.SyncState
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.sync.SyncWorker
import logging.AppLogger
import session.UploadSession
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import task.TaskId
import app.media.store.AutoUploadPaths
import app.media.store.UploadRequest
import app.media.store.UploadTask
import upload.processFileInfos
import app.drive.uri.SyncUri
import util.firstPathSegment
import util.logError
import util.logInfo

class AutomaticUpload {
    private suspend fun performUpload(
        upload: AutomaticUpload,
        completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
        mode: Mode,
        state: SyncState
    ): ListenableWorker.Result {
        return try {
            if (upload.isStopped) {
                upload.completeWorkFor(completer, mode, "stopped")
            } else {
                AppLogger.i("perform " + mode.toString())
                val rootId = RootManager.getRootIdForType(SearchScopeType.Private)
                // A sync request is postponed while the private root is still syncing or queued,
                // so the upload does not overlap a running sync.
                if (state == SyncState.SYNC && SyncScheduler.isSyncingOrPending(rootId)) {
                    upload.rescheduleFor(mode, "previous running sync has failed")
                } else {
                    val trigger = upload.createTriggerFor(mode)
                    AutoUploadPaths.resolveUploadPaths()
                    val directoryNames = trigger.directoryNames()
                    if (directoryNames == null) {
                        upload.completeWorkFor(completer, mode, "no content found")
                    } else {
                        // The setting defaults to true, so directory collections are used unless
                        // it is switched off.
                        val directorySource: DirectorySource = if (DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadDirectoryCollections", true)) {
                            DirectoryCollection(directoryNames)
                        } else {
                            SingleDirectory()
                        }
                        val directoryResult = directorySource.syncDirectory()
                        // PENDING means the target directories are not created yet; uploading now
                        // would have no destination, so the work is rescheduled.
                        if (directoryResult == DirectorySource.SyncResult.PENDING) {
                            upload.rescheduleFor(mode, "waiting for sync to complete directory creation")
                        } else {
                            val directory = directoryPreference()
                            val activeAccount = getActiveAccount()
                            // the active file index is only reused while it belongs to the current directory
                            val directoryCache = if (activeAccount != null && directory == activeAccount.getDirectory()) {
                                activeAccount
                            } else {
                                // A new index is refreshed before the previous active one is
                                // stopped, and it becomes active right after, so there is always
                                // one active index.
                                DirectoryCache(directory).also {
                                    it.refresh().logError("setup file index for $directory")
                                    // This reads the still-active old index, which is stopped here
                                    // because it belongs to another directory.
                                    getActiveAccount()?.apply {
                                        stop().logError("teardown deprecated file index")
                                    }
                                }
                            }
                            setActiveAccount(directoryCache)
                            val uploadAllData = mode == Mode.ALL
                            // A trigger id of Long.MAX_VALUE skips the pending-files check below,
                            // so such a run uploads even while earlier files are still uploaded or
                            // awaiting a file check.
                            val skipFileCheck = trigger.id.value == Long.MAX_VALUE
                            // In ALL mode the run is postponed while any cached file under one of
                            // the trigger's directories is already uploaded or pending a file
                            // check.
                            if (uploadAllData && directoryCache.anyCached { directoryNames.contains(firstPathSegment(it.path())) && (it.isUploaded() || FileCheck.isPending(it)) } && !skipFileCheck) {
                                upload.rescheduleFor(mode, "files are pending")
                            } else {
                                val uploadSession = UploadSession(directorySource, directoryCache)
                                val task = trigger.execute(uploadSession)
                                // A missing task and a task with no stubs are treated alike and
                                // end the work as "import returned no items".
                                val stubTask = when {
                                    task == null || task.stubs.isEmpty() -> null
                                    else -> task
                                }
                                if (stubTask == null) {
                                    upload.completeWorkFor(completer, mode, "import returned no items")
                                } else {
                                    processFileInfos(stubTask.stubs)
                                    // One sync URI is queued per directory of the source, tagged
                                    // as an automatic upload.
                                    val syncUris = directorySource.map { SyncUri(SyncWorker.SyncSource.AUTOMATIC_UPLOAD, it.rootId(), it.path()) }
                                    ScheduleSyncWorker.enqueueUris(syncUris)
                                    // Only a StubUploadTask waits for a sync to start and
                                    // schedules another run of the same mode; other results finish
                                    // right away.
                                    if (stubTask !is UploadTask.Result.StubUploadTask) {
                                        upload.completeWorkFor(completer, mode, "finished")
                                    } else {
                                        SyncScheduler.awaitSyncRunning {
                                            schedule(mode)
                                        }
                                        upload.completeWorkFor(completer, mode, "finished")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            AppLogger.e(t)
            upload.completeWorkFor(completer, mode, "an unexpected error occurred", ListenableWorker.Result.failure())
        }
    }

    /**
     * Tears down the cached files matching [FileInfoFilter] and schedules a sync of the private root
     * if any were found or the state is [SyncState.SYNC].
     */
    private suspend fun teardownSync(state: SyncState): SyncResult {
        val activeAccount = getActiveAccount() ?: return SyncResult.DONE

        // Every matching cached file is torn down, but only the first one is marked as error.
        activeAccount.filterCached(predicate = FileInfoFilter).onEach {
            it.teardown().logInfo("teared down " + it.displayName())
        }.also {
            it.firstOrNull()?.markError()
        }.takeIf {
            // A private-root sync is queued when something was torn down, or always when the state
            // is SYNC.
            it.isNotEmpty() || state == SyncState.SYNC
        }?.also {
            SyncScheduler.requestSync(
                rootId = RootManager.getRootIdForType(SearchScopeType.Private),
                source = SyncWorker.SyncSource.AUTOMATIC_UPLOAD
            )
        }
        // Returns DONE on every path, including when no account is active.
        return SyncResult.DONE
    }
    object PrivateRootPredicate : (String) -> Boolean {
        private fun isPrivateRoot(rootId: String): Boolean {
            return RootManager.getRootType(rootId) == SearchScopeType.Private
        }

        override fun invoke(rootId: String): Boolean {
            return isPrivateRoot(rootId)
        }
    }
    class MarkMissedHandlerDup(private val task: TaskId) : (TaskId) -> Unit {
        private fun markMissed(it: TaskId) {
            // The stored threshold uses the task given to the constructor; the invoked argument is
            // ignored.
            storeThresholdFor(task, Mode.MISSED)
        }

        override fun invoke(it: TaskId) {
            markMissed(it)
        }
    }
    class MarkMissedHandler(private val task: TaskId) : (TaskId) -> Unit {
        private fun markMissed(it: TaskId) {
            // The stored threshold uses the task given to the constructor; the invoked argument is
            // ignored.
            storeThresholdFor(task, Mode.MISSED)
        }

        override fun invoke(it: TaskId) {
            markMissed(it)
        }
    }
    class MarkWithModeHandler(private val task: TaskId, private val mode: Mode) : (TaskId) -> Unit {
        private fun markWithMode(it: TaskId) {
            // The stored threshold uses the constructor's task and mode; the invoked argument is
            // ignored.
            storeThresholdFor(task, mode)
        }

        override fun invoke(it: TaskId) {
            markWithMode(it)
        }
    }



    private object LastSyncTimeSupplierAlt : () -> Long {
        private fun getLastSyncTime(): Long {
            // An unparsable or missing last run timestamp maps to Long.MIN_VALUE, which sorts
            // before every real timestamp.
            return UploadRequest.parseTimestamp(lastRunTimestamp) ?: Long.MIN_VALUE
        }

        override fun invoke(): Long {
            return getLastSyncTime()
        }
    }

    private object LongToStateA : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            return TaskId.Timestamp(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

    private object LastSyncTimeSupplier : () -> Long {
        private fun getLastSyncTime(): Long {
            // An unparsable or missing last run timestamp maps to Long.MIN_VALUE, which sorts
            // before every real timestamp.
            return UploadRequest.parseTimestamp(lastRunTimestamp) ?: Long.MIN_VALUE
        }

        override fun invoke(): Long {
            return getLastSyncTime()
        }
    }

    private object LongToStateB : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            return TaskId.Timestamp(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

    private object MaxTimestampSupplier : () -> Long {
        private fun getMaxTimestamp(): Long {
            // Long.MAX_VALUE is the same id that makes an upload skip the pending-files check.
            return Long.MAX_VALUE
        }

        override fun invoke(): Long {
            return getMaxTimestamp()
        }
    }

    private object LongToStateC : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            // Unlike the suppliers above, this maps the value to a counter id rather than a
            // timestamp.
            return TaskId.Counter(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

}
