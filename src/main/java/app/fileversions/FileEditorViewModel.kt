/*
 * Backs a plain-text editor screen: it opens a stored file's text or creates a new empty file,
 * keeps undo/redo and search state, and uploads edits through the sync scheduler. Edits enter
 * through updateTextFieldValue, which feeds textFlow; its collector records history and recomputes
 * whether the text still matches serverHash. startSync writes the text to disk, marks the record
 * for upload and sets pendingText. onSyncEvent then keeps the matching file event, and
 * onTransferEvent, on completion or failure, hands off to applyFileUpdate to compare hashes and
 * settle state. loadFileAsync has to run first, because fileInfo and undoRedo are lateinit.
 */
package app.fileversions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import animatedlist.DialogConfig
import animatedlist.SnackbarData
import app.context.AppContext
import app.drive.DisplayPaths
import app.drive.uniqueFileName
import app.drive.FilePaths
import app.drive.LongPairException
import app.drive.collectLatestDelayed
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import app.navigation.NavigationTarget
import app.viewmodel.BaseFileViewModel
import app.network.NetworkState
import com.google.android.material.snackbar.Snackbar
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import drive.settings.DriveSettings
import drive.settings.Md5
import editor.undo.HistoryDirection
import editor.undo.TextHistory
import events.FileInfoEvent
import events.SyncEvent
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.FileInfo

class FileEditorViewModel : BaseFileViewModel() {

    /**
     * Assigned by loadFileContent, createLocalFile, the conflict branch of startSync and
     * applyFileUpdate; hasNoFileInfo tests whether any of these ran.
     */
    private lateinit var fileInfo: FileInfo
    var filePath by mutableStateOf("")
    var textFieldValue by mutableStateOf(TextFieldValue())
    /**
     * Together with remoteFileInfo this is set only by startSync; hasConflictFiles is true only
     * while both are non-null.
     */
    private var localFileInfo: FileInfo? = null
    private var remoteFileInfo: FileInfo? = null
    /**
     * File event received for the upload in progress; onTransferEvent acts only after this has
     * been set.
     */
    private var pendingEvent: FileInfoEvent? = null
    /**
     * Text being uploaded; non-null means an upload is in progress, and both event handlers ignore
     * events while it is null.
     */
    private var pendingText: String? = null
    private lateinit var undoRedo: TextHistory

    /**
     * Hash of the text as last known on the server; isContentModified compares the MD5 of the
     * current text against it.
     */
    private var serverHash: String? = null
    /**
     * Starts as null so the collector skips until the first edit arrives.
     */
    private val textFlow = MutableStateFlow<String?>(null)
    var textLayoutResult: TextLayoutResult? by mutableStateOf(null)
    private val searchFlow = MutableStateFlow<String?>(null)

    /**
     * Gives a 1-based line and column for the selection start from the last layout, e.g. offset 7
     * on line index 1 starting at offset 5 gives (2, 3); without a layout it falls back to
     * CursorPosition().
     */
    val cursorPosition
        get() = textLayoutResult?.let {
            val line = it.getLineForOffset(textFieldValue.selection.start)
            val column = textFieldValue.selection.start - it.getLineStart(line)
            CursorPosition(line + 1, column + 1)
        } ?: CursorPosition()

    var uiState: EditorData by mutableStateOf(EditorData())

    init {
        // For each text value, pushes it into the undo history, then refreshes the modified, undo
        // and redo flags from that history.
        textFlow.collectLatestDelayed(viewModelScope) {
            it?.also {
                undoRedo.recordText(it)
                uiState = uiState.copy(
                    textChanged = isContentModified(),
                    canUndo = undoRedo.canPerform(HistoryDirection.Undo),
                    canRedo = undoRedo.canPerform(HistoryDirection.Redo),
                )
            }
        }
        // Recomputes matches for each non-null query; the target index is 0 so the first match is
        // selected, or -1 for an empty query.
        searchFlow.collectLatestDelayed(viewModelScope) {
            it?.also {
                val matches = computeMatches()
                uiState = uiState.copy(
                    searchResults = matches,
                    searchTargetIndex = if (it.isEmpty()) -1 else 0,
                )
            }
        }
    }

