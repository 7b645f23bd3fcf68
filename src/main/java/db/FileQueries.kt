package db

import app.files.db.ServiceLocator
import model.FileInfo

/** The item [name] in the folder with the id [parentId], if stored. */
suspend fun findFile(parentId: Int, name: String): FileInfo? =
    ServiceLocator.database().fileInfoDao.loadByParentIdAndFileName(parentId, name)

/** Another stored row at the path of [fileInfo], the one it stands in for. */
suspend fun findOriginal(fileInfo: FileInfo): FileInfo? =
    ServiceLocator.database().fileInfoDao.loadByPath(fileInfo.rootId, fileInfo.directory, fileInfo.fileName!!)
        ?.takeIf { it.id != fileInfo.id }
