package com.calralia.drive.ui.activities

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.files.db.ServiceLocator
import app.ui.binding.MediaItemBinding
import com.bumptech.glide.Glide
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import testing.SignedIn
import testing.SignedIn.await
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

/** The gallery's pages: a video plays through its player, an image of the server loads with the session. */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    private val server = StandInServer()

    @After
    fun stop() {
        Glide.tearDown()
        server.close()
    }

    private fun open(mode: GalleryActivity.GalleryMode, file: FileInfo): GalleryActivity =
        Robolectric.buildActivity(GalleryActivity::class.java,
            GalleryActivity.createIntent(RuntimeEnvironment.getApplication(), mode, file)).setup().get()

    /** The binding of the page shown, once the pager has laid it out. */
    private fun GalleryActivity.page(): MediaItemBinding? {
        val pages = requireViewById<ViewPager2>(com.calralia.drive.R.id.pager).getChildAt(0) as RecyclerView
        return pages.getChildAt(0)?.let { MediaItemBinding.bind(it) }
    }

    /** Ten seconds of silence, a WAV file the player reads without a codec. */
    private fun silence(): ByteArray = ByteBuffer.allocate(44 + 160_000).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + 160_000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(160_000)
    }.array()

    @Test
    fun aVideoPlaysAndPausesThroughItsPlayer() {
        AppHost.startApplication()
        val clip = FileInfo(FileInfo("7", "/"), "clip.mp4").apply {
            contentType = "video/mp4"
            lastModified = System.currentTimeMillis()
        }
        ServiceLocator.runBlockingDb { clip.insert() }
        clip.file.writeBytes(silence())

        val gallery = open(GalleryActivity.GalleryMode.RECENT, clip)
        val page = await("the video's player") { gallery.page()?.takeIf { it.player.player != null } }
        val player = page.player.player!!
        // the page's play button starts the video; the player's own play/pause button pauses it
        page.playerPlay.performClick()
        assertTrue(player.playWhenReady)
        page.player.requireViewById<View>(androidx.media3.ui.R.id.exo_play_pause).performClick()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun anImageOfTheServerLoadsWithTheSession() {
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val rootId = server.addUser("anna", "secret")
        server.putFile("anna", "/photo.jpg", jpeg)
        SignedIn.logIn(server, "anna", "secret")
        val photo = SignedIn.awaitSync().single { it.path == "/photo.jpg" }
        // the server's type and preview address for this session (its folder metadata); the session then ends, as sessions do
        photo.contentType = "image/jpeg"
        // kept on the device: the gallery shows the images kept offline; its copy has not come yet
        photo.offlineAvailability = 1
        photo.previewUrl = "${server.baseUrl()}ajax/drive?action=download&root=$rootId&path=/&name=photo.jpg&session=${SessionHolder.sessionId}"
        ServiceLocator.runBlockingDb { photo.update() }
        server.expireSession(SessionHolder.sessionId!!)

        val gallery = open(GalleryActivity.GalleryMode.IMAGES, photo)

        // shown, in place of the transparent placeholder
        val image = await("the image") { gallery.page()?.image?.takeIf { it.visibility == View.VISIBLE && it.drawable?.let { d -> d !is ColorDrawable } == true } }
        // it fills the page, which fills the pager
        val pager = gallery.requireViewById<ViewPager2>(com.calralia.drive.R.id.pager)
        assertTrue(pager.width > 1 && pager.height > 1)
        assertEquals(listOf(pager.width, pager.height), listOf(image.width, image.height))
    }
}