    /**
     * Returns start offsets of every literal occurrence of the query, with both query and text
     * passed through DisplayPaths.normalize; Regex.escape makes characters such as '.' match
     * literally. Query "ab" in "abxab" gives [0, 3]; matches don't overlap, so "aa" in "aaa" gives
     * only [0]. An empty query or text gives an empty list.
     */
    private fun computeMatches(): List<Int> {
        return if (uiState.searchQuery != "" && textFieldValue.text != "") {
            val query = DisplayPaths.normalize(uiState.searchQuery)
            val input = DisplayPaths.normalize(textFieldValue.text)
            Regex.escape(query).toRegex().findAll(input).map { it.range.first }.toList()
        } else emptyList()
    }

    /**
     * Caret-only changes also pass through here, so the flow always sees the current text.
     */
    fun updateTextFieldValue(newTextFieldValue: TextFieldValue) {
        textFieldValue = newTextFieldValue
        textFlow.value = newTextFieldValue.text
    }

    /**
     * openEditorOrClose decides between opening the editor and going back by whether loading
     * managed to set fileInfo.
     */
    fun loadFileAsync(fileId: Int, fileRevision: Int) {
        launchSafely(
            action = { loadOrFetch(fileId, fileRevision) },
            fallback = { openEditorOrClose() },
        )
    }

    private suspend fun loadOrFetch(fileId: Int, fileRevision: Int) {
        // -1 means open the existing file fileId; any other value is the id of a cached item used
        // as the parent of a new file.
        if (fileRevision != -1) {
            createLocalFile(fileRevision)
        } else {
            loadFileContent(fileId)
        }
    }

    /** Creates a new empty text file from the cached item of [revision] */
    private suspend fun createLocalFile(revision: Int) {
        // Marks creation so applyFileUpdate reports a failed upload as a failed creation.
        uiState = uiState.copy(createPending = true)
        val cachedItem = ServiceLocator.database().fileInfoDao.loadById(revision)!!
        val dateString =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Title has the form "<resource text>_yyyy-MM-dd.txt", using today's date in the default
        // locale.
        val baseTitle = "${AppContext.getContext().getString(2131951876)}_$dateString.txt"
        // The predicate accepts a candidate name only when no item with that name exists under the
        // revision's item.
        val finalTitle = uniqueFileName(baseTitle) { candidate ->
            ServiceLocator.runBlockingDb { MediaFilters.findItemById(revision, candidate) } == null
        }
        fileInfo = FileInfo(cachedItem, finalTitle).apply {
            setSyncState(7)
            ServiceLocator.runBlockingDb { save() }
            file.createNewFile()
        }
        cachedItem.remoteId = null
        cachedItem.saveRemote()
        cachedItem.sync()
        // An empty pendingText lets the sync events for the new file be accepted, and
        // applyFileUpdate then checks the hash of the empty text.
        pendingText = ""
        textFieldValue = TextFieldValue("")
        undoRedo = TextHistory("")
        // MD5 of the empty text
        serverHash = "d41d8cd98f00b204e9800998ecf8427e"
        SyncScheduler.requestSync(fileInfo.rootId, fileInfo.uri)
    }

    private suspend fun loadFileContent(fileId: Int) {
        // The !! throws when no record with that id exists.
        fileInfo = ServiceLocator.database().fileInfoDao.loadById(fileId)!!
        serverHash = fileInfo.serverHash
        try {
            // A decoder from newDecoder reports malformed input as a CharacterCodingException
            // instead of replacing it, so invalid UTF-8 lands in the catch and shows the LOAD_TEXT
            // dialog.
            val bytes = FileInputStream(fileInfo.localFile).use { it.readBytes() }
            val decoder = StandardCharsets.UTF_8.newDecoder()
            val buffer = ByteBuffer.wrap(bytes)
            val text = withContext(Dispatchers.IO) { decoder.decode(buffer).toString() }
            textFieldValue = TextFieldValue(text)
            undoRedo = TextHistory(text)
        } catch (ex: Exception) {
            showErrorDialog(SyncErrorKind.LOAD_TEXT)
        }
    }

