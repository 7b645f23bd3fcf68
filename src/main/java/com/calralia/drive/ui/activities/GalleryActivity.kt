package com.calralia.drive.ui.activities

import android.os.Bundle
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
        viewModel.listCallback = adapter.diffCallback
        viewModel.loadState = when (GalleryMode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: GalleryMode.IMAGES.name)) {
            GalleryMode.IMAGES -> FileListViewModel.LoadState(DefaultLoader(), ViewModelLoader(viewModel))
            GalleryMode.RECENT -> FileListViewModel.LoadState(RecentFilesSource(), RecentItemFilter(viewModel))
        }
        viewModel.reload()
    }

    companion object {
        /** The [GalleryMode] name the gallery is started with. */
        const val EXTRA_MODE = "EXTRA_GALLERY_MODE"
    }
}
