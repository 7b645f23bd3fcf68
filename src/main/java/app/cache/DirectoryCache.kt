/*
 * Caches entries of the primary root whose path starts with a directory prefix, filling itself
 * from the database on the first refresh and then following FileInfoEvents through its base class.
 */
package app.cache

import app.files.db.ServiceLocator
import model.FileInfo
import drive.settings.RootManager

class DirectoryCache(val directory: String) : FileInfoCache() {

    private suspend fun loadFiles() {
        val files = ServiceLocator.database().fileInfoDao
                .loadByDirectoryAndName(RootManager.primaryRootId, "$directory%")
        val remove = ServiceLocator.database().fileInfoDao.loadByIds(files)
        for (file in remove) {
            addFileInfo(file)
        }
    }

    // Loads the entries only on the first registration with the event bus.
    suspend fun refresh() {
        if (register()) {
            loadFiles()
        }
    }

    fun stop() {
        unregister()
        clearIndexes()
    }

    override fun accepts(fileInfo: FileInfo): Boolean {
        return fileInfo.rootId == RootManager.primaryRootId && fileInfo.path.startsWith(directory) && !fileInfo.isDeleted;
    }

}
