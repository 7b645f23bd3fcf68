package com.calralia.drive.ui.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import app.drive.createVersionsIntent
import app.fileversions.items
import com.calralia.drive.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.ComposeTree
import testing.SignedIn
import testing.SignedIn.runStarted
import java.time.Duration

/** A file's versions (job 20) after a login, as the stand-in holds them in its folder metadata. */
@RunWith(RobolectricTestRunner::class)
class FileVersionsJobTest {

    private val server = StandInServer()

    @After
    fun stop() = server.close()

    private fun VersionsActivity.rows() = ComposeTree.texts(window.decorView).filter { it.startsWith("Version ") }

    /** Taps the row of version [number], then [action] in the dialog of that version. */
    private fun VersionsActivity.act(number: Int, action: Int) {
        SignedIn.await("the row of version $number") { ComposeTree.tap(window.decorView, "Version $number").takeIf { it } }
        val list = SignedIn.await("the dialog of version $number") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView }
        val index = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == getString(action) }
        list.performItemClick(null, index, index.toLong())
    }

    private fun versionsOnServer() = server.versions("anna", "a.txt").map { String(it) }

    /** The versions screen of [fileId], as the file's sheet opens it. */
    private fun open(fileId: Int) = Robolectric.buildActivity(VersionsActivity::class.java,
        RuntimeEnvironment.getApplication().createVersionsIntent(fileId)).setup().get()

    @Test
    fun theVersionsAreListedAndOneIsMadeCurrentThenTheOlderOnesAreDeleted() {
        // the loading screen's spinner animates without end: a frame every 50 ms of the looper's clock
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        server.addUser("anna", "secret")
        listOf("one", "two", "three").forEach { server.putFile("anna", "a.txt", it.toByteArray()) }
        SignedIn.logIn(server, "anna", "secret")
        val a = SignedIn.awaitSync().single { it.path == "/a.txt" }
        val screen = open(a.id)

        SignedIn.await("three versions, the third current: ${screen.rows()}") {
            screen.rows().takeIf { it.size == 3 && it[0].startsWith("Version 3 · current") }
        }
        // another app views text files: version 2 opens in it, downloaded (InfostoreDownloadDialogActivity) first
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        shadowOf(screen.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(screen.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        screen.act(2, R.string.versions_open)
        val download = runStarted(SignedIn.await("the open") { shadowOf(screen).nextStartedActivity })
        val chooser = runStarted(runStarted(download))
        val opened = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertEquals("two", screen.contentResolver.openInputStream(opened)!!.use { String(it.readBytes()) })

        screen.act(1, R.string.versions_restore)
        SignedIn.await("version 1 current on the stand-in: ${versionsOnServer()}") { versionsOnServer().takeIf { it.last() == "one" } }

        // once the sync that follows has brought the change, the screen's view model lists version 1 as current
        SignedIn.await("the list after the change") { screen.viewModel.versions.takeIf { it.activeVersion == 1 && it.items.size == 3 } }
        // the dialog's "Delete older versions" on version 3 (under Robolectric the screen's window lays out no second list)
        screen.viewModel.selectedVersion.value = screen.viewModel.versions.items[0]
        screen.viewModel.showConfirmDialog("", "", screen.getString(R.string.versions_delete_later), true)
        screen.viewModel.dialog!!.onConfirm.invoke()
        // the older ones go, but not the current one
        SignedIn.await("versions 3 and 1 left: ${versionsOnServer()}") { versionsOnServer().takeIf { it == listOf("three", "one") } }
    }
}
