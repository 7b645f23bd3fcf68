/*
 * A directory picker that transfers the file records named in the activity's intent into the
 * folder the user selects, with a view model doing the work on the IO dispatcher. The fragment
 * forces single selection and, on confirm, asks the view model for a transfer with a conflict
 * check. The view model publishes Idle, Loading, Success or Error through a LiveData that the
 * fragment observes to hide or show its overlay, show snackbars, finish the activity or open a
 * conflict dialog. Choosing replace deletes the conflicting targets, waits for a sync to start,
 * and then transfers. Subclasses supply the view model and its performTransfer.
 */
package app.preferences

import kotlinx.coroutines.Dispatchers
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ResponseException
import app.deeplink.SnackbarUtilsKt.makeSnackbar
import app.drive.ContextUtils
import app.drive.PathUtils
import app.drive.TextAnimator
import app.drive.ErrorMessages.getErrorCode as errorDetails
import util.showSnackbar as showErrorSnackbar
import app.drive.uri.SyncUri
import model.FileInfo
import app.files.db.ServiceLocator.database
import app.files.db.ServiceLocator.runBlockingDb as runDatabaseBlocking
import logging.AppLogger
import app.ui.binding.SimpleTextBinding
import state.Resource as TransferState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calralia.drive.R
import com.calralia.drive.sync.EventLog
import com.calralia.drive.sync.SyncRequest.SyncResult
import com.calralia.drive.sync.SyncScheduler
import kotlinx.coroutines.launch

abstract class TransferFragment : DirectorySelectFragment() {

    /**
     * Holds the last dialog built by createDialog so that onDestroyView can dismiss it if it is
     * still showing when the view goes away.
     */
    private var activeDialog: Dialog? = null

    /**
     * Both values must already be set: selectedId by the directory selection and the file ids by
     * onViewCreated from the intent extra. If either is missing, requireNotNull throws
     * IllegalArgumentException with the given message.
     */
    override fun finishWithParentId() {
        val directoryId = requireNotNull(viewModel.selectedId) {
            "no directory was selected"
        }

        val fileInfoIds = requireNotNull(viewModel.getFileInfoIds()) {
            "unable to retrieve file info ids from extras"
        }

        getTransferViewModel().transferWithConflictCheck(
            fileInfoIds,
            directoryId
        )
    }

    /**
     * Blocks confirming while a transfer is loading, so a second tap cannot start a parallel
     * operation. onLoading and onError call invalidateMenu so that this getter is read again.
     */
    override val isSelectionValid
        get() = super.isSelectionValid && getTransferViewModel().state.value !is TransferState.Loading

    protected abstract fun getTransferViewModel(): TransferViewModel

    override fun onDestroyView() {
        super.onDestroyView()

        activeDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single-element id list is stored only when the extra is present. Without the extra,
        // getFileInfoIds may stay unset and the confirm paths fail their requireNotNull checks.
        requireActivity().intent.extras
            ?.takeIf { it.containsKey("com.calralia.drive.intent.Extra.FILE_INFO_ID") }
            ?.let { viewModel.setFileInfoIds(listOf(it.getInt("com.calralia.drive.intent.Extra.FILE_INFO_ID"))) }

        recyclerAdapter.selectionTracker.setSingleSelection(true)

        // Observing with viewLifecycleOwner stops updates after onDestroyView. Idle, the initial
        // state, needs no action.
        getTransferViewModel().state.observe(viewLifecycleOwner) {
            when (it) {
                is TransferState.Loading -> onLoading()
                is TransferState.Success -> onSuccess(it.value)
                is TransferState.Error -> onError(it.throwable)
                is TransferState.Idle -> Unit
            }
        }
    }

    private fun onLoading() {
        // Fades out the selection overlay while work runs and refreshes the menu so that
        // isSelectionValid now reports false.
        TextAnimator.fadeOut(selectBinding.layoutOverlay, 200, 0f) {}
        requireActivity().invalidateMenu()
    }

    private fun onSuccess(result: TransferViewModel.SelectionResult) {
        // Each error string in the result gets its own snackbar. The activity finishes whether or
        // not the result is complete.
        result.errors.forEach {
            makeSnackbar(selectBinding.root, 0, it, null, 0)
        }

        requireActivity().finish()
    }

