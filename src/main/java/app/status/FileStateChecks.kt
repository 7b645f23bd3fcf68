package app.status

import model.FileInfo

/** Checks on the transfer state of a list item. */
object FileStateChecks {
    /** Kept offline, and the download of its copy has not begun. */
    fun isMarkedForOffline(item: FileInfo): Boolean = item.isOfflineAvailable && item.offset == 0L
}
