/*
 * Downloads a single FileInfo by turning it into a command and running FileDownloadTask with the
 * DOWNLOAD action. Each run first trims downloaded files to the size limit. If the import fails,
 * the file's state is reset and saved before the error is rethrown.
 */
package app.remote

import app.api.DriveAction
import app.files.db.ServiceLocator.database
import kotlinx.coroutines.runBlocking
import model.FileInfo
import drive.model.commands.BaseCommand
import drive.settings.DriveSettings
import java.io.File
import logging.AppLogger
import drive.util.Interruptible

class FileDownloadTask2(fileInfo: FileInfo, interruptable: Interruptible) : FileDownloadTask(
    fileInfo.rootId,
    BaseCommand.Companion.fromFileInfo(fileInfo),
    interruptable,
    DriveAction.DOWNLOAD
) {

    override suspend fun execute(): FileInfo {
        DownloadCleaner.cleanup()
        return super.execute()
    }

    override suspend fun importContent(fileInfo: FileInfo, file: File) {
        try {
            super.importContent(fileInfo, file)
        } catch (e: Throwable) {
            // The reset record is persisted before the error reaches the caller.
            initFileState(fileInfo)
            fileInfo.save()
            throw e
        }
    }

    object DownloadCleaner {
        /**
         * Synchronized on the object, so concurrent callers cannot scan and delete at the same
         * time.
         */
        @Synchronized
        fun cleanup(limit: Long? = null) {
            // Without an explicit limit, the setting string is parsed with toLong, which throws on
            // a non-numeric value.
            val cacheLimit =
                limit ?: DriveSettings.getString(
                    "com.calralia.drive.model.Settings.mDriveFolderSizeLimit",
                    DriveSettings.getDefaultFolderSizeLimit()
                ).toLong()

            // runBlocking blocks the calling thread until the downloads are loaded.
            val files = runBlocking {
                database().fileInfoDao.loadDownloads(0)
            }

            var cacheSize = 0L
            val deleteFiles = mutableListOf<FileInfo>()
            // Keeps a running total in load order and marks every file once the total passes the
            // limit. For example, with a limit of 100 and sizes 40, 50, 30, 10, the totals are 40,
            // 90, 120, 130, so the last two files are deleted.
            files.forEach { f ->
                cacheSize += f.size
                if (cacheSize > cacheLimit) {
                    deleteFiles.add(f)
                }
            }

            // Each file's copies are deleted and its record saved in its own blocking call, then
            // the file is logged.
            deleteFiles.forEach { f ->
                runBlocking {
                    f.deleteCopies()
                    f.save()
                }
                AppLogger.log("cleaned downloaded file: $f")
            }
        }
    }
}