    /** Open or closes depending on previous state */
    private fun openEditorOrClose() {
        // Goes back when loading never assigned fileInfo; otherwise shows the file path and
        // navigates to the editor.
        if (hasNoFileInfo()) {
            navigator().goBack()
        } else {
            filePath = fileInfo.path!!
            openEditor()
        }
    }

    private fun hasNoFileInfo() = !this::fileInfo.isInitialized

    private fun openEditor() {
        navigator().navigate(NavigationTarget("editor", true))
    }

    fun hasConflictFiles(): Boolean {
        return localFileInfo != null && remoteFileInfo != null
    }

    private fun clearConflictFiles() {
        localFileInfo = null
        remoteFileInfo = null
    }

    private fun setConflictFiles(local: FileInfo, remote: FileInfo) {
        this.localFileInfo = local
        this.remoteFileInfo = remote
    }

    /**
     * Syncs both snapshot records inside a database call before forgetting them.
     */
    fun deleteConflictFiles() {
        ServiceLocator.runBlockingDb {
            localFileInfo?.sync()
            remoteFileInfo?.sync()
        }
        clearConflictFiles()
    }

    /**
     * Three checks run before anything is written, and each shows its own dialog and returns:
     * offline, a Wi-Fi-only setting while off Wi-Fi, and checkQuota throwing LongPairException.
     */
    fun startSync() {
        if (NetworkState.isOnline()) {
            if (DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi") && !NetworkState.isWifi()) {
                showErrorDialog(SyncErrorKind.NETWORK_SETTINGS)
                return
            }
            try {
                // Counts encoded bytes, not characters, so a character needing several bytes adds
                // several to the quota check.
                val length = textFieldValue.text.toByteArray().size
                FilePaths.checkQuota(length)
            } catch (e: LongPairException) {
                showErrorDialog(SyncErrorKind.QUOTA)
                return
            }
        } else {
            showErrorDialog(SyncErrorKind.NETWORK_OFFLINE)
            return
        }
        // Current database record and remote cached item are kept as the conflict pair.
        val current = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(fileInfo.id) }!!
        val remote = ServiceLocator.runBlockingDb { MediaFilters.fetchCachedItem(fileInfo) }!!
        setConflictFiles(current, remote)
        // A stored hash that differs from the editor's means the server copy moved on; the edit is
        // saved under a new unique name beside the remote item, the conflict dialog is shown, and
        // the upload still goes ahead.
        if (current.serverHash != serverHash) {
            // File is updated on server. Change name and show error.
            val finalName = uniqueFileName(fileInfo.name) { candidate ->
                ServiceLocator.runBlockingDb { MediaFilters.findItemById(remote.id, candidate) } == null
            }
            fileInfo = FileInfo(remote, finalName).also {
                ServiceLocator.runBlockingDb { it.save() }
            }
            filePath = fileInfo.path!!
            showErrorDialog(SyncErrorKind.DATA_CONFLICT)
        }

