package db

import app.files.db.FileInfoDao
import app.files.db.ServiceLocator
import com.calralia.drive.database.DriveDatabase
import model.Directory

/** The app's Room database as the automatic upload reaches it: folder rows through [directoryDao]. */
class AppDatabase private constructor(private val database: DriveDatabase) {

    fun directoryDao(): DirectoryDao = DirectoryDao(database.fileInfoDao)

    companion object {

        fun instance(): AppDatabase = AppDatabase(ServiceLocator.database())
    }
}

/** Folder rows of the FileInfo table as [Directory]. */
class DirectoryDao(private val fileInfoDao: FileInfoDao) {

    /** The folder at [path] of the root [rootId], or null when there is no row for it. */
    suspend fun find(rootId: String, path: String): Directory? =
        fileInfoDao.loadByDirectory(rootId, path)?.let { Directory(it) }
}
