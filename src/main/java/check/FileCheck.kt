package check

import model.FileInfo

/** The check of an uploaded file against the checksum the server confirms. */
object FileCheck {

    /** A file whose local checksum is known but not yet confirmed by the server's. */
    fun isPending(fileInfo: FileInfo): Boolean =
        fileInfo.isFile && fileInfo.localHashcode != null && fileInfo.localHashcode != fileInfo.hashcode
}