        uiState = uiState.copy(savePending = true)
        // Snapshot of the text being saved; applyFileUpdate hashes this snapshot, not whatever the
        // user types afterwards.
        pendingText = textFieldValue.text
        val editorFile = fileInfo.file
        editorFile.writeText(pendingText!!)
        ServiceLocator.runBlockingDb {
            val millis = System.currentTimeMillis()
            fileInfo.creationDate = millis
            fileInfo.modifiedDate = millis
            fileInfo.remoteId = null
            fileInfo.setSyncState(7)
            // remoteSize is overwritten only when local and remote sizes were equal before this
            // save.
            if (fileInfo.localSize == fileInfo.remoteSize) {
                fileInfo.remoteSize = editorFile.length()
            }
            fileInfo.localSize = editorFile.length()
            fileInfo.sync()

            remote.remoteId = null
            remote.saveRemote()
            remote.sync()
            remote
        }
        SyncScheduler.requestSync(fileInfo.rootId, fileInfo.uri)
        showSnackbar(SnackbarData(Snackbar.LENGTH_INDEFINITE, AppContext.getContext().getString(R.string.SYNC_SYNCHRONIZING)))
    }

    fun onSyncEvent(event: FileInfoEvent) {
        // Only events for the edited file's id, and only while an upload is pending, are kept.
        if (hasPendingText() && event.fileInfo.id == fileInfo.id) {
            pendingEvent = event
        }
    }

    private fun hasPendingText() = pendingText != null

    fun onTransferEvent(event: SyncEvent) {
        // Needs a pending upload, a transfer for this file's uri and an already kept file event;
        // only Completed or Failed states finish the upload, and other states are ignored.
        if (hasPendingText() && event.path == fileInfo.uri) {
            if (pendingEvent != null) {
                when (event.state) {
                    is SyncState.Completed,
                    is SyncState.Failed -> {
                        clearError()
                        applyFileUpdate(event.state is SyncState.Failed)
                    }
                }
            }
        }
    }

    fun showDialog(
        title: String,
        text: String,
        positive: String? = null,
        onPositive: (() -> Unit)? = null,
    ) {
        // A confirm dialog needs both a positive label and its callback; with either missing a
        // plain message dialog is shown instead.
        if (positive != null && onPositive != null) {
            val confirmDialog =
                DialogConfig.factory.createConfirm(title, text, onPositive, true, positive) {
                    setDialog(null)
                }
            setDialog(confirmDialog)
        } else {
            val messageDialog =
                DialogConfig.factory.createMessage(title, text) { setDialog(null) }
            setDialog(messageDialog)
        }
    }

    private fun applyFileUpdate(issueWritingFile: Boolean) {
        // This local value shadows the field, which is why the field is written through this@
        // below; a null pendingText gives "-1", which is not an MD5 value of the text.
        val serverHash =
            pendingText?.let { Md5.hash(it) } ?: "-1"
        // Counts as a server change when the transfer failed or when the hash in the kept event
        // differs from the uploaded text's hash.
        val onServerChanged = issueWritingFile || pendingEvent?.fileInfo?.serverHash != serverHash
        // A new file that failed to upload calls create() on the record and shows a dialog that
        // closes the editor.
        if (onServerChanged && uiState.createPending) {
            ServiceLocator.runBlockingDb {
                fileInfo.create()
            }
            showErrorDialog(SyncErrorKind.CREATE_FAILED)
        } else if (onServerChanged) {
            showErrorDialog(SyncErrorKind.SYNC)
        } else {
            clearConflictFiles()
            // On success the event's file info becomes current and its hash the new baseline, and
            // the text is written to the local file.
            this@FileEditorViewModel.fileInfo = checkNotNull(pendingEvent?.fileInfo)
            this@FileEditorViewModel.serverHash = serverHash
            pendingText?.let {
                fileInfo.localFile.writeText(it)
            }
        }
        // Pending state and both flags are cleared on every branch, so later events are ignored
        // until the next startSync.
        pendingText = null
        pendingEvent = null
        uiState =
            uiState.copy(
                textChanged = isContentModified(), createPending = false, savePending = false
            )
    }

    private fun isContentModified(): Boolean {
        return serverHash != Md5.hash(textFieldValue.text)
    }

    /**
     * Records the current text first so the latest edit is not lost before stepping; perform
     * returns null when there is nothing to step to, and the text is left alone.
     */
    fun undoOrRedo(type: HistoryDirection) {
        undoRedo.recordText(textFieldValue.text)
        undoRedo.perform(type)?.also {
            updateTextFieldValue(textFieldValue.copy(text = it.text, selection = TextRange(it.cursor)))
        }
    }

    fun setSearchQuery(searchQuery: String) {
        uiState = uiState.copy(searchQuery = searchQuery)
        searchFlow.value = searchQuery
    }

    fun showSearchPanel() {
        uiState = uiState.copy(searching = true)
    }

    fun showGotoPanel() {
        uiState = uiState.copy(gotoMode = true)
    }

    fun clearSearchQuery() {
        uiState = uiState.copy(gotoMode = false, gotoQuery = "")
    }

    fun clearSearchResults() {
        uiState = uiState.copy(
            searching = false,
            searchQuery = "",
            searchResults = emptyList(),
            searchTargetIndex = -1,
        )
        searchFlow.value = null
    }

    fun setGotoQuery(gotoQuery: String) {
        uiState = uiState.copy(gotoQuery = gotoQuery)
    }

    /**
     * With a 10-line layout, "25" goes to line index 9, "3" to index 2, and "0" or "abc" to index
     * 0; the caret moves to that line's start.
     */
    fun goToPage() {
        val layout = textLayoutResult
        if (layout == null) return
        var target = 0
        try {
            val line = uiState.gotoQuery.toInt()
            if (line >= 1) {
                target = if (line > layout.lineCount) layout.lineCount - 1 else line - 1
            }
        } catch (e: NumberFormatException) {
            // an invalid number keeps the first line
        }
        // Closes the go-to panel and empties its query.
        clearSearchQuery()
        textFieldValue = textFieldValue.copy(selection = TextRange(layout.getLineStart(target)))
    }

    fun moveToMatch(forward: Boolean) {
        if (uiState.searchResults.isEmpty()) return
        // Forward picks the first match after the caret and wraps to the first; backward picks the
        // last one before it and wraps to the last. With matches [2, 10, 20] and the caret at 10,
        // forward gives 20 and backward gives 2.
        val target = if (forward) uiState.searchResults.firstOrNull { it > textFieldValue.selection.start } ?: uiState.searchResults.first()
        else uiState.searchResults.lastOrNull { it < textFieldValue.selection.start } ?: uiState.searchResults.last()
        textFieldValue = textFieldValue.copy(selection = TextRange(target, target + uiState.searchQuery.length))
        // Selects the query's length from the match and stores its 1-based position in the list.
        uiState = uiState.copy(searchTargetIndex = uiState.searchResults.indexOf(target) + 1)
    }

    /**
     * LOAD_TEXT and CREATE_FAILED close the editor on dismiss, SYNC offers a retry through
     * startSync, and all other kinds only dismiss the dialog.
     */
    private fun showErrorDialog(kind: SyncErrorKind) {
        val errorDialog = when (kind) {
            SyncErrorKind.LOAD_TEXT -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val message = AppContext.getContext().getString(R.string.ERROR_COULD_NOT_LOAD_CONTENT)
                DialogConfig.factory.createMessage(title, message) { navigator().close() }
            }

            SyncErrorKind.DATA_CONFLICT -> {
                val title = AppContext.getContext().getString(R.string.ERROR_FILE_UPDATED)
                val message = AppContext.getContext().getString(R.string.ERROR_FILE_UPDATED_INFO)
                DialogConfig.factory.createMessage(title, message) { setDialog(null) }
            }

            /** Shows sync message */
            SyncErrorKind.SYNC -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val subtitle = AppContext.getContext().getString(R.string.ERROR_SYNC_COLLISION)
                val dismiss = AppContext.getContext().getString(R.string.DIALOG_LATER)
                val sync = AppContext.getContext().getString(R.string.NOTIFICATION_RESULT_SYNC)
                DialogConfig.factory.createConfirm(title, subtitle, { startSync() }, false, dismiss, { setDialog(null) }, sync)
            }

            SyncErrorKind.QUOTA -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val message = AppContext.getContext().getString(R.string.ERROR_QUOTA_REACHED)
                DialogConfig.factory.createMessage(title, message) { setDialog(null) }
            }

            SyncErrorKind.CREATE_FAILED -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val message = AppContext.getContext().getString(R.string.ERROR_SYNC_CREATE)
                DialogConfig.factory.createMessage(title, message) { navigator().close() }
            }

            SyncErrorKind.NETWORK_OFFLINE -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val message = AppContext.getContext().getString(R.string.ERROR_NETWORK_OFFLINE)
                DialogConfig.factory.createMessage(title, message) { setDialog(null) }
            }

            SyncErrorKind.NETWORK_SETTINGS -> {
                val title = AppContext.getContext().getString(R.string.app_name)
                val message = AppContext.getContext().getString(R.string.ERROR_NETWORK_SETTINGS)
                DialogConfig.factory.createMessage(title, message) { setDialog(null) }
            }
        }

        setDialog(errorDialog)
    }
}
