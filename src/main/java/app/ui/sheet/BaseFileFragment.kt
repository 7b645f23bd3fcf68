/*
 * Shows one list of files in a RecyclerView and sends taps, long presses and row menu buttons to
 * the matching screen or sheet. Subclasses supply the title, root id, adapter, load state and
 * optional empty texts, gallery mode, menu and folder. onViewCreated connects the adapter to
 * FileListViewModel through its SortedList callback, then starts the first reload. Selection lives
 * in the view model: a long press starts an ActionMode whose one item sends the selected ids to
 * DeleteOrCancelDialogActivity, and ending the mode clears the selection. onDestroyView detaches
 * the callback and the binding.
 */
package app.ui.sheet

import actions.TimelineEvent
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.deeplink.DeepLink
import app.gallery.BaseFileAdapter
import app.preferences.AddBottomSheetFragment
import app.ui.binding.FilesScreenBinding
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.GalleryActivity
import com.calralia.drive.ui.activities.MainActivity
import com.calralia.drive.ui.activities.dialogs.DeleteOrCancelDialogActivity
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity
import com.calralia.drive.ui.activities.dialogs.GuardLoginDialogActivity
import drive.filelist.FileListViewModel
import drive.settings.DriveSettings
import model.FileInfo

/**
 * A screen listing files from [createLoadState] in the adapter from [createAdapter], in the
 * display mode stored under [getDisplayModeKey].
 */
