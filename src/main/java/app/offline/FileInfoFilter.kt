/*
 * Narrows the file list to offline-available files whose parent is a stored record that is not
 * itself offline-available.
 */
package app.offline

import app.files.db.ServiceLocator
import drive.filelist.FileListViewModel
import model.FileInfo

class FileInfoFilter(viewModel: FileListViewModel) : FileListViewModel.FileListUpdate(viewModel) {
    /**
     * Tells if the referenced file is known and not offline itself.
     */
    private fun isPendingUpload(file: FileInfo): Boolean {
        // A null parentId, or a parent missing from the database, yields false.
        val id = file.parentId?.toInt()
        if (id != null) {
            val offlineInfo: FileInfo? = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(id) }
            if (offlineInfo != null) {
                return !offlineInfo.isOfflineAvailable
            }
        }
        return false
    }

    override fun isAllowed(file: FileInfo): Boolean {
        // Because of this order, the database lookup only runs for files that pass the base filter
        // and are offline-available.
        return super.isAllowed(file)
            && file.isOfflineAvailable
            && isPendingUpload(file)
    }
}