    protected open fun onError(error: Throwable) {
        // A conflict opens a three-way dialog instead of a snackbar. The early return skips the
        // generic error path, so the overlay stays hidden until a button is pressed.
        if (error is TransferViewModel.ConflictException) {
            val known = error.known
            createDialog {
                setView(
                    SimpleTextBinding.inflate(LayoutInflater.from(context)).apply {
                        // Compact mode combined with the line-break separator flags keeps the
                        // joined item names on separate lines instead of spacing them as
                        // paragraphs.
                        root.text = Html.fromHtml(
                            describeConflicts(known),
                            (Html.FROM_HTML_MODE_COMPACT
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING)
                        )
                    }.root
                )
                // Passing the known mappings selects the overload that deletes the conflicting
                // targets before transferring.
                setPositiveButton(R.string.dialog_replace) { dialog, _ ->
                    val directoryId = requireNotNull(viewModel.selectedId) {
                        "no directory was selected"
                    }

                    val fileInfos = requireNotNull(viewModel.getFileInfoIds()) {
                        "unable to retrieve file info ids from extras"
                    }

                    getTransferViewModel().transfer(
                        fileInfos,
                        directoryId,
                        known
                    )

                    dialog.cancel()
                }
                // With more than one conflict the label reads as adding another, otherwise as
                // adding a duplicate. Either way the button reruns the transfer without the
                // conflict check.
                setNegativeButton(
                    if (known.size > 1) {
                        R.string.dialog_add_another
                    } else {
                        R.string.dialog_add_duplicate
                    }
                ) { dialog, _ ->
                    val directoryId = requireNotNull(viewModel.selectedId) {
                        "no directory was selected"
                    }

                    val fileInfos = requireNotNull(viewModel.getFileInfoIds()) {
                        "unable to retrieve file info ids from extras"
                    }

                    getTransferViewModel().transfer(
                        fileInfos,
                        directoryId
                    )

                    dialog.cancel()
                }
                // Cancel abandons the transfer entirely and closes the activity.
                setNeutralButton(android.R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                    requireActivity().finish()
                }.create()
            }.show()

            return
        }

        // A ResponseException supplies its own user-facing message. Any other throwable is logged
        // and shown with the generic string, while errorDetails derives the detail text from the
        // throwable itself.
        val message = if (error is ResponseException) {
            error.error.getMessage(requireContext())
        } else {
            AppLogger.log(error)
            getString(R.string.message_generic_error)
        }

        selectBinding.root.showErrorSnackbar(message, message = errorDetails(error))

        // Restores the overlay and menu so the user can pick a folder again after a failure.
        TextAnimator.fadeIn(selectBinding.layoutOverlay, 200) {}
        requireActivity().invalidateMenu()
    }

    /**
     * Exactly one conflict (singleOrNull is non-null) selects the duplicate message, and two or
     * more select the conflict message. The first mapping's targetParent supplies the path,
     * because every mapping from resolve shares the same target folder. first() relies on the list
     * being non-empty, which holds because a ConflictException is thrown only when conflicts
     * exist.
     */
    private fun describeConflicts(conflicting: List<TransferViewModel.ItemMapping>) =
        getString(
            if (conflicting.singleOrNull() != null) {
                R.string.message_cant_add_duplicate
            } else {
                R.string.message_cant_add_conflict
            },
            conflicting.joinToString("<br\\>") {
                it.source.name
            },
            conflicting.first().targetParent.path
        )

