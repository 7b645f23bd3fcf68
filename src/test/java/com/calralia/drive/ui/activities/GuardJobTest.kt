/*
 * Runs a Guard-encrypted file of the private folder through MainActivity against a StandInServer.
 * A tap on its row starts GuardLoginDialogActivity; unlock runs that login until it finishes with
 * RESULT_OK, and openedBytes follows the activities it starts down to the chooser and reads the
 * file it downloaded. The first open answers the password dialog twice: a wrong password, then the
 * right one with the ten-minute remember choice. The second open and the action sheet's decrypt
 * both expect to unlock with no dialog. They depend on GuardPasswordManager.instance still holding
 * the password from the first open, so the order of the steps matters.
 */
package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.gallery.DefaultFilesAdapter
import app.ralvanor.GuardPasswordManager
import app.ralvanor.RememberDuration
import app.ui.binding.BottomSheetBinding3
import app.ui.binding.GuardLoginFormBinding
import app.ui.sheet.FileSheetFragment
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.GuardLoginDialogActivity
import com.calralia.drive.ui.activities.dialogs.InfoStoreDownload
import exceptions.WrongPasswordException
import states.DialogState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.SignedIn
import testing.SignedIn.await
import testing.SignedIn.fileRows
import testing.SignedIn.idle
import testing.SignedIn.runStarted

/** A Guard (encrypted) file of the private folder's list: unlocked with a remembered password, opened and decrypted. */
@RunWith(RobolectricTestRunner::class)
class GuardJobTest {

    /**
     * A new server for each test instance, closed in stop after each test.
     */
    private val server = StandInServer()

    @Before
    fun freshInstall() = SignedIn.freshInstall()

    @After
    fun stop() = server.close()

    /**
     * await retries while its block gives null, and firstOrNull gives null until a bound holder
     * whose fileInfo.name matches exists.
     */
    private fun MainActivity.row(name: String): DefaultFilesAdapter.BaseViewHolder =
        await("$name in the list") { fileRows().firstOrNull { it.fileInfo.name == name } }

    /** Runs the Guard login [started] names until it finishes, after [asked] answers its password dialog; without [asked] it shows none. */
    private fun unlock(started: Intent, asked: ((GuardLoginDialogActivity, AlertDialog) -> Unit)? = null) {
        assertEquals(GuardLoginDialogActivity::class.java.name, started.component!!.className)
        // Captured before the login is built, so a dialog left over from an earlier unlock is not
        // taken for this login's dialog; both identity checks below compare against it.
        val before = ShadowDialog.getLatestDialog()
        val login = Robolectric.buildActivity(GuardLoginDialogActivity::class.java, started).setup().get()
        // Only when asked is given does it wait for a new, showing AlertDialog; the login is
        // handed over too, so the caller can reach its view model.
        asked?.invoke(login, await("the password dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it !== before } })
        // Either path ends here: the answered dialog or a silent unlock must finish the login.
        await("the login to finish") { login.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // With no asked, the latest dialog must still be the one from before, which shows that the
        // remembered password unlocked with no prompt.
        if (asked == null) assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    /** Follows an open of the encrypted file (its download, unless kept from before, then the chooser) and gives the bytes it opens. */
    private fun openedBytes(started: Intent): ByteArray {
        // runStarted runs one started intent and gives the next one started; the loop follows
        // explicit intents until one has no component, which is the chooser.
        var next = runStarted(started)
        while (next.component != null) next = runStarted(next)
        assertEquals(Intent.ACTION_VIEW, next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The bytes are read from the InfoStoreDownload parcelled in the first intent, whose file
        // the chain has filled by now.
        return started.getParcelableExtra<InfoStoreDownload>("om.openexchange.drive.intent.EXTRA_INFOSTORE_DOWNLOAD")!!.file.readBytes()
    }

    @Test
    fun aGuardFileOpensWithARememberedPasswordAndDecrypts() {
        server.addUser("anna", "secret")
        // The account's Guard password is "guarded"; only this value unlocks the encrypted file
        // put next.
        server.setGuardPassword("anna", "guarded")
        server.putEncryptedFile("anna", "/a.txt.pgp", "hello guard".toByteArray())
        val intent = SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
        // another app that views text files
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        // Without an activity that resolves ACTION_VIEW for text/plain with the default category,
        // the open would not reach a chooser.
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }

        // No password is held yet, so the tap starts the Guard login.
        main.row("a.txt.pgp").base.performClick()
        unlock(shadowOf(main).nextStartedActivity) { login, dialog ->
            val form = GuardLoginFormBinding.bind(dialog.findViewById<View>(R.id.formLayout)!!.parent as View)
            // The login's view model state is read to see the refusal rather than the dialog.
            val state = ViewModelProvider(login)[GuardLoginDialogActivity.DialogViewModel::class.java].passwordState
            form.inputText.setText("wrong")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            await("the wrong password refused") { (state.value as? DialogState.Error)?.error as? WrongPasswordException }
            // A refused password must not be kept.
            assertNull(GuardPasswordManager.instance.password)
            // the remember choice: 10 minutes
            form.rememberView.onItemClickListener.onItemClick(null, null, RememberDuration.Minutes10.ordinal, 0)
            form.inputText.setText("guarded")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals("hello guard", String(openedBytes(await("the open") { shadowOf(main).nextStartedActivity })))
        // Kept after the right password; the later silent unlocks rely on this.
        assertEquals("guarded", GuardPasswordManager.instance.password)

        // remembered: the second open asks for nothing
        main.row("a.txt.pgp").base.performClick()
        // Called without asked: the login must finish without showing any dialog.
        unlock(shadowOf(main).nextStartedActivity)
        assertEquals("hello guard", String(openedBytes(await("the second open") { shadowOf(main).nextStartedActivity })))

        // the action sheet's decrypt, unlocked silently too: the server's plain copy replaces the encrypted file
        main.row("a.txt.pgp").actionMenu.performClick()
        // Lets the sheet fragment attach before its binding is read.
        idle()
        (main.supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().last().getBinding() as BottomSheetBinding3).buttonFourteenth.performClick()
        idle()
        // The decrypt starts a Guard login as well, which the remembered password answers
        // silently.
        unlock(shadowOf(main).nextStartedActivity)
        // Waits until the server holds a plain /a.txt with the original text.
        assertEquals("hello guard", String(await("the plain file on the server") { server.fileAt("anna", "/a.txt") }))
        // the decrypt deletes the encrypted file for good (hardDelete)
        await("the encrypted file deleted") { server.hasFile("anna", "/a.txt.pgp").takeIf { !it } }
    }
}
