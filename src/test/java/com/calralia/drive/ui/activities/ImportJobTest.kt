package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.SignedIn
import testing.SignedIn.await
import testing.SignedIn.idle

/** Files and a text that another app shares with this one (the share sheet's ImportDialogActivity), into a picked folder. */
@RunWith(RobolectricTestRunner::class)
class ImportJobTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() = SignedIn.freshInstall()

    @After
    fun stop() = server.close()

    /** Starts the import of a share as Android delivers it, and gives the activity with its shown dialog. */
    private fun share(intent: Intent): Pair<ImportDialogActivity, AlertDialog> {
        // the platform hands a share's streams on as clip data
        Intent::class.java.getMethod("migrateExtraStreamToClipData", Context::class.java)
            .invoke(intent, RuntimeEnvironment.getApplication())
        val import = Robolectric.buildActivity(ImportDialogActivity::class.java, intent).setup().get()
        return import to await("the import dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
    }

    /** Presses the dialog's upload button and waits until the import ends and the sync has sent it. */
    private fun upload(import: ImportDialogActivity, dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the import to finish") { import.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(import).resultCode)
        SignedIn.awaitSync()
    }

    @Test
    fun twoSharedFilesAndASharedTextGoIntoThePickedFolder() {
        server.addUser("anna", "secret")
        server.putFile("anna", "/docs/x.txt", "hello".toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null)
        val one = File(dir, "one.bin").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val two = File(dir, "two.bin").apply { writeBytes(ByteArray(500) { (it * 7).toByte() }) }

        val (import, dialog) = share(Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/octet-stream")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(one), Uri.fromFile(two))))
        // the folder card opens the folder picker: docs, done
        dialog.findViewById<View>(R.id.cardView)!!.performClick()
        idle()
        val select = await("the folder picker") { shadowOf(import).nextStartedActivityForResult }
        val picker = SignedIn.pickFolder(select.intent, "docs")
        shadowOf(import).receiveResult(select.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        await("docs in the dialog") { dialog.findViewById<EditText>(R.id.emailInput)!!.text.toString().takeIf { it == "docs" } }
        upload(import, dialog)

        assertArrayEquals(one.readBytes(), server.fileAt("anna", "/docs/one.bin"))
        assertArrayEquals(two.readBytes(), server.fileAt("anna", "/docs/two.bin"))

        // a shared text (its clip item has no uri) goes into a new text file, in the folder of the last import
        val (textImport, textDialog) = share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a shared note"))
        assertEquals("docs", textDialog.findViewById<EditText>(R.id.emailInput)!!.text.toString())
        val name = textDialog.findViewById<EditText>(R.id.passwordInput)!!.text.toString()
        upload(textImport, textDialog)

        assertEquals("a shared note", String(server.fileAt("anna", "/docs/$name")!!))
    }
}
