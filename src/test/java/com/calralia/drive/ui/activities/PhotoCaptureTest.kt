package com.calralia.drive.ui.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.ui.camera.CameraImagePicker
import app.preferences.AddBottomSheetFragment
import app.ui.binding.FilesScreenBinding
import app.ui.binding.FragmentAddBottomSheetBinding
import app.ui.sheet.BaseFileFragment
import testing.SignedIn
import com.calralia.drive.ui.activities.dialogs.ErrorDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.Companion.getUris
import drive.settings.DriveSettings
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
import testing.AppHost
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import testing.SignedIn.idle

/** The add sheet's photo: the camera, then the photo's upload into the open folder. */
@RunWith(RobolectricTestRunner::class)
class PhotoCaptureTest {

    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        // a logged-in account: its private root
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("com.calralia.drive.io.rootIds", """{"7":"Private"}""").commit()
        AppHost.startApplication()
        // a new process has a new FileProvider path cache; the JVM keeps the last test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        while (shadowOf(main.get()).nextStartedActivity != null) Unit
    }

    /** Takes a photo for folder 7 with the system camera, which writes [photo] and answers OK. */
    private fun shoot(photo: (java.io.File) -> Unit): Intent {
        main.get().photoCapture.takePhoto(7)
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
        shoot { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }

        val upload = shadowOf(main.get()).nextStartedActivity
        assertEquals(ImportDialogActivity::class.java.name, upload.component!!.className)
        assertEquals("com.calralia.drive.UPLOAD_FILE", upload.action)
        assertEquals(7, upload.getIntExtra(ScanResultActivity.EXTRA_PARENT_ID, 0))
        assertEquals(1, upload.getUris().size)
        assertEquals(64, ImageIO.read(upload.getUris()[0].toFile()).width)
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

    @Test
    fun theAddSheetsPhotoAndScanButtonsStartTheCameraAndTheScanForTheShownFolder() {
        val main = main.get()
        val list = main.supportFragmentManager.fragments.filterIsInstance<BaseFileFragment>().single()
        val folder = SignedIn.await("the private root's folder") { list.currentFolder() }
        val addSheet = {
            FilesScreenBinding.bind(list.requireView()).fabUpload.performClick()
            idle()
            main.supportFragmentManager.fragments.filterIsInstance<AddBottomSheetFragment>().last().getBinding() as FragmentAddBottomSheetBinding
        }

        addSheet().addCameraPhotoButton.performClick()
        idle()
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(main).nextStartedActivityForResult.intent.action)
        addSheet().scanDocumentButton.performClick()
        idle()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, scan.component!!.className)
        assertEquals(folder.id, scan.getIntExtra(ScanResultActivity.EXTRA_PARENT_ID, 0))
    }
}
