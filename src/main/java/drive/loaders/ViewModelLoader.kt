package drive.loaders

import drive.filelist.FileListViewModel
import model.FileInfo

/** Lets through the loaded items that are files and not deleted. */
class ViewModelLoader(viewModel: FileListViewModel) : FileListViewModel.FileListUpdate(viewModel) {
    override fun isAllowed(fileInfo: FileInfo): Boolean = super.isAllowed(fileInfo) && fileInfo.isFile && !fileInfo.isDeleted
}
