package app.invite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.listPrivateRoots
import app.drive.createShareLinkIntent
import com.calralia.drive.R
import com.calralia.drive.ui.activities.ShareLinkActivity
import drive.net.responses.SharedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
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
        val app = SignedIn.logIn(server, "anton", "secret").let { SignedIn.awaitSync() }
        val id = app.single { it.fileName == "notes.txt" }.id
        val screen = Robolectric.buildActivity(ShareLinkActivity::class.java,
            org.robolectric.RuntimeEnvironment.getApplication().createShareLinkIntent(id)).setup().get()

        val url = SignedIn.await("the link's address") { texts(screen).firstOrNull { it.startsWith(server.baseUrl() + "share/") } }
        assertEquals("", server.linkPassword("anton", "notes.txt"))
        assertEquals(listOf("notes.txt"), sharedLinks())

        input(screen, screen.getString(R.string.share_link_password), "s3cret")
        click(screen, screen.getString(R.string.share_link_save))
        SignedIn.await("the password on the server") { server.linkPassword("anton", "notes.txt")?.takeIf { it == "s3cret" } }
        assertEquals(url, texts(screen).first { it.startsWith(server.baseUrl()) })

        click(screen, screen.getString(R.string.share_link_delete))
        SignedIn.await("the screen's end") { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1))
        assertNull(server.linkPassword("anton", "notes.txt"))
        assertEquals(emptyList<String>(), sharedLinks())
    }

    /** The names My shares lists as shared by link, read by the app from the server's shares. */
    private fun sharedLinks(): List<String?> {
        var reply: ResponseWrapper<*>? = null
        listPrivateRoots(object : ResponseCallback {
            override fun onResponse(result: ResponseWrapper<*>) {
                reply = result
            }
        })
        val shares = SignedIn.await("the shares") { reply } as ResponseWrapper.Success<*>
        return (shares.value as SharedItems).links.map { it.name }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun texts(activity: Activity): List<String> = nodes(activity).map { it.text() }.filter { it.isNotEmpty() }

    /** Taps the element that shows [text]: its nearest clickable node. */
    private fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).last { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        SignedIn.idle()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun input(activity: Activity, label: String, value: String) {
        var node: SemanticsNode? = nodes(activity).last { it.text() == label }
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        SignedIn.idle()
    }
}
