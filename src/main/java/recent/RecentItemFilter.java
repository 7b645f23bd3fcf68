package recent;

import model.FileInfo;
import drive.filelist.FileListViewModel;
import drive.settings.DriveSettings;

/**
 * Allows only entries changed after the recent time stamp that also pass the further checks.
 */
public final class RecentItemFilter extends FileListViewModel.FileListUpdate {

    public RecentItemFilter(FileListViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected boolean isAllowed(FileInfo fileInfo) {
        long recentSince = DriveSettings.INSTANCE.getRecentSince();
        return super.isAllowed(fileInfo) &&
                (fileInfo.getLastModified() > recentSince || fileInfo.getCreationDate() > recentSince) &&
                fileInfo.isFile() && fileInfo.isStoredLocally();
    }
}
