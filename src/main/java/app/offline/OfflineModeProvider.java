/*
 * Supplies the file list with the items of the offline library category, loaded through
 * MediaFilters with null as its second argument.
 */
package app.offline;

import app.files.db.LibraryCategory;
import app.files.db.MediaFilters;

import drive.filelist.FileListViewModel;

import java.util.List;

public final class OfflineModeProvider implements FileListViewModel.Loader {
    @Override
    public List load() {
        return MediaFilters.INSTANCE.loadItems(LibraryCategory.Offline, null);
    }
}
