/*
 * Builds the settings screens in Compose inside a preference fragment, with each toggle and choice
 * going through a fragment-scoped DriveSettingsViewModel and from there, or directly, into
 * DriveSettings. Features that need a permission or another activity follow a fixed chain: a row
 * calls request on a PermissionRequest, the matching handle…Result method reacts to the outcome,
 * and activity-result launchers registered at construction carry answers back. The requests
 * themselves are built only in onViewCreated, so the launchers reach them through lambdas. Choice
 * screens work on entries that the row opening them registers, and they store those entries only
 * when Back commits.
 */
package app.preferences

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import animatedlist.DialogsKt
import animatedlist.DragAndDropContainer
import animatedlist.DragArea
import animatedlist.DropTarget
import animatedlist.PreferenceChoiceEntry
import animatedlist.PreferenceHeader
import animatedlist.PreferenceItem
import animatedlist.PreferenceListItem
import animatedlist.PreferencePlayServiceBanner
import animatedlist.PreferenceSwitchItem
import app.deeplink.BottomNavigationItem
import app.deeplink.DeepLink
import app.drive.ContextState
import app.drive.PermissionRequest
import app.drive.PreferenceOption
import app.files.db.FileInfoParentId
import app.files.db.ServiceLocator
import app.navigation.Navigation
import app.ui.sheet.BasePreferenceFragment
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.ui.activities.AutomaticUploadFromActivity
import com.calralia.drive.ui.activities.MainActivity
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import drive.settings.SettingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FileInfo
import settings.ChoicePreference
import settings.DriveSettingsViewModel
import settings.FileCount

/**
 * The Settings screen (`drive-sampleapp://drive/settings`, and the automatic upload settings that
 * AutomaticUploadPreferencesActivity opens). [LoadingScreen] routes between its screens: the
 * preferences, the shown folders, the automatic upload types and advanced options, the navigation
 * bar and the choice of an item for it.
 */
