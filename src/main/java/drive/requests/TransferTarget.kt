/*
 * Describes where a copy, move or rename should land, and works out the destination path and any
 * new name when the object is built. The rename constructor takes the new name from the caller and
 * has no target folder. The transfer constructor puts the item under a target FileInfo and picks a
 * name that does not collide, using uniqueFileName with a database check for each candidate.
 * Folders get a unique target path, while files keep the target folder path and may get a changed
 * file name.
 */
package drive.requests

import app.drive.uniqueFileName
import app.drive.PathUtils
import app.files.db.MediaFilters.findItemById
import app.files.db.ServiceLocator
import model.FileInfo

/**
 * copy/move 的目标，在客户端侧处理命名冲突
 */
class TransferTarget {

    val name: String
    val isFolder: Boolean
    val parent: String
    /**
     * 源文件名
     */
    val rawName: String?
    /**
     * 即原来文件的显示名字
     */
    var baseName: String
    val newName: String?
    var targetName: String
    /**
     * This is set only by the transfer constructor. The targetInfo getter throws when it is null.
     */
    private val targetInfoOrNull: FileInfo?
    val fileInfo: FileInfo

    /**
     * 重命名为newName
     */
    constructor(_fileInfo: FileInfo, _newName: String) {
        name = _fileInfo.name
        isFolder = _fileInfo.isFolder
        parent = _fileInfo.path
        rawName = _fileInfo.fileName
        baseName = _fileInfo.name
        targetInfoOrNull = null
        // In a rename, a folder's target is its path's parent directory joined with the new name.
        // A file keeps its own path as the target and carries the new name separately.
        targetName = if (isFolder) {
            PathUtils.joinPath(PathUtils.parentDirectory(_fileInfo.path), _newName)
        } else {
            parent
        }
        newName = _newName
        fileInfo = _fileInfo
    }

    /**
     * 将要copy/move到 _targetInfo 下
     */
    constructor(_fileInfo: FileInfo, _targetInfo: FileInfo) {
        name = _fileInfo.name
        isFolder = _fileInfo.isFolder
        parent = _fileInfo.path
        rawName = _fileInfo.fileName
        // The display name is preferred and the file name is the fallback. The !! throws if both
        // are null.
        baseName = ((if (_fileInfo.displayName() !== null) _fileInfo.displayName() else _fileInfo.fileName)!!)
        targetName = if (isFolder) {
            // The folder's own name is appended under the target path. A candidate is
            // accepted only when no record exists for it in the database.
            val basePath = PathUtils.joinPath(_targetInfo.path, PathUtils.lastPathSegment(_fileInfo.path))
            uniqueFileName(basePath) { targetName ->
                val info = ServiceLocator.runBlockingDb {
                    // Each candidate causes one query by root id and path, so a long run of taken
                    // names means many queries.
                    ServiceLocator.database().fileInfoDao.loadByDirectory(_targetInfo.rootId, targetName)
                }
                info == null
            }
        } else {
            // 不需要冲突处理
            _targetInfo.path
        }
            // 非文件夹，代表会变成文件操作
            newName = if (isFolder) {
                null
            } else {
                // The file name is checked against items under the target's id. The !! throws if
                // the source has no fileName.
                uniqueFileName(rawName!!) { newName ->
                    ServiceLocator.runBlockingDb { findItemById(_targetInfo.id, newName) } == null
                }.let {
                    // Null signals that the name is unchanged, so callers can tell a real rename
                    // from a plain transfer.
                    if (it == rawName) {
                        null // 实际没有变化
                    } else {
                        it
                    }
                }
            }
        targetInfoOrNull = _targetInfo
        fileInfo = _fileInfo
    }

    val destination: String
        get() =this.targetName

    val targetInfo: FileInfo
        get() = checkNotNull(targetInfoOrNull) { "targetInfo can't be null" }

}
