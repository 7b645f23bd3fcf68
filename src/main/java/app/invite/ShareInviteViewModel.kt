/*
 * Drives the screen that invites people to a file or folder and manages who it is already shared
 * with, keeping everything in Compose state that the UI reads. load resolves the item from the
 * local database, then refreshUi builds the existing share list and routes to either the manage or
 * the new-invite screen. Typed search text flows through queryInput into a contact lookup, and
 * onContactSelected turns a picked contact into a pending entry. shareInvite, applyRole and
 * removeEntry build one permission request from the lists and send it to the file or folder
 * endpoint. A handled file-info event arms syncPending so that the next finished or cancelled sync
 * rebuilds the UI.
 */
package app.invite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import session.SessionHolder
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.ResultCallback
import app.api.fetchBatch
import app.api.putRoot
import app.api.searchFiles
import app.api.updateFile
import app.api.updateFileFlag
import app.contacts.Contact
import app.drive.collectLatestDelayed
import app.drive.postDelayedMain
import app.drive.Strings
import app.drive.metadata.ExtendedItemPermission
import app.drive.metadata.FileMetaData
import app.drive.metadata.FolderMetaData
import app.permissions.PermissionRole
import app.permissions.PermissionRoles
import app.drive.PermissionUtils
import app.drive.metadata.BaseMetaData
import app.files.db.ServiceLocator
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import app.context.AppContext
import drive.net.responses.AutocompleteContacts
import drive.net.responses.FolderResponse
import drive.net.responses.MultipleResponse
import drive.net.responses.OxResponse
import drive.requests.FileUpdate as FilePermissionRequest
import drive.requests.FolderUpdate as FolderPermissionRequest
import drive.requests.InviteNotificationBody
import drive.requests.MultipleGetFolderPart
import drive.requests.ShareNotification
import drive.requests.NotifyingPermissionRequest
import drive.requests.RequestBuilders
import events.FileInfoEvent
import invite.InviteHeader
import events.SyncEvent
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.navigation.NavigationEvent
import app.navigation.NavigationTarget
import animatedlist.DialogConfig
import animatedlist.SnackbarData
import util.LogFormat
import events.SyncEventType

class ShareInviteViewModel : BaseShareViewModel() {

    /**
     * Fields are shareList (current shares), newShareList (pending additions), isReadOnly and
     * isFile. The value is always replaced through copy and never mutated in place.
     */
    var state by mutableStateOf(ShareInvitesData(emptyList<ExtendedItemPermission>(), emptyList<ExtendedItemPermission>(), false, false))

    /**
     * Invitation note text, sent as the notification in shareInvite and resendInvitation.
     */
    var message by mutableStateOf("")

    /**
     * Outcome of the last onContactSelected check. It is set back to None whenever the query
     * changes.
     */
    var result by mutableStateOf(InviteResult.None)

    var contacts by mutableStateOf<List<Contact>>(emptyList())

    /**
     * Holds the permission row being edited and the pending ShareAction, which showStatusMessage
     * reads to pick the snackbar text.
     */
    var dialogState by mutableStateOf(ShareItemData.getDefault())

    /**
     * Latest search text. It is only written by onQueryChanged and read by the collector in init.
     */
    private val queryInput = MutableStateFlow("")
    /**
     * Creator id from fetchFolderId, or null when the folder lookup fails.
     */
    var targetId: Int? = null
        private set
    /**
     * Armed by a handled file-info event and cleared by the next sync that finishes or is
     * cancelled.
     */
    private var syncPending = false

    init {
        // Only queries longer than two characters are looked up: "ab" clears the contact list,
        // while "abc" starts a search.
        queryInput.collectLatestDelayed(viewModelScope) { query ->
            if ((query as String).length > 2) {
                requestContactLookup(query)
            } else {
                clearContacts()
            }
        }
    }

    /**
     * Returns a list of zero or one element: the first primary permission when there is one.
     */
    private fun currentEntries(): List<ExtendedItemPermission> =
        listOfNotNull(PermissionUtils.firstPrimary(metadata.extendedPermissions))

    /**
     * The result is stored as state.isReadOnly. It is true only when the item is neither a folder
     * whose primary permission carries the checked bit nor a file created by the session user.
     */
    private fun isEditable(): Boolean {
        val hasFullControl = fileInfo.isFolder && (PermissionUtils.firstPrimary(metadata.extendedPermissions)
            ?.let { PermissionUtils.hasBits(it, 268435456) }
            ?: false)
        val isOwner = if (fileInfo.isFile) {
            // A session user id that is missing or not numeric becomes null and never equals
            // createdBy.
            SessionHolder.userId?.toIntOrNull() == (metadata as FileMetaData).createdBy
        } else {
            false
        }
        return !hasFullControl && !isOwner
    }

