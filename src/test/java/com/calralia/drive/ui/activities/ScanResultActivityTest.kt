package com.calralia.drive.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ScanCropBinding
import app.ui.camera.CameraImagePicker
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.Companion.getUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.OpenCvHost
import java.awt.Color
import java.awt.Polygon
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import testing.SignedIn.idle
import testing.SignedIn.await

/** Scanning a document as a user does: the camera's photo, the crop along the page's corners, the upload. */
@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {

    @Before
    fun start() {
        AppHost.startApplication()
        OpenCvHost.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** A 400x600 photo: a light page, tilted, on a dark desk. */
    private fun photographPage(file: File) {
        val photo = BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB)
        photo.createGraphics().apply {
            color = Color(40, 30, 30)
            fillRect(0, 0, 400, 600)
            color = Color(235, 235, 225)
            fillPolygon(Polygon(intArrayOf(90, 330, 320, 70), intArrayOf(80, 100, 520, 500), 4))
            dispose()
        }
        ImageIO.write(photo, "jpg", file)
    }

    @Test
    fun aPhotographedPageIsCroppedToItsCornersAndHandedToTheImportIntoTheFolder() {
        val scan = Robolectric.buildActivity(ScanResultActivity::class.java,
            ScanResultActivity.createIntent(RuntimeEnvironment.getApplication(), 7)).setup().get()
        idle()

        // the system camera (the default) is asked for the photo, and writes it where it is told
        val camera = shadowOf(scan).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        val output = ViewModelProvider(scan)[CameraImagePicker.ImageCaptureContract.CaptureViewModel::class.java].output
        photographPage(output.toFile())
        shadowOf(scan).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        idle()

        // the crop screen finds the page's corners; Crop cuts it out
        val cropRequest = shadowOf(scan).nextStartedActivityForResult
        assertEquals(ScanCropActivity::class.java.name, cropRequest.intent.component!!.className)
        val crop = Robolectric.buildActivity(ScanCropActivity::class.java, cropRequest.intent).setup().get()
        val binding = ScanCropBinding.bind(crop.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        val corners = await("the detected corners") { runCatching { binding.scanCropView.corners }.getOrNull()?.takeIf { it.topLeft.x > 0 } }
        assertEquals(90.0, corners.topLeft.x, 8.0)
        assertEquals(100.0, corners.topRight.y, 8.0)
        assertEquals(320.0, corners.bottomRight.x, 8.0)
        assertEquals(500.0, corners.bottomLeft.y, 8.0)
        binding.confirmButton.performClick()
        await("the crop") { crop.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(scan).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        idle()

        // the cropped page is all page: light from corner to corner
        val page = ImageIO.read((shadowOf(crop).resultIntent.getParcelableExtra<android.net.Uri>("EXTRA_RESULT"))!!.toFile())
        assertEquals(240.0, page.width.toDouble(), 12.0)
        assertEquals(420.0, page.height.toDouble(), 12.0)
        for ((x, y) in listOf(6 to 6, page.width - 7 to 6, 6 to page.height - 7, page.width - 7 to page.height - 7)) {
            assertTrue("pixel $x,$y is dark", Color(page.getRGB(x, y)).red > 180)
        }

        // Upload hands the page to the import into folder 7
        scan.requireViewById<android.view.View>(com.calralia.drive.R.id.scanUploadButton).performClick()
        val upload = shadowOf(scan).nextStartedActivityForResult.intent
        assertEquals(ImportDialogActivity::class.java.name, upload.component!!.className)
        assertEquals("com.calralia.drive.UPLOAD_FILE", upload.action)
        assertEquals(7, upload.getIntExtra(ScanResultActivity.EXTRA_PARENT_ID, 0))
        assertEquals(listOf(shadowOf(crop).resultIntent.getParcelableExtra<android.net.Uri>("EXTRA_RESULT")), upload.getUris())
    }
}
