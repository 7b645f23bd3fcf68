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

    @After
    fun stop() = server.close()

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
}
