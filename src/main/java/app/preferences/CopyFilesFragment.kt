/*
 * Copies file entries into a target folder and checks storage quota before a copy starts.
 * performTransfer runs copyFiles, which rewrites each source entry in place for the target folder,
 * uploads it and recurses into folder children. It then returns a sync URI for the target. The
 * FileCopier companion is separate from that path: startCopy sums the byte size of the selected
 * ids, compares it with the remaining quota and reports either null or a WaitException to a
 * callback on the main thread.
 */
package app.preferences

import app.drive.uniqueFileName
import app.drive.PathUtils
import app.drive.QuotaUtilsKt.getRemainingQuota
import app.drive.uri.SyncUri
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import model.FileInfo
import logging.AppLogger
import com.calralia.drive.R
import com.calralia.drive.sync.SyncWorker.SyncSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CopyFilesFragment : TransferFragment() {

    override val title: Int = R.string.copy
    override val applyTitle: Int = R.string.id_list_copy_title

    private val action = CopyAction()
    override fun getTransferViewModel(): CopyAction =
        action

    class CopyAction : TransferViewModel() {

        override suspend fun performTransfer(sources: List<FileInfo>, target: FileInfo): SelectionResult {
            copyFiles(sources, target)
            // If any source is a folder, the sync URI gets no path; otherwise it is limited to the
            // target's own path.
            val path = if (sources.any { it.isFolder }) null else target.path
            val syncUri = SyncUri(SyncSource.USER, target.rootId, path)
            return SelectionResult.of(*arrayOf(syncUri))
        }

        private suspend fun copyFiles(sources: List<FileInfo>, target: FileInfo) {
            target.loadFully()
            sources.forEach { source ->
                val message = "copied ${source} to "
                // The id is captured before the entry is rewritten, because the children to
                // recurse into are looked up by the folder's original id.
                val oldId = source.id
                // reset the sync state and adapt attributes to the target folder
                source.state = 0
                // The alias is resolved against the target while fileName still holds the source's
                // own alias.
                source.fileName = resolveAlias(source, target)
                source.directory = resolveName(source, target)
                source.parentId = target.id
                source.pendingPath = null
                source.upload()
                AppLogger.i("$message$source")
                if (source.isFolder) {
                    // copy recursive
                    val sourceList = ServiceLocator.database().fileInfoDao.loadByParentId(oldId).filter { !it.isDeleted }
                    // The rewritten folder becomes the target for its children, so their directory
                    // is built from the folder's new path.
                    copyFiles(sourceList, source)
                }
            }
        }

        // returns new full dir name of folder, for files simply the parents dir
        private fun resolveName(source: FileInfo, target: FileInfo): String {
            // A file keeps no name of its own here; it takes the target's path as its directory.
            if (!source.isFolder) {
                return target.path
            }
            val dirName = PathUtils.joinPath(target.path, source.name)
            // The predicate accepts a candidate only when no entry with that directory exists
            // under the target's root, and it blocks on a database call for each candidate.
            return uniqueFileName(dirName) { name ->
                ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadByDirectory(target.rootId, name) } == null
            }
        }

        // returns an alias of the source that is unique in the target folder, or null if the source has none
        private fun resolveAlias(source: FileInfo, target: FileInfo): String? {
            val alias = source.fileName
            // Candidates are checked through MediaFilters.findItemById with the target's id, and a
            // name counts as free when that lookup returns null.
            return if (alias != null) uniqueFileName(alias) { name -> ServiceLocator.runBlockingDb { MediaFilters.findItemById(target.id, name) } == null } else null
        }

        open class WaitException(val waitMillis: Long) : Throwable()

        companion object FileCopier {

            @Throws(WaitException::class)
            private fun checkQuota(size: Long) {
                val remainingQuota = getRemainingQuota()
                if (remainingQuota < size) {
                    // The value carried is the shortfall in bytes; for example, a size of 500 with
                    // 200 remaining gives 300.
                    throw WaitException(size - remainingQuota)
                }
            }

            private suspend fun computeTotalSize(idArray: IntArray): Long {
                val fileInfoDao = ServiceLocator.database().fileInfoDao
                val fileSources = fileInfoDao.loadByIds(idArray.toList())
                val (directories, files) = fileSources.partition { it.isFolder }
                val dirFiles = directories.map { MediaFilters.listDescendants(it) }
                // Folders are expanded to their descendants, then deleted entries and folder
                // entries are dropped so only file sizes are summed.
                return (files + dirFiles.flatten()).filter { !it.isDeleted && !it.isFolder }.sumOf { it.size }
            }

            /**
             * This only measures the selection and checks quota; it copies nothing. Exceptions
             * other than WaitException are not caught, so onResult is not called for them.
             */
            fun startCopy(ids: IntArray, onResult: (WaitException?) -> Unit) {
                GlobalScope.launch(Dispatchers.IO) {
                    val error = try {
                        val size = computeTotalSize(ids)
                        AppLogger.debug("size of files to copy: $size")
                        checkQuota(size)
                        null
                    } catch (e: WaitException) {
                        e
                    }
                    // report the result on the main thread
                    GlobalScope.launch(Dispatchers.Main) {
                        onResult(error)
                    }
                }
            }
        }
    }
}
