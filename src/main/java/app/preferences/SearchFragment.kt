/*
 * Shows a search box over a list of matching files, searching inside one root. The root comes from
 * the fragment arguments, or the private root when none is given. Each edit of the box calls the
 * view model's search. The adapter's sorted-list callback is handed to the view model, so its
 * results reach the RecyclerView. The `searching` flag switches between the loading indicator, the
 * empty layout and the list. The callback and binding are cleared again in onDestroyView.
 */
package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.gallery.BaseFileAdapter
import app.gallery.DefaultFilesAdapter
import app.search.SearchViewModel
import app.ui.binding.SearchListBinding
import app.ui.sheet.BaseSheet
import com.calralia.drive.ui.activities.MainActivity
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity
import drive.settings.RootManager
import drive.settings.SearchScopeType
import model.FileInfo

/**
 * Search screen; its arguments are "argumentsConfig" (the root searched) and "argumentsSearchQuery". It lists
 * the names that hold the typed text as the file lists do, with the text highlighted; a folder hit opens in
 * its browser, a file hit opens as a tap in a list does.
 */
class SearchFragment : BaseSheet(), BaseFileAdapter.ItemClickListener {
    private var binding: SearchListBinding? = null

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // The private root is the fallback both when there are no arguments and when the bundle
        // holds no ArgumentsConfig.
        val scope = arguments?.let { BundleCompat.getParcelable(it, "argumentsConfig", ArgumentsConfig::class.java) }?.scope
            ?: RootManager.getRootIdForType(SearchScopeType.Private)
        val adapter = DefaultFilesAdapter(requireContext(), viewModel, this)
        @Suppress("UNCHECKED_CAST")
        viewModel.listCallback = adapter.callback as SortedList.Callback<FileInfo>
        b.contentView.addView(RecyclerView(requireContext()).also {
            it.layoutManager = adapter.createLayoutManager()
            it.adapter = adapter
        })
        viewModel.searching.observe(viewLifecycleOwner) { searching ->
            b.loadingIndicator.isVisible = searching
            // The empty layout appears only once a search has finished with no hits for non-blank
            // text. A blank box shows the empty list, not "no results".
            b.emptyLayout.isVisible = !searching && viewModel.isEmpty() && !b.searchInput.text.isNullOrBlank()
            b.contentView.isVisible = !b.emptyLayout.isVisible
        }
        b.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Every keystroke starts a new search, and the view model cancels the job still running,
        // so only the latest text fills the list.
        b.searchInput.doAfterTextChanged { viewModel.search(it?.toString().orEmpty(), scope) }
        // The listener is already attached, so setting the initial query here runs its search.
        // This is skipped on recreation, when saved state is present.
        if (savedInstanceState == null) {
            arguments?.getString("argumentsSearchQuery")?.let { b.searchInput.setText(it) }
        }
        b.searchInput.requestFocus()
    }

    override fun onItemClick(view: View, file: FileInfo) {
        if (file.isFolder) {
            MainActivity.from(this).navigateToSearchResult(file)
        } else {
            with(FileActionDialogActivity) { requireContext().startForFileInfo(FileActionDialogActivity.Action.OPEN, file) }
        }
    }

    override fun onItemLongClick(view: View, file: FileInfo) = Unit

    override fun onItemChecked(file: FileInfo) = Unit

    override fun onItemSelected(view: View, file: FileInfo, isSelected: Boolean) = Unit

    override fun onDestroyView() {
        // This detaches the view model from the adapter of the destroyed view, since the view
        // model outlives it.
        viewModel.listCallback = null
        binding = null
        super.onDestroyView()
    }
}
