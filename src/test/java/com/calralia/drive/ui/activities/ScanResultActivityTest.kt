package com.calralia.drive.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScanCropBinding
import app.ui.camera.CameraImagePicker
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.OpenCvHost
import testing.SignedIn
import java.awt.Color
import java.awt.Polygon
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import testing.SignedIn.addSheetIn
import testing.SignedIn.idle
import testing.SignedIn.await

/** Scanning a document as a user does: the add sheet's scan, the camera's photo, the crop along the page's corners, the upload. */
@RunWith(RobolectricTestRunner::class)
class ScanResultActivityTest {

    private val server = StandInServer()

    @Before
    fun start() {
        SignedIn.freshInstall()
        OpenCvHost.install()
        // a new process has a new FileProvider path cache; the JVM keeps the last test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stop() = server.close()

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

    /** Takes a page's photo with the system camera and crops it along the corners found; gives the cropped page. */
    private fun scanPage(scan: ScanResultActivity): Uri {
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
        val uri = shadowOf(crop).resultIntent.getParcelableExtra<Uri>("EXTRA_RESULT")!!
        val page = ImageIO.read(uri.toFile())
        assertEquals(240.0, page.width.toDouble(), 12.0)
        assertEquals(420.0, page.height.toDouble(), 12.0)
        for ((x, y) in listOf(6 to 6, page.width - 7 to 6, 6 to page.height - 7, page.width - 7 to page.height - 7)) {
            assertTrue("pixel $x,$y is dark", Color(page.getRGB(x, y)).red > 180)
        }
        return uri
    }

    /** Anna signed in with a camera, the scan screen opened from the add sheet in her folder Belege. */
    private fun scanScreenInBelege(): ScanResultActivity {
        server.addUser("anna", "secret")
        server.putFile("anna", "/Belege/2025.txt", "2025".toByteArray())
        SignedIn.installCamera()
        val started = SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        main.addSheetIn("Belege").scanDocumentButton.performClick()
        idle()
        return Robolectric.buildActivity(ScanResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle() }
    }

    @Test
    fun twoPhotographedPagesAreCroppedToTheirCornersAndUploadedIntoTheFolder() {
        val scan = scanScreenInBelege()

        val first = scanPage(scan)
        // the tile after the page takes the next one
        val tiles = scan.requireViewById<RecyclerView>(R.id.scanPages)
        await("the tile after page 1") { tiles.getChildAt(1)?.takeIf { tiles.childCount == 2 } }.performClick()
        idle()
        val second = scanPage(scan)

        // Upload: the import dialog's upload button, then the sync
        scan.requireViewById<android.view.View>(R.id.scanUploadButton).performClick()
        SignedIn.upload(shadowOf(scan).nextStartedActivityForResult.intent)

        assertEquals(2, setOf(first.lastPathSegment, second.lastPathSegment).size)
        for (page in listOf(first, second)) {
            assertArrayEquals(page.toFile().readBytes(), server.fileAt("anna", "/Belege/${page.lastPathSegment}"))
        }
    }

    @Test
    fun cancellingTheImportDialogKeepsTheScannedPageOnTheScanScreen() {
        val scan = scanScreenInBelege()
        val page = scanPage(scan)

        // Upload, then Cancel on the import dialog; its result goes back to the scan screen
        scan.requireViewById<android.view.View>(R.id.scanUploadButton).performClick()
        val request = shadowOf(scan).nextStartedActivityForResult.intent
        val import = Robolectric.buildActivity(ImportDialogActivity::class.java, request).setup().get()
        await("the import dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        await("the import to end") { import.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(import).resultCode)
        shadowOf(scan).receiveResult(request, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        idle()

        assertFalse("the scan screen closed", scan.isFinishing)
        assertTrue("the scanned page's file is gone", page.toFile().exists())
        assertEquals(2, scan.requireViewById<RecyclerView>(R.id.scanPages).childCount)
        assertNull(server.fileAt("anna", "/Belege/${page.lastPathSegment}"))
    }
}
