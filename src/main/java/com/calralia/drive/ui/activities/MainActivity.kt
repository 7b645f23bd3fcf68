package com.calralia.drive.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.deeplink.ActionQueueKt
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.deeplink.BottomNavigationItem
import app.deeplink.BottomNavigationKt
import app.deeplink.DeepLink
import app.preferences.NavigationArgs
import app.preferences.NavigationCallback
import app.preferences.StartScreen
import app.review.InAppReview
import app.ui.binding.DrawerMainBinding
import com.calralia.drive.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import model.FileInfo
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.drive.QuotaUtilsKt
import app.drive.getClipData
import app.store.Store
import app.drive.getClipUris
import app.ui.sheet.BaseFileFragment
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import events.BottomSheetAction
import events.BottomSheetEvent
import actions.FileCount as GuardAction
import app.drive.ErrorMessages
import app.ralvanor.RalvaNor
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity
import com.calralia.drive.ui.activities.dialogs.InfoStoreDownload
import events.ErrorEvent
import events.OpenFileEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The main screen: the DeepLink destination StartActivity, a shortcut or a result hands over, in the drawer
 * layout with its toolbar, the drawer's list of every screen and each screen's bottom navigation.
 */
class MainActivity : AppCompatActivity() {
    private val menuItemVisibility = mutableMapOf<Int, Boolean>()
    private lateinit var binding: DrawerMainBinding
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var screen: DeepLink.RootScreen? = null

