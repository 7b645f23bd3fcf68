/*
 * onCreate builds a ViewPager2 over a FileListViewModel, picks the view model's loader pair from
 * the intent's mode, and reloads it. The adapter's callbacks link zooming, tapping, removal and
 * playback to the pager and toolbar. A one-shot data observer jumps to the started file once it is
 * inserted. Both the toolbar's menu item and the BottomSheetEvent subscription act on the file of
 * the current page.
 */
package com.calralia.drive.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.sheet.FileBottomSheetFragment
import app.ui.sheet.FileCount
import app.ui.sheet.FileSheetFragment
import com.calralia.drive.R
import events.BottomSheetEvent
import model.FileInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.gallery.GalleryAdapter
import app.ui.binding.PagerScreenBinding
import base.BaseActivity
import drive.filelist.FileListViewModel
import drive.loaders.DefaultLoader
import drive.loaders.ViewModelLoader
import recent.RecentFilesSource
import recent.RecentItemFilter

/** Shows the images and videos of a [GalleryMode] list full screen, one per page. */
class GalleryActivity : BaseActivity() {

    override val subscribes = true

    /** The list whose items the gallery pages through. */
    enum class GalleryMode { IMAGES, RECENT }

    private val viewModel: FileListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PagerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pager = binding.pager
        val adapter = GalleryAdapter(
            pager,
            viewModel,
            onZoomed = { _, scale -> pager.isUserInputEnabled = scale <= 1f },
            onRemoved = { if (viewModel.isEmpty()) finish() },
            onClicked = { binding.toolbar.isVisible = !binding.toolbar.isVisible },
            onPlay = { pager.setCurrentItem(pager.currentItem + 1, true) },
        )
        pager.adapter = adapter
        // opens on the tapped file once the list holds it
        val startId = intent.getIntExtra(EXTRA_FILE_INFO_ID, -1)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Searches the current list on every insertion and stays registered until the id
                // is found, so later inserts still get a chance. Example: if id 42 lands at index
                // 3, the pager jumps to page 3 without animation. The observer is then removed so
                // later inserts don't pull it back.
                val index = (0 until viewModel.differ.size()).firstOrNull { viewModel.differ.get(it).id == startId } ?: return
                pager.setCurrentItem(index, false)
                adapter.unregisterAdapterDataObserver(this)
            }
        })
        binding.toolbar.menu.add(R.string.sheet_actions).setOnMenuItemClickListener {
            // currentFile is null on an empty list, and then no sheet opens.
            currentFile()?.let {
                FileSheetFragment.create(it, FileBottomSheetFragment::class.java, FileCount.Gallery).show(supportFragmentManager, "sheet")
            }
            true
        }
        this.pager = pager
        // Set before the load state and reload, so the first load's list updates already reach the
        // adapter.
        viewModel.listCallback = adapter.diffCallback
        // A missing extra means IMAGES. A name that is no GalleryMode makes valueOf throw
        // IllegalArgumentException.
        viewModel.loadState = when (GalleryMode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: GalleryMode.IMAGES.name)) {
            GalleryMode.IMAGES -> FileListViewModel.LoadState(DefaultLoader(), ViewModelLoader(viewModel))
            GalleryMode.RECENT -> FileListViewModel.LoadState(RecentFilesSource(), RecentItemFilter(viewModel))
        }
        viewModel.reload()
    }

    /**
     * Assigned in onCreate; reading it earlier, through currentFile, throws.
     */
    private lateinit var pager: ViewPager2

    /** The file of the page shown. */
    fun currentFile(): FileInfo? = pager.currentItem.takeIf { it < viewModel.differ.size() }?.let { viewModel.differ.get(it) }

    /** The action sheet's choice, on the file it names; "show in folder" hands the folder back to MainActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomSheetEvent(event: BottomSheetEvent) {
        // Only file actions that carry a file are performed here; every other event is ignored.
        if (event.isFileAction() && event.fileInfo != null) event.performAction(findViewById<android.view.View>(android.R.id.content)!!)
    }

    companion object {
        /** The [GalleryMode] name the gallery is started with. */
        const val EXTRA_MODE = "EXTRA_GALLERY_MODE"
        /**
         * Holds the id of the file the gallery opens on, read with -1 as the default.
         */
        const val EXTRA_FILE_INFO_ID = "com.calralia.drive.intent.Extra.FILE_INFO_ID"

        /** The gallery of the [mode] list, opened on [file]. */
        fun createIntent(context: Context, mode: GalleryMode, file: FileInfo): Intent =
            Intent(context, GalleryActivity::class.java).putExtra(EXTRA_MODE, mode.name).putExtra(EXTRA_FILE_INFO_ID, file.id)
    }
}
