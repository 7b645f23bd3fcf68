package drive.settings

import app.drive.uri.SyncUri
import app.files.db.ServiceLocator
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.sync.SyncRequest
import drive.net.responses.Subfolders
import drive.settings.SearchScopeType.Global
import drive.settings.SearchScopeType.Private
import drive.settings.SearchScopeType.Public
import drive.settings.SearchScopeType.Shared
import events.FileInfoEvent
import events.RootsChangedEvent
import events.SyncEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.AppLogger
import model.FileInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.SessionHolder
import app.review.PushTokenManager as SyncStatus
import app.drive.EventBusUtils
import app.drive.JsonProvider

/**
 * Convenience class to query and manage roots of a server.
 */
object RootManager {
    /**
     * The roots of the connected server
     */
    private var roots: MutableMap<String, SearchScopeType> = linkedMapOf()

    /**
     * The currently known primary root id
     */
    lateinit var primaryRootId: String

    /**
     * Gets the default root ids: the primary root and, if they are active, the public ("15") and the shared ("10") root.
     */
    @JvmStatic
    fun getDefaultRootIds(): List<String> = listOfNotNull(
        getRootIdForType(SearchScopeType.Private),
        "15".takeIf { isRootActive(it) },
        "10".takeIf { isRootActive(it) }
    )

    /**
     * Check whether the roots are already loaded or not.
     *
     * @return `true` if there are roots, `false` otherwise (no roots cached - reload required).
     */
    @JvmStatic
    fun hasRoots(): Boolean = roots.isNotEmpty()

    /**
     * Lists the known root ids
     *
     * @return The root ids as list (may be empty if the roots were not queried yet)
     */
    @JvmStatic
    fun getRootIds(): List<String> = roots.keys.toList()

    /**
     * Checks if the given root is known and usable for the synchronization
     *
     * @param rootId The root to check
     * @return `true` if the root is usable for the sync, `false` otherwise
     */
    @JvmStatic
    fun isRootActive(rootId: String): Boolean = getRootType(rootId)?.let(::isRootUsable) ?: false

    /**
     * Keeps only known roots whose type is usable for sync.
     */
    @JvmStatic
    fun getActiveRootIds(): List<String> = getRootIds().filter { isRootActive(it) }

    /**
     * The complement of getActiveRootIds within the known roots.
     */
    fun getInactiveRootIds(): List<String> = getRootIds().filter { !isRootActive(it) }

    /**
     * Gets the type of the given root
     *
     * @param rootId The id of the root
     * @return The type of the given root or `null` if the id is unknown
     */
    @JvmStatic
    fun getRootType(rootId: String): SearchScopeType? = roots[rootId] ?: when (rootId) {
        "15" -> SearchScopeType.Public
        "10" -> SearchScopeType.Shared
        else -> null
    }

    /**
     * Gets the root id for the given root type
     *
     * @param rootType the target type for which the root id is required
     * @return the id of the root for the given type or -1 if there is no corresponding root
     */
    @JvmStatic
    fun getRootIdForType(rootType: SearchScopeType): String = when (rootType) {
        // Global maps to a fixed id rather than a stored one.
        Global -> "GLOBAL"
        // Throws if primaryRootId was never assigned, which happens when loadRoots found neither
        // stored roots nor an info store id.
        Private -> primaryRootId
        // "-1" is the marker that isRootUsable checks for "no such root"; the first matching id in
        // map order wins.
        Public -> roots.filterValues { Public == it }.keys.firstOrNull() ?: "-1"
        Shared -> roots.filterValues { Shared == it }.keys.firstOrNull() ?: "-1"
    }

    /**
     * Checks for the given type of root if it is active and in the roots so that the synchronization should act with it
     *
     * @param rootType the root type to check
     * @return true if roots have content and synchronization should act with it, false otherwise
     */
    @JvmStatic
    fun isRootUsable(rootType: SearchScopeType) = !isRootExcluded(rootType) && "-1" != getRootIdForType(rootType)