class PreferencesFragment : BasePreferenceFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its entries and sync flag outlive a
     * configuration change.
     */
    private val settingsViewModel: DriveSettingsViewModel by viewModels()

    override fun getViewModel(): DriveSettingsViewModel = settingsViewModel

    /** Started by [AutoUploadAlertLauncher]; OK switches the automatic upload on ([ToggleCallback]). */
    val alertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK, a cancel included, reaches ToggleCallback as false.
            ToggleCallback(this)(it.resultCode == Activity.RESULT_OK)
        }

    /** Started by [ResolveAutoUploadParentCoroutine]; the folder picked becomes the upload's target folder. */
    private val autoUploadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled picker, or one that returns no data, leaves the target folder as it was.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // The database work runs on the IO dispatcher, and lifecycleScope cancels it if
                // the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) { PickAutoUploadDirectoryCoroutine(this@PreferencesFragment, data).runCoroutine(this) }
            }
        }

    fun getAutoUploadLauncher(): ActivityResultLauncher<Intent> = autoUploadLauncher

    /**
     * Created in onViewCreated because they need the activity; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadPermission: PermissionRequest
    private lateinit var videoPermission: PermissionRequest
    private lateinit var audioPermission: PermissionRequest
    private lateinit var mediaLocationPermission: PermissionRequest
    /**
     * The launchers are registered at construction, as registerForActivityResult requires, and
     * take the requests as lambdas because those requests do not exist yet.
     */
    private val uploadPermissionLauncher = PermissionRequest.makeLauncher(this) { uploadPermission }
    private val videoPermissionLauncher = PermissionRequest.makeLauncher(this) { videoPermission }
    private val audioPermissionLauncher = PermissionRequest.makeLauncher(this) { audioPermission }
    private val mediaLocationPermissionLauncher = PermissionRequest.makeLauncher(this) { mediaLocationPermission }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Rebuilt for each new view, so each request holds the activity that is current.
        uploadPermission = PermissionRequest(activity, AutomaticUpload.storagePermission, uploadPermissionLauncher, AutoUploadPermissionHandler(this), null)
        videoPermission = PermissionRequest(activity, AutomaticUpload.videos.permission, videoPermissionLauncher, EnableVideoPermissionHandler(this), null)
        audioPermission = PermissionRequest(activity, AutomaticUpload.audio.permission, audioPermissionLauncher, EnableAudioPermissionHandler(this), null)
        mediaLocationPermission = PermissionRequest(activity, Manifest.permission.ACCESS_MEDIA_LOCATION, mediaLocationPermissionLauncher, AllowMediaLocationPermissionHandler(this), null)
        // The six settings are registered with their types and defaults only on a first creation,
        // not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            viewModel.applyPreferences(
                FileCount(SYNC_ONLY_WIFI, SettingType.Boolean, false),
                FileCount(UPLOAD_ENABLED, SettingType.Boolean, false),
                FileCount(UPLOAD_DIRECTORY, SettingType.String, ""),
                FileCount(UPLOAD_WAIT_FOR_WIFI, SettingType.Boolean, false),
                FileCount(UPLOAD_IMPORT_MODE, SettingType.String, FileFilter.NEW.value),
                FileCount(ACCESS_MEDIA_LOCATION, SettingType.Boolean, false),
            )
        }
    }

    override fun renderContent(navController: NavHostController, focusRequester: FocusRequester, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The Java base hands its composer in; a composable lambda is what Kotlin can run with it
        (content as ComposableLambda).invoke(navController, focusRequester, composer, 0)
    }

    /**
     * Runs again on each recomposition: it refreshes navController, and the LaunchedEffect keyed
     * on the back stack entry reruns whenever the destination changes.
     */
    private val content: @Composable (NavHostController, FocusRequester) -> Unit = { navController, focusRequester ->
        this.navController = navController
        // MainActivity's toolbar follows the screen shown: the drawer button on the first ones, the arrow below them
        navController.currentBackStackEntryAsState().value?.let { entry ->
            LaunchedEffect(entry) { (activity as? MainActivity)?.let(MainActivityNavigator(entry)) }
        }
        Scaffold { padding ->
            LoadingScreen(navController, this, focusRequester, requireContext()).content(padding)
        }
        viewModel.dialog?.let { DialogsKt.OxDialog(it, null, currentComposer, 8, 2) }
    }

    /**
     * Null until content first composes; because CommitOnBack pops through a safe call, a commit
     * before then pops nothing.
     */
    private var navController: NavHostController? = null

    /** On a screen of choices, Back commits them and returns to the preferences; choices the screen refuses stay. */
    @Composable
    private fun CommitOnBack() {
        BackHandler {
            // When commit returns false the screen stays with its unsaved choices, and BackHandler
            // still consumes the press, so the fragment is not left either.
            if (viewModel.commit()) navController?.popBackStack()
        }
    }

    override fun getCurrentFolder(): DeepLink? = null

    override fun getScreenTitle(): String = getString(R.string.action_settings)

    /**
     * Always true, because these screens wait for nothing before they are drawn.
     */
    override fun isLoaded(): Boolean = true

    @Composable
    fun PreferencesScreen(focusRequester: FocusRequester, contextState: ContextState) {
        val model = viewModel
        // One scrolling column; focusRequester is attached only to the first switch, so focus
        // requests land there.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PreferencePlayServiceBanner()
            PreferenceHeader(R.string.settings_header_sync)
            PreferenceSwitchItem(
                R.drawable.ic_baseline_cloud_24, stringResource(R.string.settings_sync_only_wifi), SYNC_ONLY_WIFI, model,
                Modifier.focusRequester(focusRequester), onChange = SyncTriggerAction,
                summary = stringResource(R.string.settings_sync_only_wifi_summary),
            )
            // Disabled while isSyncing is set, so the folders cannot be changed again until
            // setSyncing(false) ends the running resync. The click registers the entries before
            // navigateTo, because ChoiceScreen draws nothing while none are registered.
            PreferenceItem(
                R.drawable.ic_file_public_black_white_24dp, stringResource(R.string.settings_shown_folders),
                summary = stringResource(R.string.settings_shown_folders_summary),
                enabled = !model.isSyncing,
                onClick = {
                    model.setupChoiceEntries(arrayOf(ChoicePreference(SYNC_PUBLIC, true), ChoicePreference(SYNC_SHARED, true))) { changed ->
                        model.stateHolder.entries.forEach { (key, value) -> DriveSettings.putPreference(key, value) }
                        // Every entry is written to DriveSettings, but only a change sets
                        // isSyncing, which shows SyncProgress and disables this row, and starts
                        // the full sync.
                        if (changed) {
                            model.isSyncing = true
                            model.startFullSync()
                        }
                    }
                    model.navigation().navigateTo("shownFolders")
                },
            )
            SyncProgress(model)
            PreferenceHeader(R.string.settings_header_automatic_upload, isFirst = false)
            // Switching on only starts the storage permission request; a grant opens the alert,
            // whose result reaches ToggleCallback. Switching off calls
            // AutomaticUpload.setEnabled(false) at once.
            PreferenceSwitchItem(
                R.drawable.ic_gallery_black_white_24dp, stringResource(R.string.settings_automatic_upload_enabled), UPLOAD_ENABLED, model,
                onChange = { if (it) uploadPermission.request() else AutomaticUpload.setEnabled(false) }, addSetting = false,
            )
            // Computed once per composition and shared by the four rows that follow, which are all
            // disabled while it is false.
            val uploadEnabled = IsEnabledProvider(this@PreferencesFragment)()
            // Images default to true and videos and audio to false; as with the shown folders, the
            // entries are registered before the navigation.
            PreferenceItem(
                R.drawable.ic_file_black_white_24dp, stringResource(R.string.settings_automatic_upload_types), enabled = uploadEnabled,
                onClick = {
                    model.setupChoiceEntries(
                        arrayOf(ChoicePreference(UPLOAD_IMAGES, true), ChoicePreference(UPLOAD_VIDEOS, false), ChoicePreference(UPLOAD_AUDIO, false)),
                        model::areAllEnabled,
                    )
                    model.navigation().navigateTo("automaticUploadTypes")
                },
            )
            // The summary is the stored path, or nothing when the entry is missing or is not a
            // String; a tap resolves the picker's start folder off the main thread.
            PreferenceItem(
                R.drawable.ic_drive, stringResource(R.string.settings_automatic_upload_target), enabled = uploadEnabled,
                summary = model.entriesState.entries[UPLOAD_DIRECTORY]?.value as? String,
                onClick = { lifecycleScope.launch(Dispatchers.IO) { ResolveAutoUploadParentCoroutine(this@PreferencesFragment).runCoroutine(this) } },
            )
            PreferenceItem(
                R.drawable.ic_mobile_alt_regular_24dp, stringResource(R.string.settings_automatic_upload_sources), enabled = uploadEnabled,
                onClick = { startActivity(Intent(contextState.context, AutomaticUploadFromActivity::class.java)) },
            )
            PreferenceItem(
                R.drawable.ic_settings_black_white_24dp, stringResource(R.string.settings_automatic_upload_advanced), enabled = uploadEnabled,
                onClick = { model.navigation().navigateTo("advancedAutomaticUpload") },
            )
            PreferenceHeader(R.string.settings_header_display, isFirst = false)
            PreferenceItem(
                R.drawable.ic_layout_grid, stringResource(R.string.settings_navigation_bar),
                onClick = { model.navigation().navigateTo("navigationBar") },
            )
            PreferenceHeader(R.string.settings_header_account, isFirst = false)
            // About is a fragment pushed through Navigation, not one of this screen's Compose
            // routes.
            PreferenceItem(
                R.drawable.ic_information_black_white_24dp, stringResource(R.string.settings_about),
                onClick = { Navigation.from(this@PreferencesFragment).navigate(AboutFragment()) },
            )
            PreferenceItem(
                R.drawable.ic_clear_24dp, stringResource(R.string.settings_logout),
                onClick = { model.showLogoutDialog(contextState.context) },
            )
        }
    }

    /** While the shown folders are resynced: a bar that fills, then the row blinks once the sync is queued. */
    @Composable
    private fun SyncProgress(model: DriveSettingsViewModel) {
        // Returns before anything is remembered, so the animations start fresh each time a new
        // resync sets isSyncing.
        if (!model.isSyncing) return
        val progress = remember { Animatable(0f) }
        val highlight = MaterialTheme.colorScheme.secondaryContainer
        val background = MaterialTheme.colorScheme.surface
        // The blink starts at the surface color, the same as the screen behind the bar.
        val blink = remember { Animatable(background) }
        val delayState = rememberUpdatedState(SYNC_ANIMATION_MILLIS)
        // Keyed on Unit, so the animation runs once each time the bar appears and a recomposition
        // does not restart it; the colors are passed as their packed bits, converted to Long.
        LaunchedEffect(Unit) {
            runSuspend(ProgressAnimatable(progress), blink, background.value.toLong(), highlight.value.toLong(), this@PreferencesFragment, delayState)
        }
        // Passing progress as a lambda lets the bar read the animated value without recomposing
        // this function on every frame.
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.fillMaxWidth().background(blink.value).padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    /** A screen of choices that Back stores (CommitOnBack). */
    @Composable
    private fun ChoiceScreen(entries: @Composable (DriveSettingsViewModel) -> Unit) {
        val model = viewModel
        // Composed before the early return, so Back still commits while no entries are registered.
        CommitOnBack()
        // Once Back committed them, no choices are registered while the screen leaves
        if (model.stateHolder.entries.isEmpty()) return
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { entries(model) }
    }

    @Composable
    fun ShownFoldersScreen() = ChoiceScreen { model ->
        if (RootManager.getRootIdForType(SearchScopeType.Public) != "-1") {
            // A scope whose root id is "-1" gets no row; if both scopes have that id, the column
            // is empty but Back still commits.
            PreferenceChoiceEntry(R.drawable.ic_file_public_black_white_24dp, stringResource(R.string.settings_show_public_files), SYNC_PUBLIC, model)
        }
        if (RootManager.getRootIdForType(SearchScopeType.Shared) != "-1") {
            PreferenceChoiceEntry(R.drawable.ic_file_shared_black_white_24dp, stringResource(R.string.settings_show_shared_files), SYNC_SHARED, model)
        }
    }

    @Composable
    fun AutomaticUploadTypesScreen() = ChoiceScreen { model ->
        PreferenceChoiceEntry(R.drawable.icon_image, stringResource(R.string.settings_automatic_upload_images), UPLOAD_IMAGES, model)
        // Turning videos or audio on asks for the permission, and a refusal turns the entry back
        // off in the matching handler; images ask for nothing.
        PreferenceChoiceEntry(
            R.drawable.icon_video, stringResource(R.string.settings_automatic_upload_videos), UPLOAD_VIDEOS, model,
            onChange = { if (it) videoPermission.request() },
        )
        PreferenceChoiceEntry(
            R.drawable.icon_audio, stringResource(R.string.settings_automatic_upload_audio), UPLOAD_AUDIO, model,
            onChange = { if (it) audioPermission.request() },
        )
    }

    @Composable
    fun AdvancedAutoUploadScreen() {
        val model = viewModel
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PreferenceSwitchItem(
                R.drawable.ic_baseline_cloud_24, stringResource(R.string.settings_automatic_upload_wifi), UPLOAD_WAIT_FOR_WIFI, model,
                onChange = ScheduleSyncCallback,
            )
            // Offers every FileFilter value; changes go to DebugLogAction and are allowed only
            // while IsEnabledProvider returns true.
            PreferenceListItem(
                R.drawable.ic_time_black_white_24dp, stringResource(R.string.settings_automatic_upload_import_mode), UPLOAD_IMPORT_MODE,
                arrayOf<PreferenceOption>(*FileFilter.values()), model, onChange = DebugLogAction, canChange = IsEnabledProvider(this@PreferencesFragment),
            )
            // Only switching on asks for ACCESS_MEDIA_LOCATION; the stored value then comes from
            // handleAllowMediaLocationResult.
            PreferenceSwitchItem(
                R.drawable.ic_gallery_black_white_24dp, stringResource(R.string.settings_access_media_location), ACCESS_MEDIA_LOCATION, model,
                onChange = { if (it) mediaLocationPermission.request() }, addSetting = false,
            )
        }
    }

    @Composable
    fun NavigationBarScreen() {
        val model = viewModel
        // Receives a float from each layout pass of the drag container through FloatValueSetter.
        val barTop = remember { mutableFloatStateOf(0f) }
        Column(Modifier.fillMaxSize()) {
            PreferenceItem(R.drawable.ic_layout_grid, stringResource(R.string.settings_navigation_bar), summary = stringResource(R.string.settings_navigation_bar_summary))
            DragAndDropContainer(Modifier.onGloballyPositioned(FloatValueSetter(barTop))) {
                Column {
                    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // Each bar item is a drop target: a dropped BottomNavigationItem swaps
                        // places with the target, while a drop of the same navigation, or of
                        // anything that is not an item, is ignored.
                        model.navigationItems.forEach { item ->
                            DropTarget(onDrop = { dragged -> (dragged as? BottomNavigationItem)?.takeIf { !it.isSameNavigation(item) }?.let { model.swapItems(it, item) } }) { hovered ->
                                DragArea(item, dragContent = { NavBarSelectedContent(item, ITEM_WIDTH)() }) {
                                    // While something is dragged over the slot, hovered switches
                                    // it to the late selected look.
                                    if (hovered) NavBarSelectedLateContent(item, ITEM_WIDTH)() else NavBarUnselectedContent(item, ITEM_WIDTH)()
                                }
                            }
                        }
                    }
                    // Below the bar each item is also a row, and a tap runs ItemSelectAction for
                    // it.
                    model.navigationItems.forEach { item ->
                        PreferenceItem(item.icon, stringResource(item.title), onClick = ItemSelectAction(this@PreferencesFragment, item))
                    }
                }
            }
        }
    }

    @Composable
    fun NavigationBarSelectionScreen() {
        val model = viewModel
        // Without a selected item the screen draws nothing.
        val selected = model.selectedItem ?: return
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PreferenceHeader(R.string.settings_navigation_bar_selection)
            Row(Modifier.padding(start = 44.dp)) { NavBarUnselectedLateContent(selected, ITEM_WIDTH)() }
            // A tap swaps the selected bar item with this one and returns to the previous screen
            // in the same step.
            model.visibleItems.forEach { item ->
                PreferenceItem(item.icon, stringResource(item.title), onClick = {
                    model.swapItems(selected, item)
                    model.navigation().navigateBack()
                })
            }
        }
    }

    // The results of the permissions the screens ask for.

    fun handlePermissionToEnableAutomaticUploadResult(permission: PermissionRequest, result: PermissionRequest.Status) {
        // Only a grant moves on to the alert; after a refusal nothing further happens.
        if (result.isGrantedStatus) AutoUploadAlertLauncher(this)(true)
    }

    fun handlePermissionToEnableVideoResult(permission: PermissionRequest, result: PermissionRequest.Status) {
        // A refusal clears the videos choice that was just set, so the entry does not stay on
        // without the permission.
        if (!result.isGrantedStatus) viewModel.setBooleanPreference(UPLOAD_VIDEOS, false)
    }

    fun handlePermissionToEnableAudioResult(permission: PermissionRequest, result: PermissionRequest.Status) {
        if (!result.isGrantedStatus) viewModel.setBooleanPreference(UPLOAD_AUDIO, false)
    }

    fun handleAllowMediaLocationResult(permission: PermissionRequest, result: PermissionRequest.Status) {
        // Stores the grant result itself, so the setting is true only after the permission has
        // been granted.
        DriveSettings.putPreference(ACCESS_MEDIA_LOCATION, result.isGrantedStatus)
    }

    /** The folder choice's parent, the folder it opens on (as the import's choice does): the upload's target folder, else the private root. */
    suspend fun resolveAutoUploadParent(): FileInfoParentId? {
        val dao = ServiceLocator.database().fileInfoDao
        val rootId = RootManager.getRootIdForType(SearchScopeType.Private)
        // Example: with no target set the setting is "", which becomes "/", so the private root's
        // row is loaded.
        val directory = DriveSettings.getString(UPLOAD_DIRECTORY).ifEmpty { "/" }
        // A target whose row is missing also falls back to "/"; null comes back only when even the
        // root has no row.
        return (dao.loadByDirectory(rootId, directory) ?: dao.loadByDirectory(rootId, "/"))?.let { FileInfoParentId(it.id) }
    }

    /** The folder that [intent], the folder choice's result, names. */
    suspend fun resolveDirectoryInfo(intent: Intent): FileInfo =
        requireNotNull(ServiceLocator.database().fileInfoDao.loadById(intent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", 0))) { "picked folder not found" }

    /**
     * The keys are DriveSettings preference names, used here directly and through the view model.
     */
    companion object {
        private const val SYNC_ONLY_WIFI = "com.calralia.drive.model.Settings.mSyncOnlyInWifi"
        private const val SYNC_PUBLIC = "com.calralia.drive.model.Settings.mSyncPublicFiles"
        private const val SYNC_SHARED = "com.calralia.drive.model.Settings.mSyncSharedFiles"
        private const val UPLOAD_ENABLED = "com.calralia.drive.model.Settings.mAutomaticUploadEnabled"
        private const val UPLOAD_DIRECTORY = "com.calralia.drive.model.Settings.mAutomaticUploadDirectory"
        private const val UPLOAD_WAIT_FOR_WIFI = "com.calralia.drive.model.Settings.mAutomaticUploadWaitForWifi"
        private const val UPLOAD_IMPORT_MODE = "com.calralia.drive.model.Settings.mAutomaticUploadImportMode"
        private const val UPLOAD_IMAGES = "com.calralia.drive.model.Settings.mAutomaticUploadTypesImages"
        private const val UPLOAD_VIDEOS = "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo"
        private const val UPLOAD_AUDIO = "com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio"
        private const val ACCESS_MEDIA_LOCATION = "com.calralia.drive.model.Settings.mAccessMediaLocation"
        /**
         * Reaches runSuspend through rememberUpdatedState.
         */
        private const val SYNC_ANIMATION_MILLIS = 1000L
        /**
         * The width handed to each navigation bar item's content.
         */
        private const val ITEM_WIDTH = 64f

        /** How long the resync's progress bar takes to fill, in milliseconds. */
        @JvmStatic
        fun readDelay(state: State<Long>): Long = state.value

        @JvmStatic
        fun getSliderValue(state: MutableFloatState): Float = state.floatValue

        @JvmStatic
        fun setSliderValue(state: MutableFloatState, value: Float) {
            state.floatValue = value
        }

        /** The current entry of a screen's back stack. */
        @JvmStatic
        fun createNavController(state: State<NavBackStackEntry>): NavBackStackEntry = state.value
    }
}

/** The resync's progress bar: [animateTo] fills it in the given milliseconds. */
class ProgressAnimatable(private val animatable: Animatable<Float, AnimationVector1D>) {
    /**
     * Starts from the current value, 0 as SyncProgress creates it, and reaches 1f with tween's
     * default easing.
     */
    suspend fun animateTo(durationMillis: Int) {
        animatable.animateTo(1f, tween(durationMillis))
    }
}

/** The blink of the resynced row's background. */
typealias RefreshAction = Animatable<Color, androidx.compose.animation.core.AnimationVector4D>

/** Marks the resync of the shown folders as ended. */
fun DriveSettingsViewModel.setSyncing(syncing: Boolean) {
    // Once the flag is false, SyncProgress draws nothing and the shown folders row is enabled
    // again the next time they are composed.
    isSyncing = syncing
}