    /** The add sheet's photo and scan (BottomSheetAction.AddPhotoFromCamera and ScanDocument): see [PhotoCapture]. */
    lateinit var photoCapture: PhotoCapture
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoCapture = PhotoCapture(this)
        binding = DrawerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navigationMenu.toolbar)
        setUpDrawer()
        supportFragmentManager.registerFragmentLifecycleCallbacks(bottomNavigation, false)
        if (savedInstanceState == null) {
            show(DeepLink.extractAndConsume(intent) ?: DeepLink.fromStartScreen(StartScreen.PRIVATE))
            // the store review that OXDrive prepared, if any, starts over this screen once it shows, once a run
            if (InAppReview.INSTANCE.shouldRequestReview()) InAppReview.INSTANCE.launchReview(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // what was queued on this screen while it was away, such as the camera's error dialog
        ActionQueueKt.runPendingActions(this)
    }

    /** The drawer lists every screen; the toolbar's button opens it, and Back closes it first. */
    private fun setUpDrawer() {
        val navigationView = binding.toolbar.navigationView
        DeepLink.RootScreen.entries.forEach {
            navigationView.menu.add(if (it.isRoot) 0 else 1, it.menuId, 0, it.titleResId).setIcon(it.iconResId).isCheckable = true
        }
        navigationView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout?.closeDrawers()
            DeepLink.RootScreen.entries.firstOrNull { it.menuId == item.itemId }?.let { open(it) }
            true
        }
        val drawer = binding.drawerLayout ?: return
        drawerToggle = ActionBarDrawerToggle(this, drawer, binding.navigationMenu.toolbar, R.string.drawer_open, R.string.drawer_close)
            .also { drawer.addDrawerListener(it); it.syncState() }
        val closeDrawer = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = drawer.closeDrawers()
        }
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // added again on each opening, so it comes before the screens' own Back handling
                closeDrawer.remove()
                onBackPressedDispatcher.addCallback(this@MainActivity, closeDrawer)
                closeDrawer.isEnabled = true
            }

            override fun onDrawerClosed(drawerView: View) {
                closeDrawer.isEnabled = false
            }
        })
    }

    /** Fills the bottom navigation of each screen that has one with the chosen items, the current one checked. */
    private val bottomNavigation = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            val view = v.findViewById<BottomNavigationView>(R.id.bottom_navigation) ?: return
            val items: List<BottomNavigationItem> = DriveSettings.getBottomNavigationItems()
            BottomNavigationKt.setItems(view, items, bottomTargets.entries.firstOrNull { it.value == screen }?.key)
            view.setOnItemSelectedListener { item ->
                items.firstOrNull { it.id == item.itemId }?.let { bottomTargets[it.navigationId] }?.let { open(it) }
                true
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeepLink.extractAndConsume(intent)?.let(::show)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            DeepLink.extractAndConsume(data)?.let(::show)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // after the screens' menu providers, which would show their items again
        return super.onPrepareOptionsMenu(menu).also { menuItemVisibility.forEach { (id, visible) -> menu.findItem(id)?.isVisible = visible } }
    }

    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        menuItemVisibility[itemId] = visible
        invalidateOptionsMenu()
    }

    /** Turns the toolbar's drawer button towards a back arrow, from 0 (drawer) to 1 (arrow). */
    fun setTransition(progress: Float) {
        drawerToggle?.drawerArrowDrawable?.progress = progress
    }

    /** Opens the folder that holds [fileInfo]. */
    fun navigateToFile(fileInfo: FileInfo) = show(folderLink(fileInfo))

    /** Opens the folder browser of [fileInfo]'s root at that folder, as a search hit does. */
    fun navigateToSearchResult(fileInfo: FileInfo) =
        show(folderScreen(fileInfo), NavigationArgs.FACTORY.forSearch(fileInfo).arguments)

    private fun open(screen: DeepLink.RootScreen) = show(DeepLink(screen))

    /** A directory link with a folder reaches the browser as its arguments, or moves the browser showing. */
    private fun show(deepLink: DeepLink) {
        val shown = supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (deepLink.screen == screen && shown is NavigationCallback && deepLink.hasRootAndPath()) {
            shown.openDeepLink(deepLink)
            return
        }
        val arguments = if (deepLink.isNotDirectory() || !deepLink.hasRootAndPath()) deepLink.getNavArguments()
        else NavigationArgs.FACTORY.fromDeepLink(deepLink).arguments
        show(deepLink.screen, arguments)
    }

    private fun show(screen: DeepLink.RootScreen, arguments: List<*>?) {
        this.screen = screen
        // what a screen set of the toolbar's menu (MainActivityNavigator) is its own
        menuItemVisibility.clear()
        val destination = DeepLink(screen).createDestination()
        arguments?.let { destination.arguments = bundleOf(*it.map { (it as Pair<*, *>).first as String to it.second }.toTypedArray()) }
        title = getString(screen.titleResId)
        binding.toolbar.navigationView.setCheckedItem(screen.menuId)
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentFrame, destination)
            .commit()
    }

    companion object {
        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"

        /** The screen each bottom navigation target opens (BottomNavigationItem's catalogue). */
        private val bottomTargets = mapOf(
            R.id.my_drive to DeepLink.RootScreen.DIRECTORY_PRIVATE,
            R.id.favorite to DeepLink.RootScreen.FAVORITES,
            R.id.bottom_navigation_item2 to DeepLink.RootScreen.IMAGES,
            R.id.offline_files to DeepLink.RootScreen.OFFLINE,
            R.id.recents to DeepLink.RootScreen.TIMELINE,
            R.id.recent_files to DeepLink.RootScreen.RECENTLY,
            R.id.trash to DeepLink.RootScreen.TRASH,
            R.id.shares to DeepLink.RootScreen.SHARED,
        )

        /** The MainActivity that [fragment] is attached to. */
        @JvmStatic
        fun from(fragment: Fragment): MainActivity = fragment.requireActivity() as MainActivity

        /** A result intent that makes MainActivity open the folder holding [fileInfo]. */
        @JvmStatic
        fun createNavigateIntent(fileInfo: FileInfo): Intent = Intent().putExtra(EXTRA_DEEPLINK, folderLink(fileInfo))

        private fun folderScreen(fileInfo: FileInfo) = when (RootManager.getRootType(fileInfo.rootId)) {
            SearchScopeType.Public -> DeepLink.RootScreen.DIRECTORY_PUBLIC
            SearchScopeType.Shared -> DeepLink.RootScreen.DIRECTORY_SHARED
            else -> DeepLink.RootScreen.DIRECTORY_PRIVATE
        }

        private fun folderLink(fileInfo: FileInfo): DeepLink =
            DeepLink(folderScreen(fileInfo), mapOf("rootId" to fileInfo.rootId, "path" to fileInfo.directory))
    }

    private var actionMode: ActionMode? = null

    /** Whether a contextual action mode is showing. */
    fun isActionModeActive(): Boolean = actionMode != null

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
        if (actionMode === mode) actionMode = null
    }

    /** Refreshes the title and menu of the action mode showing. */
    fun invalidateActionMode() {
        actionMode?.invalidate()
    }

    /** Ends the action mode showing, if any. */
    fun finishActionMode() {
        actionMode?.finish()
    }

    // The file action sheet and the add sheet post their choice (BottomSheetEvent); it is performed here, on the
    // file it names, or in the folder the shown list is in.
    private val mediaPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) importInto(uris)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // the quota a copy checks (InsufficientQuotaDialogActivity) is the server's
        QuotaUtilsKt.refreshQuota(Store.default)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomSheetEvent(event: BottomSheetEvent) {
        if (event.isFileAction()) {
            // the trash's own sheet posts Restore and Delete without a file, for TrashFragment
            val content = findViewById<android.view.View>(android.R.id.content)!!
            if (event.fileInfo != null) {
                // edit in browser's openFile blocks until the server answers, and the answer comes through this thread: it runs on another
                if (event.state == BottomSheetAction.EditBrowser) lifecycleScope.launch(Dispatchers.IO) { event.performAction(content) }
                else event.performAction(content)
            }
            return
        }
        val folder = shownFolder() ?: return
        when (event.state) {
            BottomSheetAction.AddFolder -> startActivity(Intent(this, SetNameDialogActivity::class.java)
                .putExtra(SetNameDialogActivity.DESCRIPTOR_KEY, SetNameDialogActivity.Descriptor(folder.id)))
            BottomSheetAction.AddFiles -> startActivity(Intent(this, ImportDialogActivity::class.java)
                .setAction("com.calralia.drive.UPLOAD_FILE").putExtra(EXTRA_PARENT_ID, folder.id))
            BottomSheetAction.AddImages -> mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            BottomSheetAction.AddVideos -> mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
            BottomSheetAction.Paste -> importInto(getClipUris(getClipData()))
            BottomSheetAction.AddPhotoFromCamera -> photoCapture.takePhoto(folder.id)
            BottomSheetAction.ScanDocument -> photoCapture.scanDocument(folder.id)
            BottomSheetAction.AddNote -> startActivity(Intent(this, TextEditorActivity::class.java).putExtra(EXTRA_PARENT_ID, folder.id))
            else -> Timber.i("no screen for ${event.state} in this build")
        }
    }

    /** A failed download or Guard operation (DownloadDialogActivity, InfostoreDownloadDialogActivity, RalvaNor) says why. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onErrorEvent(event: ErrorEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        ErrorMessages.showErrorSnackbar(binding.root, event.error.getMessage(this), R.string.errorunknown, null, event.error.getDisplayCode())
    }

    /** Guard accepted the password (GuardLoginDialogActivity): the file is decrypted, or its decrypted copy opened. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOpenFileEvent(event: OpenFileEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        when (event.action) {
            GuardAction.Decrypt -> RalvaNor.showDecryptSnackbar(event, binding.root)
            GuardAction.OpenEncrypted -> with(FileActionDialogActivity) {
                startForInfoStore(FileActionDialogActivity.Action.OPEN_ENCRYPTED, 
                    InfoStoreDownload(event.entry.id, event.entry.folder, event.fileInfo.size, event.fileInfo.name!!, null, event.token))
            }
        }
    }

    /** The folder of the list shown, where the add sheet's choices go. */
    private fun shownFolder(): FileInfo? =
        supportFragmentManager.fragments.filterIsInstance<BaseFileFragment>().firstOrNull { it.isVisible }?.currentFolder()

    private fun importInto(uris: List<Uri>) {
        val folder = shownFolder() ?: return
        startActivity(with(ImportDialogActivity) { Intent(this@MainActivity, ImportDialogActivity::class.java).withUris(uris) }
            .putExtra(EXTRA_PARENT_ID, folder.id))
    }
}

private const val EXTRA_PARENT_ID = "com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID"
