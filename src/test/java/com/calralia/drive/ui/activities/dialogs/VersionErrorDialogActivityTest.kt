/*
 * Signs a user in against the test server, lets the first sync finish, then makes the server
 * refuse the app's version and requests a sync of the primary root. It waits for the app to start
 * the version error activity, builds that activity from the same intent, checks the dialog, and
 * clicks its positive button. The started-activity queue is emptied before the refusal, so the
 * wait sees only starts that the refused sync causes.
 */
package com.calralia.drive.ui.activities.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calralia.drive.sync.SyncScheduler
import drive.settings.RootManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.SignedIn

/** The server refuses this app's version (DRV-0028): the next sync opens the update dialog, whose button opens the store. */
@RunWith(RobolectricTestRunner::class)
class VersionErrorDialogActivityTest {

    /**
     * One server per test instance; JUnit makes a new instance for each test, and stop closes it
     * after the test.
     */
    private val server = StandInServer()

    @After
    fun stop() = server.close()

    @Test
    fun aSyncRefusedForAnOldVersionOpensTheUpdateDialogWhoseButtonOpensTheStore() {
        server.addUser("anna", "secret")
        SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each read of nextStartedActivity removes one intent from the application's queue, so
        // this loop discards every start that sign-in made.
        while (app.nextStartedActivity != null) Unit

        // With this argument the refusal is expected to produce the UPDATE kind of error, with a
        // button to put the update off, as the checks below require.
        server.refuseAppVersion(false)
        SyncScheduler.requestSync(RootManager.primaryRootId)

        // Each call of the block pops one started intent and keeps it only if it targets the
        // dialog activity, so unrelated starts are dropped along the way.
        val started = SignedIn.await("the version error dialog") {
            app.nextStartedActivity?.takeIf { it.component?.className == VersionErrorDialogActivity::class.java.name }
        }
        assertEquals(VersionErrorDialogActivity.VersionError.UPDATE, started.getSerializableExtra("EXTRA_TYPE"))
        // Built from the very intent the app started, so the activity reads the same extras; setup
        // takes it through resume, and the alert is then the latest dialog.
        val dialog = Robolectric.buildActivity(VersionErrorDialogActivity::class.java, started).setup().get()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // an update can be put off; the store button opens the app's store page
        assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs pending work so that the click's effects, the store start and the activity
        // finishing, are in place before the checks.
        SignedIn.idle()

        val store = shadowOf(dialog).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.calralia.drive"), store.data)
        assertTrue(dialog.isFinishing)
    }
}
