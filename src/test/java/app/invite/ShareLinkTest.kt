/*
 * Drives ShareLinkActivity against a StandInServer for one synced file. It waits for the link's
 * address on screen, sets a password through the screen's field and save button, then deletes the
 * link. After each step it checks the password the server stores, the app's list of shares and, at
 * the end, the result the activity hands back.
 */
package app.invite

import android.app.Activity
import app.drive.createShareLinkIntent
import com.calralia.drive.R
import com.calralia.drive.ui.activities.ShareLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.ComposeTree.click
import testing.ComposeTree.input
import testing.ComposeTree.texts
import testing.SignedIn

/** Sharing against the stand-in, as a user does it: a file's link made, given a password and deleted. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {

    private val server = StandInServer()

    @After
    fun stop() = server.close()

    @Test
    fun aLinkIsMadeGivenAPasswordAndDeletedWhileMySharesListsIt() {
        server.addUser("anton", "secret")
        server.putFile("anton", "notes.txt", "hello".toByteArray())
        // The let drops what logIn returns, so app is the list of file rows that awaitSync yields.
        val app = SignedIn.logIn(server, "anton", "secret").let { SignedIn.awaitSync() }
        val id = app.single { it.fileName == "notes.txt" }.id
        val screen = Robolectric.buildActivity(ShareLinkActivity::class.java,
            org.robolectric.RuntimeEnvironment.getApplication().createShareLinkIntent(id)).setup().get()

        val url = SignedIn.await("the link's address") { texts(screen).firstOrNull { it.startsWith(server.baseUrl() + "share/") } }
        // A new link has an empty password on the server; after deletion the same query gives
        // null.
        assertEquals("", server.linkPassword("anton", "notes.txt"))
        assertEquals(listOf("notes.txt"), SignedIn.shares().links.map { it.name })

        input(screen, "s3cret", screen.getString(R.string.share_link_password))
        click(screen, screen.getString(R.string.share_link_save))
        // takeIf yields null until the server holds the new password, so await keeps polling.
        SignedIn.await("the password on the server") { server.linkPassword("anton", "notes.txt")?.takeIf { it == "s3cret" } }
        assertEquals(url, texts(screen).first { it.startsWith(server.baseUrl()) })

        click(screen, screen.getString(R.string.share_link_delete))
        SignedIn.await("the screen's end") { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1))
        assertNull(server.linkPassword("anton", "notes.txt"))
        assertEquals(emptyList<String>(), SignedIn.shares().links.map { it.name })
    }
}
