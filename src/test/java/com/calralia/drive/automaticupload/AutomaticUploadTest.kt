package com.calralia.drive.automaticupload

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import androidx.work.WorkManager
import app.media.store.AutoUploadPaths
import com.calralia.drive.automaticupload.AutomaticUpload.Mode
import com.calralia.drive.automaticupload.AutomaticUpload.Mode.Companion.getPreferenceKey
import drive.settings.DriveSettings
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.SignedIn
import java.io.File

/** The automatic upload as the system runs it: a new photo in the device's media store reaches the chosen folder. */
@RunWith(RobolectricTestRunner::class)
class AutomaticUploadTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() = SignedIn.freshInstall()

    @After
    fun stop() {
        // the case's runs end in it: a run left over would read the next case's media store
        SignedIn.await("the runs' end") {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(Mode.ALL.getPreferenceKey()).get()
                .takeIf { runs -> runs.all { it.state.isFinished } }
        }
        SignedIn.stop(server)
    }

    /** The system's media store: one table of media rows, queried with the selection, grouping, order and limit the app sends. */
    class MediaStoreProvider : ContentProvider() {
        val rows: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, volume_name TEXT, relative_path TEXT, " +
                "_display_name TEXT, mime_type TEXT, date_taken INTEGER, date_added INTEGER, date_modified INTEGER, is_pending INTEGER DEFAULT 0, " +
                "is_trashed INTEGER DEFAULT 0)")
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
            val selection = listOfNotNull(args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" }).joinToString(" AND ") { "($it)" }.ifEmpty { null }
            val descending = args?.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            val order = args?.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString { if (descending) "$it DESC" else it }
            return rows.query(false, "files", projection, selection, null, args?.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY),
                null, order, args?.getInt(ContentResolver.QUERY_ARG_LIMIT)?.takeIf { it > 0 }?.toString())
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            query(uri, projection, Bundle().apply { putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection) }, null)

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            rows.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
                it.moveToFirst()
                ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
            }

        /** A camera photo's row, [id] its _ID, listing [file] (which may be gone from the device). */
        fun addPhoto(id: Int, file: File) = rows.execSQL("INSERT INTO files VALUES (?, ?, 'external_primary', 'DCIM/Camera/', ?, " +
            "'image/jpeg', 1700000000000, 1700000000, 1700000000, 0, 0)", arrayOf(id, file.path, file.name))

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPhotoOfTheCameraFolderIsUploadedOnceIntoTheChosenFolder() {
        server.addUser("anna", "secret")
        SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        // the camera's photo, as the media store lists it
        val photo = File(AutoUploadPaths.getExternalRoot(), "DCIM/Camera/IMG_1.jpg")
        photo.parentFile!!.mkdirs()
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        photo.writeBytes(bytes)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").rows.execSQL(
            "INSERT INTO files VALUES (1, ?, 'external_primary', 'DCIM/Camera/', 'IMG_1.jpg', 'image/jpeg', 1700000000000, 1700000000, 1700000000, 0, 0)",
            arrayOf(photo.path))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // the user's choices: the target folder (not on the server yet), and the photos already on the device too
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectory", "/Photos")
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadImportMode", "1")

        AutomaticUpload.setEnabled(true)
        val uploaded = SignedIn.await("the photo on the server") { server.fileAt("anna", "/Photos/Camera/IMG_1.jpg") }
        assertArrayEquals(bytes, uploaded)

        // a second run finds the photo uploaded already: one version on the server, one row on the device
        AutomaticUpload.restart()
        SignedIn.await("the second run's end") {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(Mode.ALL.getPreferenceKey()).get()
                .takeIf { runs -> runs.all { it.state.isFinished } }
        }
        val rows = SignedIn.awaitSync()
        assertEquals(1, server.versions("anna", "/Photos/Camera/IMG_1.jpg").size)
        assertEquals(1, rows.count { it.path == "/Photos/Camera/IMG_1.jpg" })
        // the new folder shows inside its parent
        assertEquals(rows.single { it.path == "/Photos" }.id, rows.single { it.path == "/Photos/Camera" }.parentId)
    }

    /**
     * Anna (a user of the server) signed in, the app allowed to read the media store, [folder] chosen with the photos already
     * on the device; each case has a folder of its own, as the app keeps the file index of the folder it last uploaded into.
     */
    private fun signedInWithMediaStore(folder: String): MediaStoreProvider {
        SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectory", folder)
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadImportMode", "1")
        return Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** A photo of the camera folder on the device. */
    private fun cameraPhoto(name: String, bytes: ByteArray = ByteArray(3000) { (it * 7).toByte() }) =
        File(AutoUploadPaths.getExternalRoot(), "DCIM/Camera/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    @Test
    fun aPhotoDeletedAfterTheMediaStoreListedItDoesNotKeepTheOtherFromTheServer() {
        server.addUser("anna", "secret")
        val media = signedInWithMediaStore("/Pictures")
        val photo = cameraPhoto("IMG_1.jpg")
        media.addPhoto(1, photo)
        // the newer photo was deleted, its row is still listed
        media.addPhoto(2, File(photo.parentFile, "IMG_2.jpg").apply { delete() })

        AutomaticUpload.setEnabled(true)
        assertArrayEquals(photo.readBytes(), SignedIn.await("the photo on the server") { server.fileAt("anna", "/Pictures/Camera/IMG_1.jpg") })
    }

    @Test
    fun twoNewPhotosAmongAFullPageOfPhotosOnTheServerAlreadyAreUploaded() {
        // 998 photos backed up earlier: on the server, and still on the device
        val old = (1..998).map { "IMG_$it.jpg" }
        server.addUser("anna", "secret")
        old.forEach { server.putFile("anna", "Backup/Camera/$it", it.toByteArray()) }
        val media = signedInWithMediaStore("/Backup")
        old.forEachIndexed { i, name -> media.addPhoto(i + 1, cameraPhoto(name, name.toByteArray())) }
        // with two new photos the media store lists a full page of rows (the app reads 1000 at a time)
        val new = (999..1000).map { n -> cameraPhoto("IMG_$n.jpg").also { media.addPhoto(n, it) } }

        AutomaticUpload.setEnabled(true)
        new.forEach { assertArrayEquals(it.readBytes(), SignedIn.await("${it.name} on the server") { server.fileAt("anna", "/Backup/Camera/${it.name}") }) }
    }
}
