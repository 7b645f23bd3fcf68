/*
 * Backs a screen that lists the versions of one file and lets the user activate one version or act
 * on a chosen version or on the versions after it. reload or reloadFromVersion runs loadFileData
 * to fill the three lateinit fields, then refreshState publishes path and versions and navigates
 * to the list, or resets navigation when data is missing. Setting selectedVersion drives
 * versionLiveData, which fetches that version's label through the versionLabels cache. Each action
 * shows the loading view first, then sends a request whose reply goes through responseListener.
 * Actions, reload and shouldRefresh read the lateinit fields directly, so a load must have
 * completed before they run.
 */
package app.fileversions

import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.DriveAction
import app.api.ErrorOnlyCallback
import app.api.ResponseCallback
import app.api.ResponseWrapper
import api.fetchFileSync
import api.updateVersion
import api.updateVersions
import app.viewmodel.BaseFileViewModel
import base.FileEvent
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.dialogs.VersionDialog
import app.context.AppContext
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import animatedlist.DialogConfig
import app.drive.InfoStoreActionData as FileEntry
import app.drive.loadFileEntry
import app.drive.loadPageMap
import events.SyncEvent
import app.drive.metadata.FileMetaData
import app.drive.metadata.FileVersion
import app.drive.metadata.FolderMetaData
import model.FileInfo
import app.navigation.NavigationTarget as ViewState
import drive.requests.InfoStoreActivateVersion
import drive.net.responses.ContactResponse
import drive.settings.RootManager
import drive.settings.SearchScopeType
import app.store.Store

class FileVersionsViewModel : BaseFileViewModel() {

    /**
     * These three fields are only assigned together in loadFileData, and isMissingData reports
     * whether any of them is still unset.
     */
    private lateinit var fileInfo: FileInfo
    private lateinit var metaData: FileMetaData
    private lateinit var infoStoreActionData: FileEntry

    /**
     * Caches labels keyed by version number; only non-null names are stored, so a version without
     * a name is fetched again on each selection.
     */
    private val versionLabels = LinkedHashMap<Int, String?>()
    /**
     * Shows an error dialog only when the response failed, but requests a sync for the current
     * file after every response, failed or not.
     */
    private val responseListener = object : ResponseCallback {
        override fun onResponse(responseWrapper: ResponseWrapper<*>) {
            responseWrapper.dispatch(object : ErrorOnlyCallback() {
                override fun onError(error: ResponseWrapper.Error) {
                    showError(error)
                }
            })

            SyncScheduler.requestSync(fileInfo.rootId(), fileInfo.fileId())
        }
    }

    val selectedVersion = MutableLiveData<FileVersion?>(null)
    /**
     * Each new selection replaces the label source, so a label for an earlier selection is no
     * longer observed.
     */
    val versionLiveData = selectedVersion.switchMap { loadVersionLabelLiveData(it) }

    var path: String by mutableStateOf("")
    var versions: VersionData by mutableStateOf(VersionData())

    private fun showError(error: ResponseWrapper.Error) {
        showDialog(DialogConfig.factory.createError(
            AppContext.get().getString(R.string.error_application_initialization),
            error,
            { showDialog(null) },
            AppContext.get().getString(R.string.dialog_button_ok)))
    }

    /**
     * Sends only the selected version's id, as a one-element list.
     */
    private fun onPreviousVersionSelected() {
        withSelectedVersion { sendActions(listOf(it.versionId().toString())) }
    }

    /**
     * Nothing is sent when the selected version is the last in the list.
     */
    private fun onLaterVersionsSelected() {
        withSelectedVersion { version ->
            val versions = getVersionsAfter(version)
            if (versions.isNotEmpty()) {
                sendActions(versions.map { it.versionId().toString() })
            }
        }
    }

    private fun sendActions(values: List<String>) {
        updateVersions(
            fileId = infoStoreActionData.fileId(),
            rootId = infoStoreActionData.rootId(),
            numbers = values,
            timestamp = infoStoreActionData.timestamp(),
            listener = responseListener)
    }

