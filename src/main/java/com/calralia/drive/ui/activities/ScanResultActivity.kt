package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActionQueueKt
import app.gallery.ScanResultAdapter
import app.scan.capture.ScanCaptureLauncher
import base.BaseActivity
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.Companion.withUris

/**
 * Scans a document into a folder: takes a photo of each page (ScanCaptureLauncher: camera, then the crop), lists
 * the cropped pages, and uploads them into the folder given by [EXTRA_PARENT_ID] through the import dialog.
 * Tapping a page crops it again; the tile after the pages takes the next one.
 */
class ScanResultActivity : BaseActivity() {

    private val viewModel: PageViewModel by viewModels()
    private lateinit var adapter: ScanResultAdapter
    private lateinit var scanner: ScanCaptureLauncher
    private val upload = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        scanner.deleteAll()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the camera's and the crop's results are registered here: before the screen starts, once it has a context
        scanner = ScanCaptureLauncher(this, ::onPageScanned, ::onScanCancelled)
        setContentView(R.layout.scan_result)
        setTitle(R.string.scan_title)
        setupToolbar()
        adapter = ScanResultAdapter(viewModel, { position: Int -> recrop(position) }, { takePage(viewModel.pageCount + 1) })
        requireViewById<RecyclerView>(R.id.scanPages).also {
            it.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.fileGridColumnCount))
            it.adapter = adapter
        }
        requireViewById<Button>(R.id.scanUploadButton).setOnClickListener { uploadPages() }
        if (savedInstanceState == null) takePage(1)
    }

    private fun takePage(page: Int) {
        ActionQueueKt.enqueueAction(this) { scanner.startCamera(page) }
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) ActionQueueKt.runPendingActions(this)
    }

    private fun recrop(position: Int) {
        val page = viewModel.pages[position]
        scanner.startCropping(viewModel.getPageNumber(position), page.source)
    }

    private fun onPageScanned(source: Uri, result: Uri) {
        viewModel.put(scanner.session.page, source, result)
        adapter.notifyDataSetChanged()
    }

    private fun onScanCancelled() {
        if (viewModel.pageCount == 0) finish()
    }

    private fun uploadPages() {
        if (viewModel.pageCount == 0) return
        val import = Intent(this, ImportDialogActivity::class.java)
            .withUris(viewModel.pages.map { it.uri })
        if (intent.hasExtra(EXTRA_PARENT_ID)) import.putExtra(EXTRA_PARENT_ID, intent.getIntExtra(EXTRA_PARENT_ID, 0))
        upload.launch(import)
    }

    /** The scanned pages, in page order; the last one scanned is selected. */
    class PageViewModel : ViewModel() {

        class Page(val source: Uri, val uri: Uri)

        private val pageList = mutableListOf<Page>()
        private var selected = -1

        val pages: List<Page> get() = pageList

        val pageCount: Int get() = pageList.size

        fun getPageNumber(position: Int): Int = position + 1

        fun isSelected(position: Int): Boolean = position == selected

        /** Puts the crop [result] of [source] as page [page] (from 1): a new page after the last, or in place of one. */
        fun put(page: Int, source: Uri, result: Uri) {
            val index = (page - 1).coerceIn(0, pageList.size)
            if (index == pageList.size) pageList.add(Page(source, result)) else pageList[index] = Page(source, result)
            selected = index
        }
    }

    companion object {
        /** The id of the folder the pages go into (FileInfo id); without it they go into the import's default folder. */
        const val EXTRA_PARENT_ID = "com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID"

        fun createIntent(context: Context, parentId: Int?): Intent =
            Intent(context, ScanResultActivity::class.java).apply { if (parentId != null) putExtra(EXTRA_PARENT_ID, parentId) }
    }
}
