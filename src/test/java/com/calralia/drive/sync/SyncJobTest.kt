/*
 * Checks what the sync of the private root writes into the files table, against a StandInServer
 * user with one file at the top and one in a subfolder. signedInWithFiles seeds the server, logs
 * in and returns the rows once SignedIn.awaitSync has seen the sync settle. The later steps change
 * a file on the device or trash one on the server, then wait for another sync and read the rows
 * again. SignedIn.stop runs with the server after each test.
 */
package com.calralia.drive.sync

import app.files.db.ServiceLocator
import app.remote.FileDownloadTask
import app.remote.FileDownloadTask2
import drive.util.Interruptible
import java.security.MessageDigest
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import testing.SignedIn

/** The sync of the private root, as a login starts it and as later changes on either side reach the other. */
@RunWith(RobolectricTestRunner::class)
class SyncJobTest {

    private val server = StandInServer()

    @After
    fun stop() = SignedIn.stop(server)

    private fun signedInWithFiles(): List<FileInfo> {
        server.addUser("anna", "secret")
        server.putFile("anna", "a.txt", "alpha".toByteArray())
        server.putFile("anna", "B/c.txt", "gamma".toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        return SignedIn.awaitSync()
    }

    /**
     * Lowercase hex MD5 of the text's bytes, two digits per byte, which is the form each row's
     * hashcode is compared against.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun aLoginSyncsTheServersFilesAndFoldersIntoRowsUnderTheirFolders() {
        val rows = signedInWithFiles()

        val root = rows.single { it.isRoot() }
        val a = rows.single { it.path == "/a.txt" }
        val b = rows.single { it.path == "/B" }
        val c = rows.single { it.path == "/B/c.txt" }
        // a.txt and B hang directly under the root row, and c.txt hangs under B.
        assertEquals(listOf(root.id, root.id, b.id), listOf(a.parentId, b.parentId, c.parentId))
        assertEquals(listOf(true, false, true), listOf(b.isFolder, a.isFolder, c.isFile))
        assertEquals(listOf(md5("alpha"), md5("gamma")), listOf(a.hashcode, c.hashcode))
        assertEquals(5L, a.size)
        // Rows whose names start with a dot are left out; the four that remain are the root,
        // a.txt, B and c.txt.
        assertEquals(4, rows.filterNot { it.name.startsWith(".") }.size)
        assertNull(SyncScheduler.getReportableError(root.rootId))
    }

    @Test
    fun aFileChangedOnTheDeviceGetsANewVersionAndAFileDeletedOnTheServerLeaves() {
        val a = signedInWithFiles().single { it.path == "/a.txt" }
        // opened once, so its content is on the device; then another app writes to it
        SignedIn.onIo { FileDownloadTask2(a, object : Interruptible { override fun isCancelled() = false }).execute() }
        a.file.writeText("alpha, edited")
        // what the app's start does for files that changed while it was not watching
        SignedIn.onIo { FileDownloadTask.CacheCleaner.scanStaleFiles() }

        val rows = SignedIn.awaitSync()
        // The server keeps both versions, oldest first, so the device edit was uploaded as a new
        // version and did not overwrite the old one.
        assertEquals(listOf("alpha", "alpha, edited"), server.versions("anna", "a.txt").map { String(it) })
        assertEquals(md5("alpha, edited"), rows.single { it.path == "/a.txt" }.hashcode)

        server.trashFile("anna", "a.txt")
        // Queues a sync of a's root, so the trashing on the server is picked up.
        SyncScheduler.requestSync(a.rootId)

        assertEquals(listOf("/", "/B", "/B/c.txt"), SignedIn.awaitSync().filterNot { it.name.startsWith(".") }.map { it.path }.sorted())
        // loadById gives null, so the row was removed from the table and not merely marked.
        assertNull(ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(a.id) })
    }
}
