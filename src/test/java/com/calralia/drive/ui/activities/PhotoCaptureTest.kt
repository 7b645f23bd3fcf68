package com.calralia.drive.ui.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import app.ui.camera.CameraImagePicker
import testing.SignedIn
import com.calralia.drive.ui.activities.dialogs.ErrorDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.Companion.getUris
import drive.settings.DriveSettings
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import testing.SignedIn.addSheetIn
import testing.SignedIn.idle

/** The add sheet's photo: the camera, then the photo's upload into the open folder. */
@RunWith(RobolectricTestRunner::class)
class PhotoCaptureTest {

    private val server = StandInServer()
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        // after a login to the stand-in, whose private folder has the folder Projekte
        SignedIn.freshInstall()
        server.addUser("anna", "secret")
        server.putFile("anna", "/Projekte/plan.txt", "plan".toByteArray())
        SignedIn.installCamera()
        val started = SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        // a new process has a new FileProvider path cache; the JVM keeps the last test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        idle()
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
    }

    @After
    fun stop() = SignedIn.stop(server)

    /** Takes a photo in the folder Projekte (the add sheet's photo) with the system camera, which writes [photo] and answers OK. */
    private fun shoot(photo: (java.io.File) -> Unit): Intent {
        main.get().addSheetIn("Projekte").addCameraPhotoButton.performClick()
        idle()
        val camera = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.action)
        photo(ViewModelProvider(main.get())[CameraImagePicker.ImageCaptureContract.CaptureViewModel::class.java].output.toFile())
        // the camera covers the screen while it runs; its answer comes as the screen starts again
        main.pause().stop()
        shadowOf(main.get()).receiveResult(camera, Activity.RESULT_OK, Intent())
        main.restart().resume()
        idle()
        return camera
    }

    @Test
    fun aPhotoFromTheCameraIsUploadedIntoTheFolder() {
        var photo = ByteArray(0)
        shoot { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it); photo = it.readBytes() }

        // the import dialog's upload button, then the sync
        val import = shadowOf(main.get()).nextStartedActivity
        SignedIn.upload(import)

        assertArrayEquals(photo, server.fileAt("anna", "/Projekte/${import.getUris().single().lastPathSegment}"))
    }

    @Test
    fun aCameraAnswerWithoutAPhotoOffersTheInAppCamera() {
        assertTrue(DriveSettings.isUseSystemCamera())
        // the camera app answers OK but wrote no photo
        shoot { it.delete() }

        val error = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(ErrorDialogActivity::class.java.name, error.intent.component!!.className)
        val dialog = Robolectric.buildActivity(ErrorDialogActivity::class.java, error.intent).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialog.isFinishing)
        shadowOf(main.get()).receiveResult(error.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        idle()

        assertFalse(DriveSettings.isUseSystemCamera())
        val camera = shadowOf(main.get()).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        assertTrue(camera.data.toString().endsWith(".jpg"))
    }
}