    /**
     * The lambda must return the built AlertDialog, which is why onError's block ends with
     * create(). The dialog ignores back presses and outside touches, so one of its buttons must be
     * chosen.
     */
    fun createDialog(build: MaterialAlertDialogBuilder.() -> AlertDialog): AlertDialog =
        build(MaterialAlertDialogBuilder(requireContext())).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            window?.let(ContextUtils::protectFromTapjacking)
        }.also {
            activeDialog = it
        }

    abstract class TransferViewModel : ViewModel() {
        /**
         * uris are enqueued for sync only when complete is true. errors are shown to the user as
         * snackbars by onSuccess. of() builds a complete result with no errors.
         */
        class SelectionResult(
            val uris: List<SyncUri>,
            val complete: Boolean,
            val errors: List<String>
        ) {
            companion object {
                fun of(vararg uris: SyncUri) =
                    SelectionResult(uris.toList(), complete = true, errors = emptyList())
            }
        }

        /**
         * Thrown from inside the execute lambda, caught by startOperation, and delivered as an
         * Error state that carries the conflicting mappings.
         */
        open class ConflictException(val known: List<ItemMapping>) : Throwable()

        class ItemMapping(
            val source: FileInfo,
            val target: FileInfo,
            val targetParent: FileInfo
        )

        /**
         * setValue must run on the main thread, which is why the IO work below posts its results
         * through viewModelScope.launch(Dispatchers.Main).
         */
        val state = MutableLiveData<TransferState<SelectionResult>>(TransferState.Idle())

        /**
         * Loading is set synchronously on the caller's main thread, before the exclusive IO block
         * starts. A missing target folder throws IllegalStateException through error(). Every
         * exception, ConflictException included, ends in an Error state, and the block returns
         * SyncResult.DONE whether it succeeds or fails.
         */
        private fun startOperation(
            ids: List<Int>,
            targetId: Int,
            execute: suspend (List<FileInfo>, FileInfo) -> SelectionResult
        ) {
            state.setValue(TransferState.Loading())

            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                try {
                    val fileInfos =
                        database().fileInfoDao.loadByIds(ids)

                    val targetFolder =
                        database().fileInfoDao.loadById(targetId)
                            ?: error("unable to find directory with id $targetId")

                    val result = execute(fileInfos, targetFolder)

                    if (result.complete) {
                        SyncScheduler.enqueueUris(result.uris)
                    }

                    viewModelScope.launch(Dispatchers.Main) {
                        state.setValue(TransferState.Success(result))
                    }
                } catch (error: Throwable) {
                    viewModelScope.launch(Dispatchers.Main) {
                        state.setValue(TransferState.Error(error))
                    }
                }

                SyncResult.DONE
            }
        }

        fun transferWithConflictCheck(
            ids: List<Int>,
            targetId: Int
        ) {
            // resolve is called on every item. If any item maps to an existing entry, nothing is
            // transferred and the full list is reported.
            startOperation(ids, targetId) { fileInfos, targetFolder ->
                // items that already exist in the target folder are reported as conflicts
                val conflicting =
                    fileInfos.mapNotNull { resolve(it, targetFolder) }

                if (conflicting.isNotEmpty()) {
                    throw ConflictException(conflicting)
                }

                performTransfer(fileInfos, targetFolder)
            }
        }

        protected abstract suspend fun performTransfer(
            items: List<FileInfo>,
            targetItem: FileInfo
        ): SelectionResult

        /**
         * Skips the conflict check and transfers directly, so existing items with the same name
         * are left in place.
         */
        fun transfer(ids: List<Int>, targetId: Int) {
            startOperation(ids, targetId) { fileInfos, targetFolder ->
                performTransfer(fileInfos, targetFolder)
            }
        }

        /**
         * known must be non-empty, because first() on it supplies the folder that is loaded and
         * whose root is synced. Failures are captured rather than thrown, so the sync is still
         * requested and the inner block still settles the state.
         */
        fun transfer(
            ids: List<Int>,
            targetId: Int,
            known: List<ItemMapping>
        ) {
            state.setValue(TransferState.Loading())

            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                val rootFolder = known.first().target

                var failure: Throwable? = null

                try {
                    rootFolder.loadFully()

                    // lock the conflicting targets and record their deletion
                    known.forEach {
                        // Each target is marked as deleting before its remote delete, and a delete
                        // event is recorded for each one.
                        it.target.markDeleting(true)
                        it.target.deleteRemote()

                        EventLog.INSTANCE.record(EventLog.DeleteEvent(it.target))
                    }
                } catch (error: Throwable) {
                    failure = error
                }

                SyncScheduler.requestSync(rootFolder.rootId)
                // The inner exclusive block runs only after a sync has started. It surfaces the
                // earlier failure or any reportable sync error for that root, then reloads the
                // records from the database so the transfer sees state after the deletions.
                SyncScheduler.awaitSyncRunning {
                    SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                        try {
                            // A failure while loading or deleting the targets aborts the transfer.
                            failure?.let {
                                throw it
                            }

                            SyncScheduler.getReportableError(rootFolder.rootId)?.let {
                                throw it
                            }

                            val fileInfos =
                                database().fileInfoDao.loadByIds(ids)

                            val targetFolder =
                                database().fileInfoDao.loadById(targetId)
                                    ?: error("unable to find directory with id $targetId")

                            val result = performTransfer(fileInfos, targetFolder)

                            if (result.complete) {
                                SyncScheduler.enqueueUris(result.uris)
                            }

                            viewModelScope.launch(Dispatchers.Main) {
                                state.setValue(TransferState.Success(result))
                            }
                        } catch (error: Throwable) {
                            viewModelScope.launch(Dispatchers.Main) {
                                state.setValue(TransferState.Error(error))
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Folders are matched by the joined path inside the target's root, and files by the
             * parent id together with displayName. For example, a folder named A moved to a target
             * with path P matches the directory at joinPath(P, A). The lookup runs blocking on the
             * database, and the result is null when nothing matches.
             */
            fun resolve(source: FileInfo, targetParent: FileInfo) =
                runDatabaseBlocking {
                    if (source.isFolder) {
                        val targetPath = PathUtils.joinPath(targetParent.path, source.name)

                        return@runDatabaseBlocking database().fileInfoDao
                            .loadByDirectory(targetParent.rootId, targetPath)
                    }

                    return@runDatabaseBlocking database().fileInfoDao.loadByParentIdAndFileName(
                        targetParent.id,
                        source.displayName()
                    )
                }?.let {
                    ItemMapping(source, it, targetParent)
                }
        }
    }
}
