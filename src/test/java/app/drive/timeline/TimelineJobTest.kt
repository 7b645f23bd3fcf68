/*
 * Exercises the timeline against StandInServer. One test renames a folder through
 * SetNameDialogActivity, adds a file on the server and brings it in by sync, then opens the main
 * screen on the timeline deep link and reads its Compose texts for order, content and the dropping
 * of an event older than 30 days. The other test feeds two permission lists to DirectoryDiffAction
 * and checks the single invited or uninvited event it yields. SignedIn supplies the fresh install,
 * login, sync waits and teardown, and the event DAO is always reached through ServiceLocator.
 */
package app.drive.timeline

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import app.drive.metadata.FolderMetaData
import app.drive.JsonProvider
import app.files.db.ServiceLocator
import app.timeline.ServerEvent
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import drive.settings.RootManager
import drive.settings.SearchScopeType
import drive.timeline.event.DirectoryInvitedEvent
import drive.timeline.event.DirectoryUninvitedEvent
import drive.timeline.event.Event
import drive.timeline.event.FileAddedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubs.server.StandInServer
import testing.ComposeTree
import testing.SignedIn
import testing.SignedIn.await
import upload.actions.DirectoryDiffAction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** The timeline screen (job 5): what the user and the server change shows there, newest first, for 30 days. */
@RunWith(RobolectricTestRunner::class)
class TimelineJobTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() {
        // a frame every 50 ms of the looper's clock: the screen's progress bar runs while the router names a batch
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        SignedIn.freshInstall()
    }

    @After
    fun stop() = SignedIn.stop(server)

    /**
     * A getter, so each use asks ServiceLocator for the current database's DAO instead of one
     * captured when the test object was built.
     */
    private val dao get() = ServiceLocator.database().driveEventDao

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun aRenamedFolderAndAFileTheSyncBringsShowNewestFirstWithTheUsersNameAndOldEventsGo() {
        server.addUser("anna", "secret")
        server.putFile("anna", "/docs/x.txt", "x".toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        // single() fails unless the sync brought exactly one /docs row.
        val folder = SignedIn.awaitSync().single { it.path == "/docs" }
        val root = RootManager.getRootIdForType(SearchScopeType.Private)!!
        val old = ServiceLocator.runBlockingDb {
            // The event's time is set 31 days back, one day beyond the 30-day window, and its
            // inserted id is kept for the final check.
            dao.insert(ServerEvent.fromEvent(FileAddedEvent(root, Event.Participant.current, "old.txt", 0, "/", "1", 0L, Event.Resources.any())
                .apply { data.preceded = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31) }))
        }

        val rename = Intent(RuntimeEnvironment.getApplication(), SetNameDialogActivity::class.java)
            .putExtra("Descriptor", SetNameDialogActivity.Descriptor(folder))
        val dialogActivity = Robolectric.buildActivity(SetNameDialogActivity::class.java, rename).setup().get()
        val dialog = await("the name dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<EditText>(R.id.title)!!.setText("papers")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The activity finishing shows that the new name was submitted; the following sync brings
        // the rename back.
        await("the dialog to finish") { dialogActivity.takeIf { it.isFinishing } }
        SignedIn.awaitSync()
        // Puts a few milliseconds between the rename and the file addition, so their times differ
        // when the timeline sorts newest first.
        Thread.sleep(5)
        server.putFile("anna", "/new.txt", "new".toByteArray())
        // The server-side file only reaches the device through this sync, awaited before the
        // screen opens.
        SyncScheduler.requestSync(root)
        SignedIn.awaitSync()

        val timeline = SignedIn.openMain(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/timeline"))).window.decorView
        val added = "anna added the file new.txt to"
        val renamed = "anna renamed the folder docs to papers"
        // The message is a lambda, so on a timeout it reports the texts on screen at that moment.
        val texts = await({ "the two rows; the timeline shows ${ComposeTree.texts(timeline)}" }) {
            // the test lays the Compose content out, as a device's next frame would
            ComposeTree.roots(timeline).forEach { it.measureAndLayoutForTest() }
            // The addition row is matched by prefix because its text continues with the folder
            // name; the rename row must match exactly.
            ComposeTree.texts(timeline).takeIf { t -> t.any { it.startsWith(added) } && renamed in t }
        }
        // Newest first: the addition happened after the rename, so its row must come earlier. Both
        // rows are present, since the await above returned.
        assertTrue(texts.indexOfFirst { it.startsWith(added) } < texts.indexOf(renamed))
        assertFalse(texts.any { "old.txt" in it })
        // An old row still stored would have a time before now and be listed here, so its absence
        // shows that the 31-day-old event was deleted, not only hidden.
        assertFalse(old in ServiceLocator.runBlockingDb { dao.getIdsPrecededBefore(System.currentTimeMillis()) })
    }

    /** A folder's users as the server's metadata lists them (entity ids). */
    private fun folder(vararg users: Int) = JsonProvider.json.decodeFromString(FolderMetaData.serializer(),
        """{"id":"9","extended_permissions":[${users.joinToString { """{"type":"user","entity":$it}""" }}]}""")

    @Test
    fun aUserAddedToAFolderIsInvitedAndAUserRemovedIsUninvited() = runBlocking {
        val docs = Event.Directory("1", "/docs", "/")

        // Going from user 5 to users 5, 6 and 7 yields one invited event, naming user 6 with one
        // other participant (user 7). Going from users 5 and 6 back to 5 yields one uninvited
        // event for user 6 with none.
        val invited = DirectoryDiffAction(docs, folder(5), folder(5, 6, 7)).collectAll().single() as DirectoryInvitedEvent
        val uninvited = DirectoryDiffAction(docs, folder(5, 6), folder(5)).collectAll().single() as DirectoryUninvitedEvent

        assertEquals("6", invited.participant2.userId)
        assertEquals(1, invited.otherParticipantsCount)
        assertEquals("6", uninvited.participant2.userId)
        assertEquals(0, uninvited.otherParticipantsCount)
    }
}
