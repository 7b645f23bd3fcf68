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
        // Passes no filter argument and the mask value 2, so the library default is used for it.
        return MediaFilters.loadItemsDefault(LibraryCategory.Recent, null, 2,  null);
    }

}
