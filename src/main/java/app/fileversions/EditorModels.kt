package app.fileversions

import app.api.ResponseWrapper
import app.drive.InfoStoreActionData
import app.drive.metadata.FileVersion
import app.files.db.ServiceLocator
import app.navigation.NavigationEvent
import app.navigation.NavigationHandler
import app.navigation.NavigationTarget
import app.viewmodel.BaseFileViewModel
import androidx.lifecycle.viewModelScope
import animatedlist.DialogConfig
import base.FileEvent
import editor.undo.DiffResult
import events.SyncEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.FileInfo

// The names the file versions and editor view models call on the app's classes, each the one member it stands for.

/** An editor state with nothing typed, searched or pending. */
fun EditorData(): EditorData = EditorData(false, false, "", emptyList(), -1, false, "", false, false, false, false)

fun EditorData.copy(
    textChanged: Boolean = this.textChanged,
    searching: Boolean = this.searching,
    searchQuery: String = this.searchQuery,
    searchResults: List<Int> = this.searchResults,
    searchTargetIndex: Int = this.searchTargetIndex,
    gotoMode: Boolean = this.gotoMode,
    gotoQuery: String = this.gotoQuery,
    canUndo: Boolean = this.canUndo,
    canRedo: Boolean = this.canRedo,
    createPending: Boolean = this.createPending,
    savePending: Boolean = this.savePending,
): EditorData = copy(textChanged, searching, searchQuery, searchResults, searchTargetIndex, gotoMode, gotoQuery,
    canUndo, canRedo, createPending, savePending)

/** A position not known yet: -1 for line and column. */
fun CursorPosition(): CursorPosition = CursorPosition(-1, -1)

/** No versions listed yet. */
fun VersionData(): VersionData = VersionData(0, emptyList<FileVersion>())

@Suppress("UNCHECKED_CAST")
val VersionData.items: List<FileVersion>
    get() = versionList as List<FileVersion>

/** The version's number on the server. */
fun FileVersion.versionId(): Int? = version

/** The user who created the version; 0 when unknown. */
fun FileVersion.number(): Int = createdBy

val DiffResult.cursor: Int
    get() = index

/** The value of a reply that succeeded. */
fun <T> ResponseWrapper.Success<T>.result(): T = value

fun InfoStoreActionData.fileId(): String = id

fun InfoStoreActionData.rootId(): String = folder

fun InfoStoreActionData.timestamp(): Long = timestamp

// FileInfo: the sync state, hashes, sizes and the local copy under the names the editor uses.

/** The entry's place in its root, as the scheduler and the sync events name it. */
val FileInfo.uri: String
    get() = path

fun FileInfo.fileId(): String = path

fun FileInfo.rootId(): String = rootId

fun FileInfo.filePath(): String? = path

fun FileInfo.setSyncState(state: Int) {
    syncType = state
}

/** The checksum the server last reported for the file. */
val FileInfo.serverHash: String?
    get() = hashcode

/** The checksum of the local copy; cleared, the next sync reads it from the copy again and sees the change. */
var FileInfo.remoteId: String?
    get() = localHashcode
    set(value) {
        localHashcode = value
    }

var FileInfo.remoteSize: Long
    get() = size
    set(value) {
        size = value
    }

var FileInfo.modifiedDate: Long
    get() = lastModified
    set(value) {
        lastModified = value
    }

val FileInfo.localFile
    get() = file

/** Stores the row with its server-side fields. */
suspend fun FileInfo.saveRemote() = save()

/** Stores the row as it is now. */
suspend fun FileInfo.sync() = save()

/** Stores the entry as added on the device (sync type 5): the next sync of its root creates it on the server. */
suspend fun FileInfo.create() {
    state = 5
    save()
}

/** A deleted entry is gone; otherwise its sync ran where it stands. */
fun SyncEvent.type(): FileEvent = if (fileInfo?.isDeleted == true) FileEvent.Deleted else FileEvent.Synced

fun SyncEvent.fileId(): String? = fileInfo?.fileId()

// The base view model's navigation, dialog and background work under the names the two view models use.

operator fun NavigationHandler.invoke(): NavigationHandler = this

fun NavigationHandler.navigate(target: NavigationTarget) = navigateTo(target)

fun NavigationHandler.goBack() = navigateBack()

fun NavigationHandler.close() = navigateFinish()

/** Drops the navigation that has not been handled yet; the screen stays where it is. */
fun NavigationHandler.reset() = setEvent(NavigationEvent())

fun BaseFileViewModel.setDialog(config: DialogConfig?) = showDialog(config)

/** Takes back the pending message of a running save. */
fun BaseFileViewModel.clearError() = showSnackbar(null)

/** Runs [action]; a failure is logged. [fallback] runs after it either way, on the main thread. */
fun BaseFileViewModel.launchSafely(action: suspend () -> Unit, fallback: () -> Unit) {
    viewModelScope.launch {
        try {
            action()
        } catch (e: Exception) {
            AppLogger.error(e, "loading failed")
        }
        fallback()
    }
}

/** Runs [block] on the database's thread; a failure is logged. Then [completion] runs on the main thread. */
fun BaseFileViewModel.loadWith(block: suspend () -> Unit, completion: () -> Unit) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            AppLogger.error(e, "loading failed")
        }
        completion()
    }
}
