/*
 * Backs the Drive settings screen: it fills in missing stored defaults, keeps the bottom
 * navigation layout and the battery status in Compose state, and starts syncs and dialogs on
 * request. applyPreferences writes the defaults and loads the navigation items before
 * PreferencesViewModel loads the entries and navigates, so the screen shows the filled-in values.
 * Rearranging starts with selectItem or setSelectedItemAndNavigate, which store selectedItem.
 * swapItems then saves the new order, recomputes visibleItems and clears the selection.
 * startFullSync reads the inactive roots once and, in one suspend block on the IO dispatcher,
 * removes their local data and sync results before queuing a sync of the active roots.
 */
package settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.content.Context
import android.os.PowerManager
import animatedlist.DialogConfig
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.timeline.event.fetchItemIds
import events.EventHandler
import events.NavigationChangedEvent
import app.context.AppContext
import app.drive.EventBusUtils
import app.drive.logError
import app.drive.replaceIf
import app.deeplink.BottomNavigationItem
import app.files.db.ServiceLocator
import model.DriveEvent
import logging.AppLogger
import app.preferences.StartScreen
import app.sync.results.SyncResults
import app.drive.uri.SyncUri
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.sync.SyncWorker
import com.calralia.drive.ui.activities.LogoutActivity
import kotlinx.coroutines.Dispatchers
import lock.AppLock

class DriveSettingsViewModel : PreferencesViewModel() {

    /**
     * Full bottom bar list; each time initNavigationItems or swapItems assigns it, visibleItems is
     * recomputed from it with filterUnused.
     */
    var navigationItems: List<BottomNavigationItem> by mutableStateOf(emptyList())

    var visibleItems: List<BottomNavigationItem> by mutableStateOf(emptyList())

    /**
     * Item picked for replacement, set just before navigating to the selection screen and reset to
     * null once swapItems has run.
     */
    var selectedItem: BottomNavigationItem? by mutableStateOf(null)

    var isSyncing by mutableStateOf(false)

    /**
     * Starts as true and is then set by checkBatteryOptimization to whether the app is still
     * subject to battery optimizations.
     */
    var isNeedsBatteryExemption by mutableStateOf(true)

    override fun applyPreferences(vararg preferences: FileCount) {
        // Defaults are written before the parent reads each preference through getValueOrDefault,
        // so the entries it loads already reflect them.
        initDefaults()
        super.applyPreferences(*preferences)
    }

    private suspend fun deleteItems(excludedRootIds: List<String>) {
        excludedRootIds.forEach { rootId ->
            val item = ServiceLocator.database().fileInfoDao.loadByDirectory(rootId, "/")
            logError(item?.deleteRecursive(), "deleted $item and descendants")
        }
    }

    /**
     * Replaces the stored drive events with one event per excluded root.
     */
    private suspend fun buildDeleteRequests(excludedRootIds: List<String>) : List<DriveEvent> {
        val requests = excludedRootIds.map { DriveEvent(it, it, "/") }
        ServiceLocator.database().selectiveExclusionDao.apply {
            clearEvents()
            insertEvents(requests.toTypedArray())
        }
        return requests
    }

    private fun ensureDefaultTheme() {
        val darkMode = DriveSettings.getString2("com.calralia.drive.model.Settings.mDarkMode")
        // A null read means no theme was ever stored, so following the system dark mode becomes
        // the default; an explicit choice is left untouched.
        if (darkMode == null) {
            DriveSettings.setDarkModeSystem()
        }
    }

    private fun ensureDefaultLockTime() {
        val isTimeSet = AppLock.Timeout.isSet()
        // A lock-time entry is written only when no timeout is set, so an existing choice is never
        // overwritten.
        if (isTimeSet.not()) {
            DriveSettings.putPreference("com.calralia.drive.model.Settings.mLockTime", "")
        }
    }

    private fun initNavigationItems() {
        navigationItems = BottomNavigationItem.getExtraItems()
        // Derived from the list loaded just above, so both fields agree after initialisation.
        visibleItems = BottomNavigationItem.filterUnused(navigationItems)
    }

    private fun initDefaults() {
        ensureDefaultLockTime()
        validateStartScreen()
        ensureDefaultTheme()
        initNavigationItems()
        checkBatteryOptimization()
    }

    /**
     *  Requests a sync of the active roots.
     */
    private fun startSyncWorker() {
        // Only the active root IDs are turned into sync URIs and queued, all in one call; inactive
        // roots are left out.
        SyncScheduler.enqueueUris(SyncUri.fromRootIds(RootManager.getActiveRootIds()))
    }

    /** Whether the automatic upload is switched on. */
    fun isUploadEnabled(): Boolean = DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled")

    /** Switches the automatic upload on and starts it. */
    fun enableUpload() = AutomaticUpload.Scheduler.setEnabled(true)

    /** Opens the choice of the item to put in [item]'s place on the navigation bar. */
    fun selectItem(item: BottomNavigationItem) = setSelectedItemAndNavigate(item)

    fun checkBatteryOptimization() {

        val pm = AppContext.get().getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations is true when the package is exempt, so the flag is its
        // negation: true means the exemption still has to be granted.
        isNeedsBatteryExemption = pm.isIgnoringBatteryOptimizations(AppContext.get().packageName).not()
    }