    // Emits an empty label first, then the cached or fetched label; null when there is none or loading fails
    private fun loadVersionLabelLiveData(version: FileVersion?) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // The empty label is emitted first so observers clear the previous label while the new one
        // loads.
        emit("")
        try {
            val number = version?.number()
            // A missing number or number 0 yields no label and no fetch.
            val label = if (number == null || number == 0) {
                null
            } else {
                if (versionLabels.containsKey(number)) {
                    versionLabels[number]
                } else {
                    loadVersionLabel(number)
                }
            }
            emit(label)
        } catch (e: Exception) {
            // Any failure, including a failed fetch rethrown by getOrThrow, ends as a null label.
            emit(null)
        }
    }

    /**
     * Does nothing without a selection; otherwise the loading view is pushed before the action
     * runs.
     */
    private fun withSelectedVersion(block: (FileVersion) -> Unit) {
        selectedVersion.value?.let {
            navigator().navigate(ViewState("loading", addToBackStack = true))
            block(it)
        }
    }

    fun onVersionAction() {
        withSelectedVersion {
            updateVersion(
                fileId = infoStoreActionData.fileId(),
                action = InfoStoreActivateVersion.ofNumber(it.versionId()!!),
                timestamp = infoStoreActionData.timestamp(),
                listener = responseListener)
        }
    }

    /**
     * Takes the items after the given version, e.g. items [a, b, c] with b gives index 1 and
     * subList(2, 3) = [c]; a version not in the list gives indexOf -1 and so the whole list; null
     * gives an empty list.
     */
    fun getVersionsAfter(version: FileVersion?) =
        version?.let { versions.items.let { list -> list.subList(list.indexOf(version) + 1, list.size) } } ?: emptyList()

    fun createDialog() = selectedVersion.value?.let { VersionDialog.create(it, infoStoreActionData) }

    private fun isMissingData() = !this::fileInfo.isInitialized || !this::metaData.isInitialized || !this::infoStoreActionData.isInitialized

    /**
     * Needs fileInfo loaded; a delete or move of the global root also counts as a reason to
     * refresh.
     */
    fun shouldRefresh(event: SyncEvent) =
        (event.type() is FileEvent.Deleted || event.type() is FileEvent.Moved) &&
            (event.fileId() == fileInfo.fileId() || event.fileId() == RootManager.getRootIdForType(SearchScopeType.Global))

    fun reload() {
        loadWith(block = {
            // Find the page entry of this file and reload the file data from its entity
            val map = loadPageMap(DriveAction.NONE, infoStoreActionData.rootId()).map
            val filtered = map.filter {
                // Keeps page-map entries whose value is this file's id; first() throws when none
                // match, and the matching key is looked up as an item of the file's parent.
                it.value == infoStoreActionData.fileId()
            }
            val entry = filtered.entries.first()
            val entity = MediaFilters.findItemById(fileInfo.parentId, entry.key)!!
            loadFileData(entity.id)
        }, completion = { refreshState() })
    }

    /**
     * Loads directly from a file record id, without the page-map lookup that reload does.
     */
    fun reloadFromVersion(id: Int) {
        loadWith(block = { loadFileData(id) }, completion = { refreshState() })
    }

    fun showConfirmDialog(title: String, text: String, confirmButtonText: String, isLater: Boolean) {
        showDialog(DialogConfig.factory.createConfirm(
            title = title,
            confirmButtonText = confirmButtonText,
            description = text,
            confirmAction = { if (isLater) onLaterVersionsSelected() else onPreviousVersionSelected() },
            withCancelOption = true,
            cancelAction = { showDialog(null) }))
    }

    /**
     * fileInfo must be loaded first because the entry and metadata are both derived from it; the
     * cast throws when the metadata found is not file metadata.
     */
    private suspend fun loadFileData(id: Int) {
        fileInfo = ServiceLocator.database().fileInfoDao.loadById(id)!!
        infoStoreActionData = loadFileEntry(fileInfo)
        metaData = FolderMetaData.findFileMetaData(fileInfo) as FileMetaData
    }

    private suspend fun loadVersionLabel(id: Int): String? {
        // The response is expected to be a ContactResponse, and its name is used as the label.
        with(fetchFileSync(store = Store { javaClass.simpleName }, id = "$id").getOrThrow().result() as ContactResponse) {
            val label = name
            label?.let { versionLabels[id] = it }
            return label
        }
    }

    private fun showList() = navigator().navigate(ViewState("list", addToBackStack = true))

    /**
     * When metadata has no version list, a single entry is built from the metadata and file record
     * so the list is never empty.
     */
    private fun refreshState() {
        if (!isMissingData()) {
            path = fileInfo.filePath()!!
        }

        if (isMissingData()) {
            navigator().reset()
        } else if (metaData.versions.isEmpty()) {
            versions = VersionData(metaData.version!!, listOf(FileVersion.fromMetaData(metaData, fileInfo)))
            showList()
        } else {
            versions = VersionData(metaData.version!!, metaData.versions.toList())
            showList()
        }
    }
}
