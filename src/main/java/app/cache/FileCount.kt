package app.cache

import model.FileInfo

/** The cached entries of one root; kept in step with the database through the event bus. */
class FileCount(val rootId: String) : FileInfoCache() {

    init {
        register()
    }

    override fun accepts(fileInfo: FileInfo): Boolean =
        fileInfo.rootId == rootId && !fileInfo.isDeleted
}