    /**
     * Must complete before refreshUi, which reads fileInfo and metadata. The !! throws if the row
     * or its metadata is missing.
     */
    private suspend fun resolveTargetId(id: Int) {
        fileInfo = ServiceLocator.database().fileInfoDao.loadById(id)!!
        metadata = FolderMetaData.findFileMetaData(fileInfo)!!
        targetId = fetchFolderId()
    }

    /**
     * For a file, this returns createdBy directly. For a folder, it requests the folder by id and
     * reads createdFrom.identifier.
     */
    private suspend fun fetchFolderId(): Int? {
        if (!fileInfo.isFolder) {
            return (metadata as FileMetaData).createdBy
        }
        // A failure while building or sending the request returns null.
        val response = try {
            val folderId = (metadata as FolderMetaData).id!!
            fetchBatch(RequestBuilders.buildSessionIdParts(listOf(folderId)).filterIsInstance<MultipleGetFolderPart>())
        } catch (e: Exception) {
            return null
        }
        // This also yields null on a failed result, an unexpected response type, an empty list
        // (first throws) or a non-numeric identifier.
        return try {
            val responses = (response.getOrThrow().value as MultipleResponse)
                .multipleData
            val first = responses.first() as FolderResponse
            first.data
                ?.createdFrom
                ?.identifier
                ?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    private fun showStatusMessage() {
        // ShareAction.None leaves with no snackbar. UpdatePermission formats the role name into
        // the text, falling back to the "none" string when no permission is selected.
        val messageRes = when (dialogState.state) {
            ShareAction.UpdatePermission -> R.string.share_invite_update
            ShareAction.ResendInvitation -> R.string.share_invite_resending
            ShareAction.RemovePermission -> R.string.share_invite_remove_tip
            ShareAction.None -> null
        } ?: return
        val text = if (dialogState.state == ShareAction.UpdatePermission) {
            val permission = dialogState.permission
            val permissionName = permission?.let {
                PermissionRoles.roleNameRes(it, dialogState.isFile)
            } ?: R.string.ox_drive_permission_none
            AppContext.getContext().getString(messageRes, AppContext.getContext().getString(permissionName))
        } else {
            AppContext.getContext().getString(messageRes)
        }
        showSnackbar(SnackbarData(0, text, null, 0, System.currentTimeMillis()))
    }

    fun showConfirmDialog(title: String, text: String, actionText: String) {
        // On confirm, both lists are emptied before a ManageInvite send, so the request is built
        // from the cleared state.
        val dialog = DialogConfig.factory.createConfirm(
            title, text,
            {
                state = state.copy(
                    emptyList<ExtendedItemPermission>(),
                    emptyList<ExtendedItemPermission>(), state.isReadOnly, state.isFile
                )
                shareInvite(InviteAction.ManageInvite)
            },
            true,
            actionText,
            { showDialog(null) }, AppContext.getContext().getString(android.R.string.cancel), { showDialog(null) }
        )
        showDialog(dialog)
    }

    fun showActionDialog(title: String, text: String, actionText: String, action: () -> Unit) {
        val dialog = DialogConfig.factory.createConfirm(
            title, text,
            action,
            true,
            actionText,
            { showDialog(null) }, AppContext.getContext().getString(android.R.string.cancel), { showDialog(null) }
        )
        showDialog(dialog)
    }

    /**
     * The loading screen is skipped only for a manage action while mergedShareList is non-empty.
     * In every other case, navigation to "loading" happens before the request is sent.
     */
    fun shareInvite(source: InviteAction, previousBits: Int? = null) {
        val currentShares = state.shareList.map { LogFormat.describe((it as ExtendedItemPermission).displayName) }
        val newShares = state.newShareList.map { LogFormat.describe((it as ExtendedItemPermission).displayName) }
        if (!source.isManage || state.mergedShareList.isEmpty()) {
            navigation().navigateTo("loading")
        }

        val onComplete = object : ResultCallback<OxResponse> {
            override fun onSuccess(response: OxResponse) {
                AppLogger.i("share invite succeeded for $fileInfo { $currentShares -> $newShares }")
                finishShare(source)
            }

            override fun onError(error: ResponseWrapper.Error) {
                AppLogger.d(error.throwable, "share invite failed for $fileInfo { $currentShares -> $newShares }")
                // Even with a missing-drive error, OK still runs finishShare. The server warnings
                // are appended one per line below the fixed message.
                if (error.isMissingDrive) {
                    val warnings = error.warnings ?: emptyList()
                    val message = AppContext.getContext().getString(R.string.missing_drive_fine_with_user) +
                            "\n\n" +
                            warnings.joinToString("\n")
                    showDialog(
                        DialogConfig.factory.createMessage(
                            AppContext.getContext().getString(R.string.ok),
                            message,
                            { finishShare(source) },
                            AppContext.getContext().getString(R.string.ok), { showDialog(null) }
                        )
                    )
                } else {
                    // Retry resends with the same previousBits. Cancel runs buildPermissionAction,
                    // which rolls back a role change made in manage mode.
                    showDialog(
                        DialogConfig.factory.createError(
                            AppContext.getContext().getString(R.string.error),
                            error,
                            { shareInvite(source, previousBits) },
                            AppContext.getContext().getString(R.string.ok), { showDialog(null) },
                            AppContext.getContext().getString(android.R.string.cancel), buildPermissionAction(source, previousBits)
                        )
                    )
                }
            }

            fun finishShare(source: InviteAction) {
                // The first match wins. If mergedShareList is empty or holds only the primary
                // entry, the screen finishes back to the item's info page. Otherwise a new invite
                // finishes and a manage action returns to the manage list. Any other source
                // navigates nowhere.
                val nextAction = when {
                    state.mergedShareList.none { it != PermissionUtils.firstPrimary(metadata.extendedPermissions) } -> NavigationEvent(
                        "finishFileInfoId?id={id}", mapOf("id" to
                        fileInfo.id)
                    )
                    source.isNew -> NavigationEvent("finish")
                    source.isManage -> buildManageInviteAction()
                    else -> null
                }
                nextAction?.let { navigation().setEvent(it) }
                // A sync of the item's root is requested on every success, whatever navigation was
                // chosen.
                SyncScheduler.requestSync(fileInfo.rootId)
                if (source.isManage) {
                    // showStatusMessage must run before dialogState is reset, because it reads
                    // dialogState.state to choose the text.
                    postDelayedMain(1000L) {
                        showStatusMessage()
                        dialogState = ShareItemData.getDefault()
                    }
                }
            }
        }

        val request: NotifyingPermissionRequest =
            if (fileInfo.isFolder) FolderPermissionRequest() else FilePermissionRequest()
        // The primary entry is added first, and only when mergedShareList lacks it, so it is never
        // sent twice.
        if (!state.mergedShareList.contains(PermissionUtils.firstPrimary(metadata.extendedPermissions))) {
            request.addPermissions(currentEntries())
        }
        with(request) {
            addPermissions(state.mergedShareList.filterIsInstance<ExtendedItemPermission>())
            // Link entries (those with a shareUrl) are rebuilt from entity and bits. The !! in
            // collectValidEntries throws if either is null.
            addPermissions(collectValidEntries())
        }
        request.showNotification(message)

        // The cast matches the branch above, because the request type was chosen from the same
        // isFolder test.
        if (fileInfo.isFolder) {
            updateFileFlag(request as FolderPermissionRequest, fileInfo, object : ResponseCallback {
                override fun onResponse(result: ResponseWrapper<*>) {
                    (result as ResponseWrapper<OxResponse>).dispatch(onComplete)
                }
            })
        } else {
            updateFile(request as FilePermissionRequest, fileInfo, object : ResponseCallback {
                override fun onResponse(result: ResponseWrapper<*>) {
                    (result as ResponseWrapper<OxResponse>).dispatch(onComplete)
                }
            })
        }
    }

    fun clearContacts() {
        contacts = emptyList()
    }

    private fun requestContactLookup(query: String) {
        // A successful search replaces the whole contact list. An error empties it rather than
        // keeping stale results.
        searchFiles(query, object : ResponseCallback {
            override fun onResponse(result: ResponseWrapper<*>) {
                (result as ResponseWrapper<AutocompleteContacts>).dispatch(object : ResultCallback<AutocompleteContacts> {
                    override fun onSuccess(response: AutocompleteContacts) {
                        contacts = response.contacts.filterIsInstance<Contact>()
                    }

                    override fun onError(error: ResponseWrapper.Error) {
                        clearContacts()
                    }
                })
            }
        })
    }

    private fun collectValidEntries(): List<ExtendedItemPermission> =
        PermissionUtils.filterValidPermissions(metadata.extendedPermissions).filter { it.shareUrl != null }
            .map {
                ExtendedItemPermission(it.entity!!, it.bits!!)
            }

    private fun buildManageInviteAction(): NavigationEvent =
        NavigationEvent("manageInvite", destination = "manageInvite")

    /**
     * Only ManageInvite rolls back. applyRole changed the permission's bits in place, so the
     * captured old value is written back. The dialog is then reset, the UI is rebuilt from
     * metadata and a sync is requested.
     */
    private fun buildPermissionAction(source: InviteAction, bits: Int?): () -> Unit =
        {
            if (source == InviteAction.ManageInvite) {
                if (bits != null) {
                    dialogState.permission?.bits = bits
                }
                dialogState = ShareItemData.getDefault()
                refreshUi()
                SyncScheduler.requestSync(fileInfo.rootId)
            }
        }

    private fun checkContact(contact: Contact): InviteResult = when {
        // The email check comes first, so an invalid address reports NoMail even when the contact
        // is already listed.
        !Strings.isEmailValid(contact.email) -> InviteResult.NoMail
        state.containsContact(contact) -> InviteResult.Duplicate
        else -> InviteResult.Success
    }

    fun scheduleDelayedRefresh() {
        // Resets the dialog after 300 ms on the main thread.
        postDelayedMain(300L) { dialogState = ShareItemData.getDefault() }
    }

    fun onConfirmResult(accepted: Boolean) {
        // Accepting drops the pending additions and returns to the manage list. Declining
        // navigates back.
        if (accepted) {
            state = state.copy(
                state.shareList, emptyList<ExtendedItemPermission>(), state.isReadOnly, state.isFile
            )
            navigation().setEvent(buildManageInviteAction())
        } else {
            navigation().navigateBack()
        }
    }

    fun removeEntry(source: InviteAction, item: ExtendedItemPermission?) {
        // The item is removed from both lists by equality. A null item skips removal but still
        // runs the branch below.
        item?.let {
            val nextShares = state.shareList.filter { share -> share != item }
            val nextNewShares = state.newShareList.filter { share -> share != item }
            state = state.copy(nextShares, nextNewShares, state.isReadOnly, state.isFile)
        }
        // In manage mode the removal is sent at once, with RemovePermission recorded so that the
        // success snackbar reports it. In new-invite mode only the dialog closes.
        if (source.isManage) {
            dialogState = dialogState.copy(dialogState.permission, dialogState.isReadOnly, dialogState.isFile, ShareAction.RemovePermission)
            shareInvite(source)
        } else {
            dialogState = ShareItemData.getDefault()
        }
    }

    fun resendInvitation(item: ExtendedItemPermission?) {
        dialogState = dialogState.copy(dialogState.permission, dialogState.isReadOnly, dialogState.isFile, ShareAction.ResendInvitation)
        // Throws if item, its entity or the file checksum is null.
        val body = InviteNotificationBody(
            listOf(item!!.entity!!),
            ShareNotification(message),
            fileInfo.name, fileInfo.directory,
            fileInfo.checksum!!
        )
        putRoot(fileInfo.rootId, body, object : ResponseCallback {
            override fun onResponse(response: ResponseWrapper<*>) {
                (response as ResponseWrapper<OxResponse>).dispatch(object : ResultCallback<OxResponse> {
                    // On success, the "resending" message is shown and the dialog resets 300 ms
                    // later.
                    override fun onSuccess(response: OxResponse) {
                        showStatusMessage()
                        scheduleDelayedRefresh()
                    }

                    override fun onError(error: ResponseWrapper.Error) {
                        // The action goes back to None so that no status message appears. Retry
                        // calls resendInvitation again with the same item.
                        dialogState = dialogState.copy(dialogState.permission, dialogState.isReadOnly, dialogState.isFile, ShareAction.None)
                        showDialog(
                            DialogConfig.factory.createError(
                                AppContext.getContext().getString(2131952557),
                                error,
                                { resendInvitation(item) },
                                AppContext.getContext().getString(R.string.ok), { showDialog(null) },
                                AppContext.getContext().getString(android.R.string.cancel), { scheduleDelayedRefresh() }
                            )
                        )
                    }
                })
            }
        })
    }

    fun resetResult() {
        result = InviteResult.None
    }

    fun resetState() {
        clearContacts()
        resetResult()
    }

    fun onDialogClosed(refresh: Boolean) {
        // Closing without a refresh keeps the dialog open for editing and re-initialises its roles
        // instead of resetting it.
        if (refresh) {
            scheduleDelayedRefresh()
        } else {
            dialogState.initializeRoles()
        }
        navigation().navigateBack()
    }

    fun load(id: Int) {
        // observeEvents runs right away, while resolveTargetId and then refreshUi run inside
        // launchTask.
        launchTask({ resolveTargetId(id) }, { refreshUi() })
        observeEvents()
    }

    fun applyRole(source: InviteAction, role: PermissionRole, customBits: Int? = null) {
        // The old bits are captured before the in-place change so that a failed manage send can
        // restore them.
        val previousBits = dialogState.permission?.bits
        dialogState.permission?.let { item ->
            val bits = if (role == PermissionRole.CUSTOM && customBits != null) {
                customBits
            } else if (fileInfo.isFolder) {
                role.folderBits()
            } else {
                role.fileBits()
            }
            item.bits = bits
        }
        // Reassigns state with unchanged fields after the permission object was mutated in place.
        state = state.copy(state.shareList, state.newShareList, state.isReadOnly, state.isFile)

        // A manage action sends at once, while a new invite only closes the dialog. Any other
        // source leaves dialogState unchanged.
        if (source.isManage) {
            dialogState = dialogState.copy(dialogState.permission, dialogState.isReadOnly, dialogState.isFile, ShareAction.UpdatePermission)
            shareInvite(source, previousBits)
        } else if (source.isNew) {
            dialogState = ShareItemData.getDefault()
        }
    }

    /** The head row: the item's name, icon and folder. */
    fun getHeader(): InviteHeader = InviteHeader(fileInfo.displayName(), metadata.iconResId, fileInfo.directory)

    /** Back from adding people to a shared item returns to its list without them; otherwise the screen ends. */
    fun onBack(isManageInvite: Boolean) {
        if (!isManageInvite && state.shareList.isNotEmpty()) onConfirmResult(true) else navigation().navigateFinish()
    }

    fun onMessageChanged(message: String) {
        this.message = message
    }

    private fun refreshUi() {
        // When isBusy is true, the screen finishes instead of rebuilding.
        clearError()
        if (isBusy()) {
            navigation().navigateFinish()
            return
        }
        // Files always get the primary entry plus the valid permissions. A folder gets them only
        // when it has at least one valid permission, otherwise an empty list, which routes to
        // newInvite.
        val permissions = if (fileInfo.isFile ||
            fileInfo.isFolder && PermissionUtils.filterValidPermissions(metadata.extendedPermissions).isNotEmpty()
        ) {
            currentEntries() + PermissionUtils.filterValidPermissions(metadata.extendedPermissions)
        } else {
            emptyList()
        }
        state = state.copy(
            permissions,
            state.newShareList, isEditable(),
            fileInfo.isFile
        )
        // A non-empty shareList opens manageInvite; an empty one opens newInvite.
        val route = if (state.shareList.isNotEmpty()) "manageInvite" else "newInvite"
        navigation().navigateTo(NavigationTarget(route, true))
    }

    fun onContactSelected(contact: Contact) {
        val lookupResult = checkContact(contact)
        if (lookupResult == InviteResult.Success) {
            // Each new entry starts with a fixed default bit value: one value for files and
            // another for folders.
            val bits = if (fileInfo.isFile) {
                1
            } else {
                257
            }
            val newEntry = ExtendedItemPermission(contact, bits)
            val updated = state.newShareList.toMutableList().apply { add(newEntry) }
            state = state.copy(state.shareList, updated, state.isReadOnly, state.isFile)
        }
        // The result is published even when the contact is rejected, so the UI can report NoMail
        // or Duplicate.
        result = lookupResult
    }

    fun onQueryChanged(input: String) {
        queryInput.value = input
        resetResult()
    }

    override fun onFileInfoEvent(event: FileInfoEvent): Boolean {
        val handled = super.onFileInfoEvent(event)
        // Only events the base class handled arm the refresh. The rebuild waits for onSyncEvent.
        if (handled) {
            // refresh once the following sync has finished
            syncPending = true
        }
        return handled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        // A cancelled sync also triggers the refresh, so syncPending never stays armed after any
        // sync end.
        if (syncPending && (event.type == SyncEventType.FINISHED || event.type == SyncEventType.CANCEL)) {
            syncPending = false
            refreshUi()
        }
    }
}
