package recent;

import app.files.db.LibraryCategory;
import app.files.db.MediaFilters;
import drive.filelist.FileListViewModel;

import java.util.List;

/**
 * A {@link FileListViewModel.Loader} for the recent files category.
 */
public final class RecentFilesSource implements FileListViewModel.Loader {

    @Override
    public List load() {
        // Passes no folder, so the whole Recent category is loaded.
        return MediaFilters.INSTANCE.loadItems(LibraryCategory.Recent, null);
    }

}
