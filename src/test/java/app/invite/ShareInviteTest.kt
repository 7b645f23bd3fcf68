package app.invite

import android.app.Activity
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
import app.drive.createShareInviteIntent
import com.calralia.drive.R
import com.calralia.drive.ui.activities.ShareInviteActivity
import drive.net.responses.SharedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.SignedIn

/** Inviting against the stand-in, as a user does it: bert invited to a file with a message, his role changed, him removed. */
@RunWith(RobolectricTestRunner::class)
class ShareInviteTest {

    private val server = StandInServer()

    @After
    fun stop() = server.close()

    private fun open(id: Int): ShareInviteActivity =
        Robolectric.buildActivity(ShareInviteActivity::class.java, RuntimeEnvironment.getApplication().createShareInviteIntent(id)).setup().get()

    @Test
    fun bertIsInvitedWithAMessageGivenAnotherRoleAndRemovedWhileMySharesListsTheInvite() {
        server.addUser("anton", "secret")
        server.addUser("bert", "secret")
        server.putFile("anton", "report.txt", "numbers".toByteArray())
        SignedIn.logIn(server, "anton", "secret")
        val id = SignedIn.awaitSync().single { it.fileName == "report.txt" }.id

        val invite = open(id)
        // a file's list always holds its owner: the screen opens on it
        click(invite, invite.getString(R.string.share_invite_add))
        awaitText(invite, invite.getString(R.string.share_invite_who_label))
        input(invite, "ber")
        val bert = SignedIn.await("bert among the people found") { texts(invite).firstOrNull { it.contains("bert", ignoreCase = true) } }
        click(invite, bert)
        click(invite, invite.getString(R.string.share_invite_message_label))
        input(invite, "Here are the numbers")
        click(invite, invite.getString(R.string.ok))
        click(invite, invite.getString(R.string.share_invite_send))
        assertEquals(1, SignedIn.await("bert's permission") { server.inviteBits("anton", "report.txt", "bert") })
        assertEquals(listOf("Here are the numbers"), server.notificationsTo("bert"))
        assertEquals(listOf("report.txt"), sharedInvites())

        SignedIn.awaitSync()
        val manage = open(id)
        click(manage, SignedIn.await("bert's row") { texts(manage).firstOrNull { it.contains("bert", ignoreCase = true) } })
        click(manage, manage.getString(R.string.share_role_editor))
        SignedIn.await("bert as editor") { server.inviteBits("anton", "report.txt", "bert")?.takeIf { it == 3 } }

        click(manage, texts(manage).first { it.contains("bert", ignoreCase = true) })
        click(manage, manage.getString(R.string.share_invite_remove))
        SignedIn.await("bert removed") { (server.inviteBits("anton", "report.txt", "bert") == null).takeIf { it } }
        SignedIn.await("the screen's end") { manage.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        assertEquals(emptyList<String>(), sharedInvites())
        assertEquals(1, server.notificationsTo("bert").size)
    }

    /** The names My shares lists as shared with people, read by the app from the server's shares. */
    private fun sharedInvites(): List<String?> {
        var reply: ResponseWrapper<*>? = null
        listPrivateRoots(object : ResponseCallback {
            override fun onResponse(response: ResponseWrapper<*>) {
                reply = response
            }
        })
        val shares = SignedIn.await("the shares") { reply } as ResponseWrapper.Success<*>
        return (shares.value as SharedItems).invites.map { it.name }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // the activity's window and those above it: the found people's popup, the role sheet
        return android.view.WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }
            .flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun texts(activity: Activity): List<String> = nodes(activity).map { it.text() }.filter { it.isNotEmpty() }

    private fun awaitText(activity: Activity, text: String) =
        SignedIn.await("\"$text\" among ${texts(activity)}") { text.takeIf { it in texts(activity) } }

    /** Taps the element that shows [text]: its nearest clickable node. */
    private fun click(activity: Activity, text: String) {
        awaitText(activity, text)
        var node: SemanticsNode? = nodes(activity).last { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        SignedIn.idle()
    }

    /** Types [value] into the screen's field, focused first as a tap on it does. */
    private fun input(activity: Activity, value: String) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        SignedIn.idle()
    }
}