    /**
     * Checks if a certain root was marked as excluded from the synchronization
     *
     * @param rootType the type of the root to check
     * @return true if the root was excluded from the synchronization, false otherwise
     */
    private fun isRootExcluded(rootType: SearchScopeType) = when (Private) {
        // Compares rootType against Private, so the primary root can never be excluded by a
        // setting.
        rootType -> false
        else -> !DriveSettings.getBoolean(settingKeyFor(rootType), isSupportedType(rootType))
    }

    /**
     * Only Public and Shared have a setting; any other type throws, so callers must leave out
     * Private first.
     */
    private fun settingKeyFor(rootType: SearchScopeType): String {
        return when (rootType) {
            Public -> "com.calralia.drive.model.Settings.mSyncPublicFiles"
            Shared -> "com.calralia.drive.model.Settings.mSyncSharedFiles"
            else -> throw IllegalArgumentException("invalid root type $rootType")
        }
    }

    /**
     * The default for a missing setting is true, so Public and Shared sync unless turned off.
     */
    private fun isSupportedType(rootType: SearchScopeType): Boolean {
        return when (rootType) {
            Public, Shared -> true
            else -> throw IllegalArgumentException("invalid root type $rootType")
        }
    }

    /**
     * Clears memory and the stored copy, so the next loadRoots falls back to the info store id.
     */
    fun clearRoots() {
        roots.clear()
        DriveSettings.removeKey("com.calralia.drive.io.rootIds")
    }

    private fun reloadRootsAsync() {
        // Database lookups run off the main thread; settings are written and events posted back on
        // Main.
        GlobalScope.launch(Dispatchers.Default) {
            val roots = getRootIds().mapNotNull { ServiceLocator.database().fileInfoDao.loadRoot(it) }
            // A root counts as an error root if its entry has an error or the scheduler reports
            // one for it.
            val errorRoots = roots.filter { fi -> fi.hasError() || null != SyncScheduler.getReportableError(fi.rootId) }
            val result = errorRoots.map(FileInfo::rootId).toSet()
            GlobalScope.launch(Dispatchers.Main) {
                // Overwrites the error set with the fresh result; the unnotified set keeps pending roots
                // still in error plus newly erroring roots, so roots no longer in error are dropped.
                val previous = DriveSettings.getStringSet("com.calralia.drive.model.Settings.mErrorRoots")
                val unnotified = getErrorRootsUnnotified().intersect(result) + (result - previous)
                DriveSettings.putPreference("com.calralia.drive.model.Settings.mErrorRoots", result)
                EventBus.getDefault().post(ErrorRootsChangedEvent(result))
                DriveSettings.putPreference("com.calralia.drive.model.Settings.mErrorRootsUnnotified", unnotified)
                EventBus.getDefault().post(ErrorRootsUnnotifiedEvent(unnotified))
            }
        }
    }

    private fun getErrorRootsUnnotified(): Set<String> =
        DriveSettings.getStringSet("com.calralia.drive.model.Settings.mErrorRootsUnnotified")

