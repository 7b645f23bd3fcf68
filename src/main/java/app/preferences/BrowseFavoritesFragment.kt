/*
 * Lists the favorite files under the global root inside the shared file-list fragment:
 * FavoritesLoader loads the Favorite library category, and FavoriteFilter screens each update to
 * the list. Its sort order is fixed at 1.
 */
package app.preferences

import app.deeplink.DeepLink
import app.files.db.LibraryCategory
import app.files.db.MediaFilters
import app.gallery.BaseFileAdapter
import app.gallery.FileInfoAdapter
import app.ui.sheet.BaseFileFragment
import drive.filelist.FileListViewModel
import drive.settings.RootManager
import drive.settings.SearchScopeType
import model.FileInfo

/** The files marked as favorite, across the global scope; like the recent list it keeps no sort order of its own. */
class BrowseFavoritesFragment : BaseFileFragment() {
    private class FavoritesLoader : FileListViewModel.Loader {
        override fun load(): List<FileInfo> = MediaFilters.loadItems(LibraryCategory.Favorite, null)
    }

    private class FavoriteFilter(viewModel: FileListViewModel) : FileListViewModel.FileListUpdate(viewModel) {
        /**
         * Both the base check and the favorite flag must hold, so a file whose mark is cleared is
         * dropped even though the loader returned it.
         */
        override fun isAllowed(fileInfo: FileInfo): Boolean = super.isAllowed(fileInfo) && fileInfo.isFavorite
    }

    override fun getTitleResId(): Int = getRootScreen().titleResId

    override fun getRootId(): String = RootManager.getRootIdForType(SearchScopeType.Global)

    override fun getDisplayModeKey(): String = "com.calralia.drive.ui.fragments.BrowseFavoritesFragment.DisplayMode"

    override fun getSortOrder(): Int = 1

    /**
     * The chosen order is discarded, so getSortOrder keeps returning 1.
     */
    override fun saveSortOrder(sortOrder: Int) = Unit

    override fun getRootScreen(): DeepLink.RootScreen = DeepLink.RootScreen.FAVORITES

    override fun createAdapter(): BaseFileAdapter = FileInfoAdapter(requireContext(), viewModel, this)

    override fun createLoadState(): FileListViewModel.LoadState = FileListViewModel.LoadState(FavoritesLoader(), FavoriteFilter(viewModel))
}
