package com.calralia.drive.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.deeplink.ActionQueueKt
import app.deeplink.DeepLink
import app.preferences.StartScreen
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/** The main screen: shows the DeepLink destination StartActivity, a shortcut or a result hands over. */
class MainActivity : AppCompatActivity() {
    private val menuItemVisibility = mutableMapOf<Int, Boolean>()

    /** The add sheet's photo and scan (BottomSheetAction.AddPhotoFromCamera and ScanDocument): see [PhotoCapture]. */
    lateinit var photoCapture: PhotoCapture
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoCapture = PhotoCapture(this)
        if (savedInstanceState == null) {
            show(DeepLink.extractAndConsume(intent) ?: DeepLink.fromStartScreen(StartScreen.PRIVATE))
        }
    }

    override fun onResume() {
        super.onResume()
        // what was queued on this screen while it was away, such as the camera's error dialog
        ActionQueueKt.runPendingActions(this)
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
        menuItemVisibility.forEach { (id, visible) -> menu.findItem(id)?.isVisible = visible }
        return super.onPrepareOptionsMenu(menu)
    }

    fun setMenuItemVisible(itemId: Int, visible: Boolean) {
        menuItemVisibility[itemId] = visible
        invalidateOptionsMenu()
    }

    /** Opens the folder that holds [fileInfo]. */
    fun navigateToFile(fileInfo: FileInfo) = show(folderLink(fileInfo))

    private fun show(deepLink: DeepLink) {
        val destination = deepLink.createDestination()
        deepLink.getNavArguments()?.let { destination.arguments = bundleOf(*it.toTypedArray()) }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, destination)
            .commit()
    }

    companion object {
        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"

        /** The MainActivity that [fragment] is attached to. */
        @JvmStatic
        fun from(fragment: Fragment): MainActivity = fragment.requireActivity() as MainActivity

        /** A result intent that makes MainActivity open the folder holding [fileInfo]. */
        @JvmStatic
        fun createNavigateIntent(fileInfo: FileInfo): Intent = Intent().putExtra(EXTRA_DEEPLINK, folderLink(fileInfo))

        private fun folderLink(fileInfo: FileInfo): DeepLink {
            val screen = when (RootManager.getRootType(fileInfo.rootId)) {
                SearchScopeType.Public -> DeepLink.RootScreen.DIRECTORY_PUBLIC
                SearchScopeType.Shared -> DeepLink.RootScreen.DIRECTORY_SHARED
                else -> DeepLink.RootScreen.DIRECTORY_PRIVATE
            }
            return DeepLink(screen, mapOf("rootId" to fileInfo.rootId, "path" to fileInfo.directory))
        }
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
            if (event.fileInfo != null) event.performAction(findViewById<android.view.View>(android.R.id.content)!!)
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
            else -> Timber.i("no screen for ${event.state} in this build")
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