    /**
     * Adds the given roots to the error roots which were not notified yet
     */
    fun setErrorRootsUnnotified(rootIds: Set<String>) {
        // Union: roots already pending notification stay until reloadRootsAsync replaces the set.
        val result = getErrorRootsUnnotified() + rootIds
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mErrorRootsUnnotified", result)
        EventBus.getDefault().post(ErrorRootsUnnotifiedEvent(result))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileInfoEvent(event: FileInfoEvent) {
        val fileInfo = event.fileInfo
        // Only root entries affect the error state, so other file events skip the reload.
        if (!fileInfo.isRoot()) {
            return
        }

        reloadRootsAsync()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        reloadRootsAsync()
    }

    /**
     * Checks if a certain root is marked as error root which was not notified yet
     *
     * @param rootId the root id
     * @return true if the root is such an error root, false otherwise
     */
    fun isErrorRoot(rootId: String): Boolean = getErrorRootsUnnotified().contains(rootId)

    /**
     * Checks if there are roots which are marked as error roots which were not notified yet
     *
     * @return true if there are such error roots, false otherwise
     */
    fun hasErrorRoots(): Boolean = getErrorRootsUnnotified().isNotEmpty()

    fun resetSyncSettings() {
        listOf(
            "com.calralia.drive.model.Settings.mSyncPublicFiles",
            "com.calralia.drive.model.Settings.mSyncSharedFiles"
        ).forEach {
            // Turns sync back on for both Public and Shared.
            DriveSettings.putPreference(it, true)
        }
    }

    private fun saveRoots() {
        // Serializes the whole map with the types so loadRoots can restore primaryRootId.
        val serialized = JsonProvider.json.encodeToString(roots)
        DriveSettings.putPreference("com.calralia.drive.io.rootIds", serialized)
    }

    /**
     * Loads the stored roots into memory and registers for the events. Falls back to the stored info store id
     * as primary root if no roots were stored.
     */
    fun loadRoots() {
        val serialized = DriveSettings.getString("com.calralia.drive.io.rootIds")
        if (serialized.isNotEmpty()) {
            // Replaces the in-memory map whole; the Private entry sets primaryRootId, and the last
            // one wins if there are several.
            roots = JsonProvider.json.decodeFromString(serialized)
            roots.entries.filter { Private == it.value }.forEach { primaryRootId = it.key }
        } else {
            // Fallback with no stored roots: the info store id becomes the single Private root. If
            // it is also absent, roots stay empty and primaryRootId is left unset.
            DriveSettings.getString2("com.calralia.drive.model.security.SessionManager.mInfoStoreId")?.let {
                roots = mutableMapOf(it to Private)
                primaryRootId = it
            }
        }
        // Runs before registering for events, so root entries exist before event-driven reloads
        // happen.
        startSynchronizationForInterestingRoots()
        syncDatabaseForPrimaryRoot()
        // Registering again on a second loadRoots call would be rejected by EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Makes sure that every active root has its root entry in the database
     */
    fun startSynchronizationForInterestingRoots() {
        getActiveRootIds().forEach { rootId ->
            ServiceLocator.launchDatabaseTask {
                // Inserts a "/" entry only if none exists, so repeat calls do not create
                // duplicates.
                if (ServiceLocator.database().fileInfoDao.loadRoot(rootId) == null) {
                    FileInfo(rootId, "/").insert()
                }
            }
        }
    }

    // DB items of no root get the current primary root id assigned
    private fun syncDatabaseForPrimaryRoot() {
        ServiceLocator.launchDatabaseTask {
            val dao = ServiceLocator.database().fileInfoDao
            val fileInfos = dao.loadByMissingRootId("")
            // The initialized check guards against the case where loadRoots found no primary root.
            if (fileInfos.isNotEmpty() && this@RootManager::primaryRootId.isInitialized) {
                fileInfos.forEach { it.assignRootId(primaryRootId) }
                dao.update(fileInfos.toTypedArray())
            }
        }
    }

    /**
     * Helper class for the computations of [applyResponse]
     *
     * @param isInitialized `true` if the roots were empty before and will be initialized now
     * @param addedIds The list of added root ids
     * @param removedIds The list of removed root ids
     */
    class RootChangeSet(val isInitialized: Boolean, val addedIds: List<String>, val removedIds: List<String>) {

        /**
         * Map overload compares only the keys.
         */
        companion object {
            /**
             * Computes a new [RootChangeSet] representing the difference of the two collections of root ids.
             *
             *
             * If the two root id collections are equal, `null` is returned.
             *
             * @param knownRootIds Current set of root ids, "before"
             * @param rootIds New set of root ids, "after"
             * @return A new [RootChangeSet] or `null` if there is no change at all.
             */
            fun computeDiff(knownRootIds: Collection<String>, rootIds: Collection<String>): RootChangeSet? {
                // Plain equality here: a list and a set with the same ids are not equal, so an
                // unchanged set of ids in another collection type still yields a change set.
                if (knownRootIds == rootIds) return null
                // Starting from no roots marks the change as an initialization, and applyResponse
                // then skips removal and the exclusive sync action.
                val isInitialized = knownRootIds.isEmpty()
                val addedIds = rootIds.minus(knownRootIds)
                val removedIds = knownRootIds.minus(rootIds)
                return RootChangeSet(isInitialized, addedIds, removedIds)
            }

            /**
             * Computes a new [RootChangeSet] representing the difference of the root ids of the two maps.
             *
             *
             * If the two root id collections are equal, `null` is returned.
             *
             * @param knownRootIds Current roots, "before"
             * @param roots New roots, "after"
             * @return A new [RootChangeSet] or `null` if there is no change at all.
             */
            fun computeDiff(knownRootIds: Map<String, *>, roots: Map<String, *>): RootChangeSet? {
                return computeDiff(knownRootIds.keys, roots.keys)
            }
        }
    }

    /**
     * Applies a folder response containing the root folders.
     * A [RootsChangedEvent] is posted when the roots changed.
     *
     * @param response The response containing the root folders
     * @param listener Called for each removed root id
     */
    @JvmStatic
    fun applyResponse(response: Subfolders, listener: ((String) -> Unit)? = null) {
        // take the known root folders from the response
        val rootInfos = response.folders?.mapNotNull {
            var searchScopeType: SearchScopeType? = null
            when (it.path) {
                "/Public files" -> searchScopeType = Public
                "/My files" -> searchScopeType = Private
                "/Shared files" -> searchScopeType = Shared
                else -> {
                    // ignore others
                }
            }
            // Only the three known paths yield an entry; a matching folder with a null id throws
            // here rather than being skipped.
            searchScopeType?.let { s -> Pair(it.folderId!!, s) }
        }?.onEach {
            val (id, scope) = it
            // The last Private entry in the response wins; primaryRootId is set even when the diff
            // below finds no change.
            if (scope == Private) primaryRootId = id
        }?.toMap() ?: emptyMap()
        // Returns with no save, sync or event when the key sets match; a type change under the
        // same id is not detected because only keys are compared.
        val changeSet = RootChangeSet.computeDiff(roots, rootInfos) ?: return
        roots = rootInfos.toMutableMap()
        saveRoots()
        // make sure the root entries of the active roots exist
        startSynchronizationForInterestingRoots()
        // also trigger sync
        SyncStatus.register(true, SessionHolder.sessionId)
        SyncScheduler.requestSync()
        // Whether it is initializing or changing, a RootsChangedEvent is posted below.
        if (changeSet.isInitialized) AppLogger.info("root ids initialized")
        else {
            AppLogger.info("root ids changed")
            // Listeners are called before the database entries of the removed roots are deleted.
            changeSet.removedIds.forEach { listener?.invoke(it) }
            SyncScheduler.runExclusiveSuspend(Dispatchers.Default) { trigger ->
                // remove the root entries of the removed roots
                changeSet.removedIds.forEach { rootId ->
                    ServiceLocator.database().fileInfoDao.loadRoot(rootId)?.delete()
                }
                // The action for the added roots is launched only when the exclusive run was
                // started by a sync trigger.
                if (trigger == SyncRequest.SyncState.SYNC) {
                    SyncScheduler.enqueueUris(SyncUri.fromRootIds(changeSet.addedIds))
                }
                SyncRequest.SyncResult.DONE
            }
        }
        EventBusUtils.postEvent(RootsChangedEvent())
    }

    /**
     * Carries the full current set of error roots.
     */
    class ErrorRootsChangedEvent(val rootIds: Set<String>)

    /**
     * Carries the full set still waiting for notification, not only what was added.
     */
    class ErrorRootsUnnotifiedEvent(val rootIds: Set<String>)
}
