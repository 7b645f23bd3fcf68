package app.preferences

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.deeplink.DeepLink
import app.gallery.BaseFileAdapter
import app.gallery.DefaultFilesAdapter
import app.ui.sheet.BaseFileFragment
import browse.BrowseController
import browse.DirectoryMetadataLoader
import drive.filelist.FileListViewModel
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import model.FileInfo

/** The folder browser of the private files; the public and shared browsers change its root, title and sort key. */
open class NavigationCallback : BaseFileFragment() {
    private val browseController by lazy {
        BrowseController(viewModel, NavigationArgs.FACTORY.forNavigation(getRootId())) { it.returnToRoot() }
    }

    override fun getTitleResId(): Int = getRootScreen().titleResId

    override fun getRootId(): String = RootManager.getRootIdForType(SearchScopeType.Private)

    override fun getDisplayModeKey(): String = "com.calralia.drive.ui.fragments.BrowsePrivateFilesFragment.DisplayMode"

    override fun getSortOrder(): Int = DriveSettings.getInt("com.calralia.drive.model.Settings.mSortOrderFile", 1)

    override fun saveSortOrder(sortOrder: Int) {
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mSortOrderFile", sortOrder)
    }

    override fun getRootScreen(): DeepLink.RootScreen = DeepLink.RootScreen.DIRECTORY_PRIVATE

    override fun createAdapter(): BaseFileAdapter = DefaultFilesAdapter(requireContext(), viewModel, this)

    override fun createLoadState(): FileListViewModel.LoadState =
        FileListViewModel.LoadState(DirectoryMetadataLoader(browseController), FileListViewModel.FileListUpdate(viewModel))

    override fun currentFolder(): FileInfo? = browseController.currentDirectoryOrNull

    /** Back leaves a subfolder for the folder above it; at the root it goes to the activity. */
    private val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            browseController.goBack()
            isEnabled = !browseController.isAtRoot()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
    }

    override fun onItemClick(view: View, file: FileInfo) {
        if (file.isFolder) {
            browseController.pushDirectory(file)
            back.isEnabled = true
        } else {
            super.onItemClick(view, file)
        }
    }
}
