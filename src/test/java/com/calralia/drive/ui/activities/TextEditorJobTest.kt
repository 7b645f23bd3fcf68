package com.calralia.drive.ui.activities

import android.content.Intent
import app.remote.FileDownloadTask2
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import drive.settings.RootManager
import drive.settings.SearchScopeType
import drive.util.Interruptible
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import testing.ComposeTree
import testing.SignedIn

/** A small text file edited in TextEditorActivity (job 21) after a login: the save reaches the stand-in as a new version. */
@RunWith(RobolectricTestRunner::class)
class TextEditorJobTest {

    private val server = StandInServer()

    @After
    fun stop() = SignedIn.stop(server)

    /** Logs in with a.txt holding [text] and opens it in the editor, downloaded first as a tap on the file does. */
    private fun open(text: String): TextEditorActivity {
        server.addUser("anna", "secret")
        server.putFile("anna", "a.txt", text.toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        val a = SignedIn.awaitSync().single { it.path == "/a.txt" }
        SignedIn.onIo { FileDownloadTask2(a, object : Interruptible { override fun isCancelled() = false }).execute() }
        val intent = Intent(RuntimeEnvironment.getApplication(), TextEditorActivity::class.java)
            .putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", a.id)
        val editor = Robolectric.buildActivity(TextEditorActivity::class.java, intent).setup().get()
        SignedIn.await("the text loaded") { editor.viewModel.textFieldValue.text.takeIf { it == text } }
        return editor
    }

    private fun TextEditorActivity.tap(label: Int) = ComposeTree.click(this, getString(label))

    /** Types [text] into the field that shows [hint], or into the text itself. */
    private fun TextEditorActivity.type(text: String, hint: Int? = null) = ComposeTree.input(this, text, hint?.let(::getString))

    private fun versionsOnServer(name: String) =
        if (server.hasFile("anna", name)) server.versions("anna", name).map { String(it) } else emptyList()

    @Test
    fun anEditedTextIsUndoneRedoneSearchedAndSavedAsTheFilesNewVersion() {
        val editor = open("alpha\nbeta\ngamma")
        val edited = "alpha\nbeta\ngamma beta"
        editor.type(edited)
        SignedIn.await("undo offered") { editor.viewModel.uiState.canUndo.takeIf { it } }
        editor.tap(R.string.editor_undo)
        assertEquals("alpha\nbeta\ngamma", editor.viewModel.textFieldValue.text)
        editor.tap(R.string.editor_redo)
        assertEquals(edited, editor.viewModel.textFieldValue.text)

        editor.tap(R.string.editor_search)
        editor.type("beta", R.string.editor_search_hint)
        ComposeTree.awaitText(editor, "0 of 2")
        editor.tap(R.string.editor_search_next)
        // the match after the cursor, which the redo left at the end of the edit
        ComposeTree.awaitText(editor, "2 of 2")
        editor.tap(R.string.editor_close)
        editor.tap(R.string.editor_goto)
        editor.type("3", R.string.editor_goto_hint)
        editor.tap(R.string.editor_goto_go)
        ComposeTree.awaitText(editor, "Line 3, column 1")

        editor.tap(R.string.editor_save)
        SignedIn.await({ "the new version at the stand-in: ${versionsOnServer("a.txt")}" }) {
            versionsOnServer("a.txt").takeIf { it == listOf("alpha\nbeta\ngamma", edited) }
        }
        SignedIn.await("the save's end") { editor.viewModel.uiState.takeIf { !it.savePending } }
        assertFalse("the saved text still counts as changed", editor.viewModel.uiState.textChanged)
        SignedIn.awaitSync()
    }

    @Test
    fun aTextChangedOnTheServerFirstIsSavedAsACopyBesideIt() {
        val editor = open("alpha")
        fun hash() = SignedIn.awaitSync().single { it.path == "/a.txt" }.hashcode
        val loaded = hash()
        server.putFile("anna", "a.txt", "changed on the server".toByteArray())
        // the next sync of the root (as a push or a refresh starts it) brings the change
        SyncScheduler.requestSync(RootManager.getRootIdForType(SearchScopeType.Private))
        SignedIn.await("the change synced") { hash().takeIf { it != loaded } }

        editor.type("alpha, edited")
        SignedIn.await("save offered") { editor.viewModel.uiState.textChanged.takeIf { it } }
        editor.tap(R.string.editor_save)
        // the text goes to a copy beside the file, and the editor says so
        ComposeTree.awaitText(editor, editor.getString(R.string.ERROR_FILE_UPDATED))
        SignedIn.await("the copy at the stand-in") { versionsOnServer("a (1).txt").takeIf { it == listOf("alpha, edited") } }
        SignedIn.await("the save's end") { editor.viewModel.uiState.takeIf { !it.savePending } }
        assertEquals("/a (1).txt", editor.viewModel.filePath)
        assertEquals(listOf("alpha", "changed on the server"), versionsOnServer("a.txt"))
        SignedIn.awaitSync()
    }
}