abstract class BaseFileFragment : BaseSheet(), BaseFileAdapter.ItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in its getter.
     */
    private var _binding: FilesScreenBinding? = null
    val binding: FilesScreenBinding
        get() = _binding!!

    val viewModel: FileListViewModel by viewModels()

    protected abstract fun getTitleResId(): Int

    protected abstract fun getRootId(): String

    protected abstract fun getDisplayModeKey(): String

    protected abstract fun getSortOrder(): Int

    protected abstract fun saveSortOrder(sortOrder: Int)

    protected abstract fun getRootScreen(): DeepLink.RootScreen

    protected abstract fun createAdapter(): BaseFileAdapter

    protected abstract fun createLoadState(): FileListViewModel.LoadState

    /** The display mode used until one is stored: 0 rows, 1 grid. */
    protected open fun getDisplayMode(): Int = 0

    protected open fun getIconResId(): Int = 0

    protected open fun getEmptyTitleResId(): Int = 0

    protected open fun getEmptyMessageResId(): Int? = null

    protected open fun getActionTitleRes(): Int? = null

    protected open fun getGalleryMode(): GalleryActivity.GalleryMode? = null

    protected open fun getMenuResId(): Int = 0

    /** The folder the list shows, where the add sheet's choices go; null where the list is no folder. */
    open fun currentFolder(): FileInfo? = null

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.files_screen, container, false).also { _binding = FilesScreenBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(getTitleResId())
        val adapter = createAdapter()
        // The stored int is used as an index into ViewType, so a stored 1 selects the second
        // constant, the grid per getDisplayMode's comment; the subclass default applies only until
        // a value is saved under the key.
        adapter.viewType = BaseFileAdapter.ViewType.values()[DriveSettings.getInt(getDisplayModeKey(), getDisplayMode())]
        binding.recyclerFiles.layoutManager = adapter.createLayoutManager()
        binding.recyclerFiles.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        viewModel.listCallback = adapter.callback as SortedList.Callback<FileInfo>
        if (getEmptyTitleResId() != 0) binding.emptyTitle.setText(getEmptyTitleResId())
        getEmptyMessageResId()?.let { binding.emptyMessage.setText(it) }
        showEmpty(adapter)
        // Only these three events can change the row count, so only they re-check the empty texts;
        // item changes and moves leave the count as it was.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty(adapter)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = showEmpty(adapter)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty(adapter)
        })
        binding.swipeRefresh.setOnRefreshListener {
            SyncScheduler.requestSync(getRootId())
            viewModel.reload()
            // The spinner is hidden at once rather than when the sync or reload finishes.
            binding.swipeRefresh.isRefreshing = false
        }
        if (getMenuResId() != 0) {
            // Tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view is
            // resumed and is removed with it; returning false leaves item handling to other
            // handlers.
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = menuInflater.inflate(getMenuResId(), menu)

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        binding.fabUpload.setOnClickListener {
            // Screens with no folder keep the default null, so the button does nothing there.
            currentFolder()?.let { showSheet(it, AddBottomSheetFragment::class.java) }
        }
        // This comes last, after the callback and observer are in place, so the first reload finds
        // the adapter already wired to receive its rows.
        viewModel.loadState = createLoadState()
        viewModel.reload()
    }

    /** The empty texts show only while the list has no rows. */
    private fun showEmpty(adapter: BaseFileAdapter) {
        val empty = adapter.itemCount == 0
        binding.emptyTitle.isVisible = empty
        binding.emptyMessage.isVisible = empty && getEmptyMessageResId() != null
    }

    /** A folder opens in MainActivity's browser, an image of a gallery list in the gallery, a file in FileActionDialogActivity. */
    override fun onItemClick(view: View, file: FileInfo) {
        // The order of checks matters: a folder always navigates, and media reaches the gallery
        // only on screens with a gallery mode. For example, "clip.mp4" with content type
        // "video/mp4" on a screen whose mode is null falls through to the final open branch.
        val galleryMode = getGalleryMode()
        if (file.isFolder) {
            (requireActivity() as MainActivity).navigateToFile(file)
        } else if (galleryMode != null && (file.isImage() || file.contentType?.startsWith("video/") == true)) {
            // Started on the activity, so the result comes back to the activity's onActivityResult
            // with GALLERY_REQUEST, not to this fragment.
            @Suppress("DEPRECATION")
            requireActivity().startActivityForResult(GalleryActivity.createIntent(requireContext(), galleryMode, file), GALLERY_REQUEST)
        } else if (file.name?.endsWith(".pgp") == true) {
            // a Guard file opens after its password (MainActivity.onOpenFileEvent)
            with(GuardLoginDialogActivity) { requireContext().start(actions.FileCount.OpenEncrypted, file) }
        } else {
            with(FileActionDialogActivity) { requireContext().startForFileInfo(FileActionDialogActivity.Action.OPEN, file) }
        }
    }

    /** Starts selecting, with [file] selected: the action mode deletes the selected files. */
    override fun onItemLongClick(view: View, file: FileInfo) {
        // Checked before isEnabled is set, so a long press during an existing selection adds a
        // file without starting a second action mode.
        if (!viewModel.isEnabled) requireActivity().startActionMode(selectionMode)
        viewModel.isEnabled = true
        viewModel.setSelected(file, true)
        // Every row is redrawn because entering selection mode changes how all rows show their
        // selection state.
        binding.recyclerFiles.adapter?.notifyDataSetChanged()
        (activity as? MainActivity)?.invalidateActionMode()
    }

    /**
     * The mode adds one menu item, so any item click is taken as delete.
     */
    private val selectionMode = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.add(R.string.dialog_button_delete)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Recomputed each time the mode is invalidated, so the title follows the selected
            // count.
            mode.title = getString(R.string.trash_selected_count, viewModel.selectedIds().size)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            startActivity(Intent(requireContext(), DeleteOrCancelDialogActivity::class.java)
                .putExtra("com.calralia.drive.intent.Extra.FILE_INFO_IDS", viewModel.selectedIds())
                .putExtra("com.calralia.drive.intent.Extra.ACTION", TimelineEvent.Delete.toString()))
            // Finishing runs onDestroyActionMode, which clears the selection once the ids have
            // been copied into the intent.
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            viewModel.isEnabled = false
            viewModel.clearSelection()
            // Uses _binding rather than binding, so when the view is already gone this does
            // nothing instead of throwing.
            _binding?.recyclerFiles?.adapter?.notifyDataSetChanged()
        }
    }

    /** The row's menu button: the file's action sheet. */
    override fun onItemChecked(file: FileInfo) =
        showSheet(file, FileBottomSheetFragment::class.java, if (currentFolder() != null) FileCount.Folder else FileCount.VirtualFolder)

    /**
     * The default parent is Folder, as used by the upload button; onItemChecked passes
     * VirtualFolder when the screen has no current folder.
     */
    private fun showSheet(file: FileInfo, sheet: Class<out FileSheetFragment>, parent: FileCount = FileCount.Folder) =
        FileSheetFragment.create(file, sheet, parent).show(parentFragmentManager, sheet.simpleName)

    override fun onItemSelected(view: View, file: FileInfo, isSelected: Boolean) {
        viewModel.setSelected(file, isSelected)
        (activity as? MainActivity)?.invalidateActionMode()
    }

    private companion object {
        /**
         * Request code the host activity receives when GalleryActivity returns a result.
         */
        const val GALLERY_REQUEST = 7
    }

    override fun onDestroyView() {
        // Clears the callback so the view model no longer calls into the adapter of a destroyed
        // view.
        viewModel.listCallback = null
        _binding = null
        super.onDestroyView()
    }
}
