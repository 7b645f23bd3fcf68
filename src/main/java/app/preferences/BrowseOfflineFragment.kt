/*
 * Lists the files kept offline under the global root: OfflineModeProvider loads them and
 * FileInfoFilter screens updates, both handed to the base fragment through a LoadState. Unlike the
 * favorites list, it stores a sort order.
 */
package app.preferences

import app.deeplink.DeepLink
import app.gallery.BaseFileAdapter
import app.gallery.FileInfoAdapter
import app.offline.FileInfoFilter
import app.offline.OfflineModeProvider
import app.ui.sheet.BaseFileFragment
import drive.filelist.FileListViewModel
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType

/** The files kept offline, across the global scope. */
class BrowseOfflineFragment : BaseFileFragment() {
    override fun getTitleResId(): Int = getRootScreen().titleResId

    override fun getRootId(): String = RootManager.getRootIdForType(SearchScopeType.Global)

    override fun getDisplayModeKey(): String = "com.calralia.drive.ui.fragments.BrowseOfflineFragment.DisplayMode"

    /**
     * Reads the key that saveSortOrder writes, so a saved order comes back on the next call; 1 is
     * returned until one is saved.
     */
    override fun getSortOrder(): Int = DriveSettings.getInt("com.calralia.drive.model.Settings.mSortOrderOffline", 1)

    override fun saveSortOrder(sortOrder: Int) {
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mSortOrderOffline", sortOrder)
    }

    override fun getRootScreen(): DeepLink.RootScreen = DeepLink.RootScreen.OFFLINE

    override fun createAdapter(): BaseFileAdapter = FileInfoAdapter(requireContext(), viewModel, this)

    override fun createLoadState(): FileListViewModel.LoadState =
        FileListViewModel.LoadState(OfflineModeProvider(), FileInfoFilter(viewModel))
}
