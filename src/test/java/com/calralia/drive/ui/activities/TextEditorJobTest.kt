package com.calralia.drive.ui.activities

import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import app.remote.FileDownloadTask2
import drive.util.Interruptible
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import testing.SignedIn

/** A small text file edited in TextEditorActivity (job 21) after a login: the save reaches the stand-in as a new version. */
@RunWith(RobolectricTestRunner::class)
class TextEditorJobTest {

    private val server = StandInServer()

    @After
    fun stop() = server.close()

    @Test
    fun anEditedTextIsSavedAsTheFilesNewVersion() {
        server.addUser("anna", "secret")
        server.putFile("anna", "a.txt", "alpha".toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        val a = SignedIn.awaitSync().single { it.path == "/a.txt" }
        // opened once, as a tap on the file downloads it before the editor starts
        SignedIn.onIo { FileDownloadTask2(a, object : Interruptible { override fun isCancelled() = false }).execute() }
        val intent = Intent(RuntimeEnvironment.getApplication(), TextEditorActivity::class.java)
            .putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", a.id)
        val editor = Robolectric.buildActivity(TextEditorActivity::class.java, intent).setup().get()

        SignedIn.await("the text loaded") { editor.viewModel.textFieldValue.text.takeIf { it == "alpha" } }
        editor.viewModel.updateTextFieldValue(TextFieldValue("alpha, edited"))
        editor.viewModel.startSync()

        SignedIn.await("the new version at the stand-in") {
            server.versions("anna", "a.txt").map { String(it) }.takeIf { it == listOf("alpha", "alpha, edited") }
        }
    }
}
