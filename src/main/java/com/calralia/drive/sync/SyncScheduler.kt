package com.calralia.drive.sync

import drive.settings.RootManager
import com.calralia.drive.sync.SyncRequest.SyncResult
import com.calralia.drive.sync.SyncRequest.SyncState
import events.SyncEvent
import events.SyncEventType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.drive.EventBusUtils
import app.drive.uri.SyncUri
import app.files.db.ServiceLocator
import events.FileInfoEvent
import logging.AppLogger

/**
 * Runs the app's sync requests one at a time from one queue: root syncs and exclusive actions never
 * overlap, and each runs after everything queued before it.
 */
object SyncScheduler {

    private val requests = Channel<SyncRequest>(Channel.UNLIMITED)

    /** Roots waiting for their sync, each with the path asked for; null stands for the whole root. */
    private val pendingRoots = LinkedHashMap<String, String?>()

    private var runningRoot: String? = null

    /** Requests that answered RESCHEDULE; they run again once the next root sync is over. */
    private val rescheduled = mutableListOf<SyncRequest>()

    private val state = MutableStateFlow(SyncState.IDLE)

    /** The failure of each root's last sync, while it stands. */
    private val errors = HashMap<String, Throwable>()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            for (request in requests) execute(request)
        }
    }

    /**
     * Queues [action] on [dispatcher]; it is handed the state the scheduler had when it was queued.
     * An action that returns [SyncResult.RESCHEDULE] runs again after the next root sync, with SYNC.
     */
    fun <R> runExclusiveSuspend(dispatcher: CoroutineDispatcher, action: suspend (SyncState) -> R) {
        requests.trySend(SyncRequest(dispatcher, state.value, asFunction(action)))
    }

    /** Queues a sync of [rootId] (of [path] in it when given); a root already waiting is not queued twice. */
    @JvmStatic
    fun requestSync(rootId: String, path: String? = null) {
        synchronized(this) {
            if (pendingRoots.containsKey(rootId)) {
                if (pendingRoots[rootId] != path) pendingRoots[rootId] = null
                return
            }
            pendingRoots[rootId] = path
            state.value = SyncState.SYNC
        }
        val sync: suspend (SyncState) -> SyncResult = { syncRoot(rootId) }
        requests.trySend(SyncRequest(Dispatchers.Default, SyncState.SYNC, asFunction(sync)))
    }

    @JvmStatic
    fun requestSync(rootIds: List<String>) {
        rootIds.forEach { requestSync(it, null) }
    }

    /** Queues a sync of every root that is synced (the active roots). */
    @JvmStatic
    fun requestSync() = requestSync(RootManager.getActiveRootIds())

    /** Drops the root syncs that have not started yet. */
    fun cancelEnqueuedSync() {
        synchronized(this) {
            pendingRoots.clear()
            if (runningRoot == null) state.value = SyncState.IDLE
        }
    }

    /** Queues a sync for each of [uris]. */
    @JvmStatic
    fun enqueueUris(uris: List<SyncUri>) {
        uris.forEach { requestSync(it.rootId, it.path) }
    }

    /** Queues a sync for each of [uris], those of [priorityRootId] first. */
    fun enqueueUris(uris: List<SyncUri>, priorityRootId: String?) {
        enqueueUris(uris.sortedBy { it.rootId != priorityRootId })
    }

    /** The failure of the root's last sync, or null when it succeeded or has not run. */
    fun getReportableError(rootId: String): Throwable? = synchronized(this) { errors[rootId] }

    @JvmStatic
    fun isRunningRoot(rootId: String): Boolean = synchronized(this) { runningRoot == rootId }

    fun isSyncingOrPending(rootId: String): Boolean =
        synchronized(this) { runningRoot == rootId || pendingRoots.containsKey(rootId) }

    fun isSyncStatusNone(): Boolean = state.value == SyncState.IDLE

    /** Waits until a root sync is queued or running, then runs [block]. */
    suspend fun <T> awaitSyncRunning(block: suspend () -> T): T {
        state.first { it == SyncState.SYNC }
        return block()
    }

    private suspend fun execute(request: SyncRequest) {
        @Suppress("UNCHECKED_CAST")
        val action = request.action as suspend (SyncState) -> Any?
        val result = try {
            withContext(request.dispatcher) { action(request.source) }
        } catch (t: Throwable) {
            AppLogger.error(t, "sync request failed")
            null
        }
        if (result == SyncResult.RESCHEDULE) {
            synchronized(this) { rescheduled.add(request) }
        }
    }

    /** Runs the root's sync (RootSync); a failure stays the root's reportable error until a sync succeeds. */
    private suspend fun syncRoot(rootId: String): SyncResult {
        val path = synchronized(this) {
            if (!pendingRoots.containsKey(rootId)) return SyncResult.DONE
            runningRoot = rootId
            pendingRoots.remove(rootId)
        }
        AppLogger.info("sync started: $rootId ${path ?: "/"}")
        val sync = RootSync(rootId, path)
        running = sync
        val failure = try {
            sync.run()
        } catch (restart: SyncWorker.RestartSyncException) {
            null.also { requestSync(rootId) }
        } catch (t: Throwable) {
            AppLogger.error(t, "an error occurred while syncing: $rootId")
            t
        }
        // a failed sync ends with its failure (a DRV-0028/0029 reply opens the version error dialog)
        if (failure != null) EventBusUtils.postEvent(SyncEvent(SyncEventType.FINISHED, null, failure))
        val waiting = synchronized(this) {
            running = null
            if (failure == null) errors.remove(rootId) else errors[rootId] = failure
            runningRoot = null
            if (pendingRoots.isEmpty()) state.value = SyncState.IDLE
            rescheduled.toList().also { rescheduled.clear() }
        }
        AppLogger.info("sync completed: $rootId")
        waiting.forEach { requests.trySend(SyncRequest(it.dispatcher, SyncState.SYNC, it.action)) }
        return SyncResult.DONE
    }

    /** The sync running now, which [cancelRoot] interrupts. */
    @Volatile
    private var running: RootSync? = null

    /** Drops the queued sync of [rootId] and interrupts it when it runs. */
    fun cancelRoot(rootId: String) {
        synchronized(this) {
            pendingRoots.remove(rootId)
            if (runningRoot == rootId) running?.interrupt()
            if (pendingRoots.isEmpty() && runningRoot == null) state.value = SyncState.IDLE
        }
    }

    /** A transfer of the row [id] ended: its list entry shows it as it is stored now. */
    @JvmStatic
    fun notifyFinished(id: Int) {
        launchAction(Dispatchers.IO) {
            ServiceLocator.database().fileInfoDao.loadById(id)?.let {
                EventBusUtils.postEvent(FileInfoEvent(FileInfoEvent.Action.Updated, it))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun asFunction(action: suspend (SyncState) -> Any?) = action as Function2<Any?, Any?, Any?>

    /** Queues an exclusive action that does nothing, behind whatever is queued already. */
    @JvmStatic
    fun runNoOp() = runExclusiveSuspend(Dispatchers.Default) { }

    /** Runs [action] on [dispatcher] at once, beside the queue rather than behind it. */
    fun launchAction(dispatcher: CoroutineDispatcher, action: suspend () -> Unit) =
        CoroutineScope(SupervisorJob() + dispatcher).launch { action() }

    /** Drops the sync of [uri] while it still waits in the queue. */
    fun cancelAction(uri: SyncUri) {
        synchronized(this) {
            if (pendingRoots.containsKey(uri.rootId) && pendingRoots[uri.rootId] == uri.path) {
                pendingRoots.remove(uri.rootId)
                if (pendingRoots.isEmpty() && runningRoot == null) state.value = SyncState.IDLE
            }
        }
    }
}