    fun validateStartScreen() {
        val startScreen = DriveSettings.getString("com.calralia.drive.model.Settings.mStartScreen")
        // Keeps the stored value only when an enabled StartScreen has the same value; a missing
        // value, or one belonging to a disabled screen, resets the start screen.
        if (StartScreen.values().filter { it.isEnabled() }.find { it.value == startScreen } == null) {
            DriveSettings.resetStartScreen()
        }
    }

    /**
     * Selects the item and navigates to the navigation bar selection.
     */
    fun setSelectedItemAndNavigate(item: BottomNavigationItem) {
        selectedItem = item
        navigation().navigateTo("navigationBarSelection")
    }

    /**
     * Swap navigation items after re-arrange.
     *
     * if navigation item with id -1 (more) is involved, only one item will replace.
     */
    fun swapItems(firstItem: BottomNavigationItem, secondItem: BottomNavigationItem) {

        // A plain swap keeps each position's id and moves the other item's navigationId, title and
        // icon into it. For example, swapping A (id 1) and B (id 2) puts B's content under id 1
        // and A's under id 2. When the more item (id -1) is involved, only the entry matching the
        // other item's navigation is replaced, with the more item's content under the other item's
        // id.
        navigationItems = if (secondItem.id == -1) {
            navigationItems.replaceIf(replaceWith = secondItem.copy(firstItem.id, secondItem.navigationId, secondItem.title, secondItem.icon)) {  firstItem.isSameNavigation(it) }
        }
        else if (firstItem.id == -1) {
            navigationItems.replaceIf(replaceWith = firstItem.copy(secondItem.id, firstItem.navigationId, firstItem.title, firstItem.icon)) {  secondItem.isSameNavigation(it) }
        }
        else {
            navigationItems.map { item ->

                when {
                    item.isSameNavigation(firstItem) -> secondItem.copy(firstItem.id, secondItem.navigationId, secondItem.title, secondItem.icon)
                    item.isSameNavigation(secondItem) -> firstItem.copy(secondItem.id, firstItem.navigationId, firstItem.title, firstItem.icon)
                    else -> item
                }
            }
        }.toList().also {
            // The new list is persisted inside the same expression that assigns navigationItems,
            // before visibleItems is recomputed from it.
            DriveSettings.setBottomNavigationItems(it)
        }

        visibleItems = BottomNavigationItem.filterUnused(navigationItems)
        // Clearing the selection ends the pending replacement begun by setSelectedItemAndNavigate.
        selectedItem = null

        //Event to inform navigation to be updated.
        EventBusUtils.postStickyIfSubscribed(NavigationChangedEvent())
    }

    /**
     * Removes the data of the excluded roots and then syncs the active roots.
     */
    fun startFullSync() {

        //1. get the excluded roots..
        val excludedRootIds = RootManager.getInactiveRootIds().also {
            AppLogger.info("excludedRootIds: $it")
        }

        RootManager.startSynchronizationForInterestingRoots()

        EventBusUtils.postStickyIfSubscribed(EventHandler())

        // The steps below run in order in one suspend block on the IO dispatcher, all using the
        // list read above. The active roots are queued for sync only after the excluded roots'
        // local items, sync-worker roots and stored results have been removed.
        SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {

                //1. remove selected folders
                deleteItems(excludedRootIds)

                //2. fetch the item ids of the excluded roots
                fetchItemIds(excludedRootIds)

                //3. Clear & insert delete events into the local db
                buildDeleteRequests(excludedRootIds)

                //4. let the sync worker drop the excluded roots
                SyncWorker.removeRoots(excludedRootIds)

                //5. Update result, i.e sync status (SyncResults)
                SyncResults.loadInstance().apply {
                    // The excluded roots' status entries are removed and the instance is saved, so
                    // the removal is persisted.
                    removeEntries(excludedRootIds)
                    save()
                }

                //6. sync active rootIds
                startSyncWorker()
        }
    }

    fun areAllEnabled(): Boolean {
        // Returns true when at least one choice entry is true. When none is, it returns false and
        // shows a message dialog whose trailing callback clears the dialog.
        return stateHolder.entries.values.any { it }.also {
            if (it.not()) {
                showDialog(createMessage(
                    title = AppContext.get().getString(R.string.dialog_title_enable_all_settings),
                    message = AppContext.get().getString(R.string.dialog_msg_enable_all_settings),
                    onOkClick = onDialogConfirm()
                ) {
                    showDialog(null)
                })
            }
        }
    }

    fun showLogoutDialog(context: Context) {
        // Confirming starts the logout activity from the given context, while dismissing only
        // clears the dialog, which is marked destructive.
        showDialog(createConfirm(
            title = AppContext.get().getString(R.string.label_dialog_title_logout),
            message = AppContext.get().getString(R.string.label_dialog_message_logout),
            positive = {
                LogoutActivity.LAUNCHER.start(context)
            },
            isDestructive = true,
            negativeLabel = AppContext.get().getString(com.calralia.drive.ui.R.string.label_cancel),
            onDismiss = {
                showDialog(null)
            }
        ))
    }
}
