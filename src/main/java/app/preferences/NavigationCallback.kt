package app.preferences

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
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

/**
 * The folder browser of the private files; the public and shared browsers change its root, title and sort key.
 * It starts where its "argumentsConfig" (a deep link or a search hit) points, else at the root; Back goes up a folder.
 */
open class NavigationCallback : BaseFileFragment() {
    private val browseController by lazy {
        val start = arguments?.let { BundleCompat.getParcelable(it, "argumentsConfig", NavigationArgs::class.java) }
        BrowseController(viewModel, start ?: NavigationArgs.FACTORY.forNavigation(getRootId())) { it.returnToRoot() }
    }

    private val upOneFolder = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            browseController.goBack()
            onDirectoryShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, upOneFolder)
        onDirectoryShown()
    }

    /** The title names the folder shown, and Back goes up while there is a folder above it. */
    private fun onDirectoryShown() {
        val shown = browseController.currentDirectoryOrNull != null
        requireActivity().title = if (shown) browseController.getTitle { getString(getTitleResId()) } else getString(getTitleResId())
        upOneFolder.isEnabled = shown && !browseController.isAtRoot()
    }

    /** Moves to the folder [deepLink] names, when it is another one than the folder shown. */
    fun openDeepLink(deepLink: DeepLink) {
        browseController.openDeepLink(deepLink)
        onDirectoryShown()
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

    override fun onItemClick(view: View, file: FileInfo) {
        if (file.isFolder) browseController.pushDirectory(file).also { onDirectoryShown() } else super.onItemClick(view, file)
    }
}
