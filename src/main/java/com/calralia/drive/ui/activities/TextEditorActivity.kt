/*
 * Reads the file's root id from the database once, hands the file or folder ids to
 * FileEditorViewModel, and shows a loading route until the view model's navigator moves the
 * NavHost to the editor. Edits, search, go to line and save all call the view model, and the view
 * model's state feeds what Editor draws. Sync events from the event bus are filtered by that root
 * and turned into transfer events for this file's path, so the view model learns when its save has
 * been uploaded.
 */
package com.calralia.drive.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import animatedlist.DialogsKt
import app.files.db.ServiceLocator
import app.fileversions.FileEditorViewModel
import base.BaseActivity
import base.Themed
import com.calralia.drive.R
import editor.undo.HistoryDirection
import events.FileInfoEvent
import events.SyncEvent
import model.FileInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The text editor of [FileEditorViewModel]: edits the local copy of the text file that the FILE_INFO_ID extra names,
 * or a new note in the folder that the FILE_INFO_PARENT_ID extra names. It offers undo and redo, search with the
 * match count, go to line, and saving, which uploads the text with the next sync of the file's root.
 */
class TextEditorActivity : BaseActivity() {

    override val subscribes = true

    val viewModel: FileEditorViewModel by viewModels()

    /** The root whose syncs carry the file's upload. */
    private var rootId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids are -1 when their extra is absent.
        val fileId = intent.getIntExtra(FILE_INFO_ID, -1)
        // A new note carries only the folder id, so the folder id takes precedence over the file
        // id when the root is chosen.
        val folderId = intent.getIntExtra(FILE_INFO_PARENT_ID, -1)
        // Blocks the main thread for the lookup. When no row is found, rootId stays null and
        // onSyncEvent ignores every sync.
        rootId = ServiceLocator.runBlockingDb {
            ServiceLocator.database().fileInfoDao.loadById(if (folderId != -1) folderId else fileId)?.rootId
        }
        if (savedInstanceState == null) viewModel.loadFileAsync(fileId, folderId)
        setContent { Themed { Screen() } }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileInfoEvent(event: FileInfoEvent) = viewModel.onSyncEvent(event)

    /** The sync of the file's root carries the upload of the text: its end is the end of the file's transfer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        val root = rootId ?: return
        // Keeps the event's type but replaces its item with the root and this file's path, so a
        // sync of another root never reaches the view model.
        if (event.rootId == root) viewModel.onTransferEvent(SyncEvent(event.type, FileInfo(root, viewModel.filePath)))
    }

    /** A new note in the folder of the file shown. */
    private fun newNote() {
        // The new note goes into the current file's parent folder. When there is no such row, it
        // falls back to the folder extra, which can be -1.
        val folderId = ServiceLocator.runBlockingDb {
            ServiceLocator.database().fileInfoDao.loadById(intent.getIntExtra(FILE_INFO_ID, -1))?.parentId
        } ?: intent.getIntExtra(FILE_INFO_PARENT_ID, -1)
        // The new screen gets no FILE_INFO_ID, so its file id is -1 and it loads as a note in that
        // folder.
        startActivity(Intent(this, TextEditorActivity::class.java).putExtra(FILE_INFO_PARENT_ID, folderId))
    }

    @Composable
    private fun Screen() {
        val navController = rememberNavController()
        // Lets the view model switch the route from loading to editor once the text is ready.
        viewModel.navigator.Register(navController, this)
        NavHost(navController, startDestination = "loading") {
            composable("loading") {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            composable("editor") { Editor() }
        }
        // The dialog is drawn over whichever route is showing.
        viewModel.dialog?.let { DialogsKt.OxDialog(it, null, currentComposer, 8, 2) }
    }

    @Composable
    private fun Editor() {
        val state = viewModel.uiState
        Column(Modifier.fillMaxSize()) {
            Text(viewModel.filePath, Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleMedium)
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                Action(R.string.editor_undo, state.canUndo) { viewModel.undoOrRedo(HistoryDirection.Undo) }
                Action(R.string.editor_redo, state.canRedo) { viewModel.undoOrRedo(HistoryDirection.Redo) }
                Action(R.string.editor_search) { viewModel.showSearchPanel() }
                Action(R.string.editor_goto) { viewModel.showGotoPanel() }
                // Save is disabled both while there is nothing to save and while an earlier save
                // is still pending.
                Action(R.string.editor_save, state.needsSave() && !state.savePending) { viewModel.startSync() }
                Action(R.string.editor_new_note) { newNote() }
            }
            if (state.searching) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextField(state.searchQuery, viewModel::setSearchQuery, Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.editor_search_hint)) }, singleLine = true)
                    // A negative target index, such as -1 when nothing is found, is shown as 0.
                    Text(stringResource(R.string.editor_search_count, maxOf(state.searchTargetIndex, 0), state.searchResults.size),
                        Modifier.padding(8.dp, 0.dp))
                    Action(R.string.editor_search_previous) { viewModel.moveToMatch(false) }
                    Action(R.string.editor_search_next) { viewModel.moveToMatch(true) }
                    Action(R.string.editor_close) { viewModel.clearSearchResults() }
                }
            }
            if (state.gotoMode) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextField(state.gotoQuery, viewModel::setGotoQuery, Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.editor_goto_hint)) }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                    Action(R.string.editor_goto_go) { viewModel.goToPage() }
                    Action(R.string.editor_close) { viewModel.clearSearchQuery() }
                }
            }
            // Each new text layout is handed to the view model.
            BasicTextField(viewModel.textFieldValue, viewModel::updateTextFieldValue,
                Modifier.fillMaxWidth().weight(1f).padding(16.dp, 8.dp),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                onTextLayout = { viewModel.textLayoutResult = it })
            val cursor = viewModel.cursorPosition
            // The line and column show only when the view model reports a valid cursor.
            if (cursor.isValid) {
                Text(stringResource(R.string.editor_cursor, cursor.line, cursor.column), Modifier.padding(16.dp, 4.dp),
                    style = MaterialTheme.typography.bodySmall)
            }
            // The snackbar message is drawn as plain text below the editor.
            viewModel.snackbar?.text?.let { Text(it.toString(), Modifier.padding(16.dp, 8.dp)) }
        }
    }

    @Composable
    private fun Action(label: Int, enabled: Boolean = true, onClick: () -> Unit) =
        TextButton(onClick, enabled = enabled) { Text(stringResource(label)) }

    private companion object {
        /**
         * These are the same key strings that other screens put into their intents, such as
         * EXTRA_PARENT_ID in ScanResultActivity.
         */
        const val FILE_INFO_ID = "com.calralia.drive.intent.Extra.FILE_INFO_ID"
        const val FILE_INFO_PARENT_ID = "com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID"
    }
}
