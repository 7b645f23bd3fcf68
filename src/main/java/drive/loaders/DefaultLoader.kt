/*
 * Supplies a file list's reload with MediaFilters' Images items; reload then filters them off the
 * main thread.
 */
package drive.loaders

import app.files.db.LibraryCategory
import app.files.db.MediaFilters
import drive.filelist.FileListViewModel
import model.FileInfo

/** Loads the images of every root. */
class DefaultLoader : FileListViewModel.Loader {
    override fun load(): List<FileInfo> = MediaFilters.loadItems(LibraryCategory.Images, null)
}
