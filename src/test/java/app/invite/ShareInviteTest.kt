package app.invite

import android.app.Activity
import app.drive.createShareInviteIntent
import com.calralia.drive.R
import com.calralia.drive.ui.activities.ShareInviteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.ComposeTree.awaitText
import testing.ComposeTree.click
import testing.ComposeTree.input
import testing.ComposeTree.texts
import testing.SignedIn

/**
 * Inviting against the stand-in, as a user does it: bert and carla invited to a file with a message (bert picked twice
 * is refused on the screen), bert's role changed, him removed, then carla.
 */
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
        server.addUser("carla", "secret")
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
        input(invite, "bert")
        // the second bert: the one found, below the one already in the list
        SignedIn.await("bert found again") { texts(invite).count { it == bert }.takeIf { it > 1 } }
        click(invite, bert)
        awaitText(invite, invite.getString(R.string.contact_add_duplicate))
        input(invite, "car")
        click(invite, SignedIn.await("carla among the people found") { texts(invite).firstOrNull { it.contains("carla", ignoreCase = true) } })
        click(invite, invite.getString(R.string.share_invite_message_label))
        input(invite, "Here are the numbers")
        click(invite, invite.getString(R.string.ok))
        click(invite, invite.getString(R.string.share_invite_send))
        assertEquals(1, SignedIn.await("bert's permission") { server.inviteBits("anton", "report.txt", "bert") })
        assertEquals(1, server.inviteBits("anton", "report.txt", "carla"))
        assertEquals(listOf("Here are the numbers"), server.notificationsTo("bert"))
        assertEquals(listOf("report.txt"), SignedIn.shares().invites.map { it.name })

        SignedIn.awaitSync()
        val manage = open(id)
        click(manage, SignedIn.await("bert's row") { texts(manage).firstOrNull { it.contains("bert", ignoreCase = true) } })
        click(manage, manage.getString(R.string.share_role_editor))
        SignedIn.await("bert as editor") { server.inviteBits("anton", "report.txt", "bert")?.takeIf { it == 3 } }
        // as after the removal below: a second after the change its status is shown and bert's row let go
        SignedIn.await("bert's row let go after the change") { (manage.viewModel.dialogState.permission == null).takeIf { it } }

        click(manage, texts(manage).first { it.contains("bert", ignoreCase = true) })
        click(manage, manage.getString(R.string.share_invite_remove))
        SignedIn.await("bert removed") { (server.inviteBits("anton", "report.txt", "bert") == null).takeIf { it } }
        SignedIn.await({ "anton and carla listed once each among ${texts(manage)}" }) {
            texts(manage).filter { it.endsWith("@localhost") }.takeIf { it == listOf("anton@localhost", "carla@localhost") }
        }
        // a second after the removal its status is shown and bert's row let go: only then does a tap pick another
        SignedIn.await("bert's row let go") { (manage.viewModel.dialogState.permission == null).takeIf { it } }
        click(manage, "carla")
        click(manage, manage.getString(R.string.share_invite_remove))
        SignedIn.await("the screen's end") { manage.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        assertEquals(emptyList<String>(), SignedIn.shares().invites.map { it.name })
        assertEquals(1, server.notificationsTo("bert").size)
    }
}
