/*
 * Fills the download cache with four database rows and their files, then runs
 * DownloadCleaner.cleanup with a limit of 100. It checks which files remain and what the deleted
 * copy's row holds.
 */
package app.remote

import app.files.db.ServiceLocator
import model.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost

/** The download cache stays under its size limit: the least recently used copies go first, files kept offline stay. */
@RunWith(RobolectricTestRunner::class)
class DownloadCleanerTest {

    private fun downloaded(name: String, size: Int, lastUsed: Long, offline: Boolean = false): FileInfo {
        val file = FileInfo(rootId = "1", directory = "/", fileName = name, fileSize = size.toLong(), receivedBytes = size.toLong(),
            lastUsedDate = lastUsed, offlineAvailability = if (offline) 1 else 0)
        // The row goes in first; file.file then gives the place where its bytes are written, sized
        // to fileSize.
        ServiceLocator.runBlockingDb { file.insert() }
        file.file.writeBytes(ByteArray(size))
        return file
    }

    @Test
    fun theLeastRecentlyUsedCopiesOverTheLimitAreDeletedAndOfflineFilesKept() {
        AppHost.startApplication()
        val kept = downloaded("offline.bin", 500, lastUsed = 1, offline = true)
        val newest = downloaded("newest.bin", 60, lastUsed = 30)
        val middle = downloaded("middle.bin", 30, lastUsed = 20)
        val oldest = downloaded("oldest.bin", 20, lastUsed = 10)

        FileDownloadTask2.DownloadCleaner.cleanup(100)

        // The three copies not kept offline total 110 bytes. Dropping only the oldest, at 20
        // bytes, leaves 90, which is under 100, while the 500-byte offline file stays.
        assertEquals(listOf(true, true, true, false), listOf(kept, newest, middle, oldest).map { it.file.exists() })
        val stored = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(oldest.id) }!!
        // The deleted copy's row stays in the database, with its offset expected at 0.
        assertEquals(0L, stored.offset)
    }
}
