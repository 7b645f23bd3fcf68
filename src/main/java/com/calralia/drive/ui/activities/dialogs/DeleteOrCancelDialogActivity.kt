/*
 * Shows a confirmation dialog for deleting file entries, cancelling their upload or cancelling
 * their offline copies, with the action and entry ids taken from intent extras. onCreate reads the
 * action and builds the dialog, then waits on the view model: its Idle state starts the database
 * load, and its Success state fills in the message and shows the dialog. The positive button runs
 * performAction, which re-reads the rows and does the work inside SyncScheduler's exclusive block
 * on the IO dispatcher. It then returns to the main thread to request a sync or enqueue URIs and
 * finish. CancelOffline has its own branch; every other action, CancelUpload included, takes the
 * delete branch.
 */
package com.calralia.drive.ui.activities.dialogs

import actions.TimelineEvent
import logging.AppLogger
import state.LoadState
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.drive.ContextUtils
import app.drive.syncFile
import app.drive.syncFilesRecursively
import app.drive.uri.SyncUri
import app.files.db.ServiceLocator
import model.FileInfo
import com.calralia.drive.R
import com.calralia.drive.sync.EventLog
import com.calralia.drive.sync.SyncRequest
import com.calralia.drive.sync.SyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteOrCancelDialogActivity : BaseDialogActivity() {
    /**
     * Delegated through viewModels(), so the loaded rows and button state outlive
     * configuration-change recreation of the activity.
     */
    private val viewModel: DialogViewModel by viewModels()


    /**
     * Runs from the show listener because AlertDialog creates its buttons only when the dialog is
     * shown; before that getButton returns null.
     */
    private fun colorizePositiveButton(dialog: AlertDialog, context: Context, di: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            // the theme's error colour
            ContextUtils.getAttrColor(context, R.attr.colorError)
        )
    }

    /**
     * A single id takes precedence over the array, with -1 meaning "absent", so if both extras are
     * set only the single id is used, and an id of -1 cannot be passed this way.
     */
    private fun readFileInfoIds(): IntArray {
        val extras = intent.extras ?: throw IllegalArgumentException("unable to retrieve extras")
        // check for single id
        val singleId = extras.getInt("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1)
        if (singleId != -1) {
            return intArrayOf(singleId)
        }
        // check for multiple ids
        return extras.getIntArray("com.calralia.drive.intent.Extra.FILE_INFO_IDS")
            ?: throw IllegalArgumentException("unable to retrieve file info ids from extras")
    }

    /**
     * Example: a folder and a file, both in root 5, give one root-only URI for root 5; two files
     * at paths a and b in root 5 give two root-and-path URIs.
     */
    private fun buildUris(fileInfos: List<FileInfo>): List<SyncUri> {
        // If any entry is a folder, the URIs cover the whole roots;
        // distinct() drops the duplicates, such as two files sharing a path.
        return if (fileInfos.any { it.isFolder }) {
            fileInfos.map { SyncUri.create(it.rootId) }.distinct()
        } else {
            fileInfos.map { SyncUri.create(it.rootId, it.path) }.distinct()
        }
    }

    /**
     * The delete text is a plural chosen by the list size and formatted with the first entry's
     * name and the count, so the list must be non-empty or first() throws.
     */
    private fun buildMessage(action: TimelineEvent, fileInfos: List<FileInfo>): String {
        return when (action) {
            TimelineEvent.CancelUpload -> getString(R.string.dialog_message_cancel_upload)
            TimelineEvent.CancelOffline -> getString(R.string.dialog_message_cancel_offline)
            TimelineEvent.Delete -> {
                resources.getQuantityString(
                    R.plurals.dialog_message_delete,
                    fileInfos.size,
                    fileInfos.first().name,
                    fileInfos.size
                )
            }
        }
    }

    private fun titleResId(action: TimelineEvent): Int {
        return when (action) {
            TimelineEvent.CancelUpload -> R.string.dialog_title_cancel_upload
            TimelineEvent.CancelOffline -> R.string.dialog_title_cancel_offline
            TimelineEvent.Delete -> R.string.dialog_title_delete
        }
    }

    private fun confirmResId(action: TimelineEvent): Int {
        return when (action) {
            TimelineEvent.CancelUpload -> R.string.dialog_button_cancel_upload
            TimelineEvent.CancelOffline -> R.string.dialog_button_cancel_offline
            TimelineEvent.Delete -> R.string.dialog_button_delete
        }
    }

    private fun cancelResId(action: TimelineEvent): Int {
        return when (action) {
            TimelineEvent.CancelUpload -> R.string.dialog_button_do_not_cancel_upload
            TimelineEvent.CancelOffline -> R.string.dialog_button_do_not_cancel_offline
            // Delete uses the platform's generic cancel label.
            TimelineEvent.Delete -> android.R.string.cancel
        }
    }

    /**
     * valueOf throws IllegalArgumentException when the extra names no TimelineEvent constant; a
     * missing extra throws IllegalStateException instead.
     */
    private fun readAction(): TimelineEvent {
        val extras = intent.extras ?: throw IllegalArgumentException("unable to retrieve extras")
        return TimelineEvent.valueOf(
            extras.getString("com.calralia.drive.intent.Extra.ACTION") ?: throw IllegalStateException("unable to retrieve type")
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val curAction = readAction()

        val dialog = buildDialog {
            val titleResId = titleResId(curAction)
            val confirmResId = confirmResId(curAction)
            val cancelResId = cancelResId(curAction)
            // Both the negative button and back-cancel finish the activity, so dismissing the
            // dialog never leaves an empty activity on screen.
            setTitle(titleResId)
                .setPositiveButton(confirmResId) { _, _ -> performAction(curAction) }
                .setNegativeButton(cancelResId) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .create()
        }

        dialog.setOnShowListener { colorizePositiveButton(dialog, this@DeleteOrCancelDialogActivity, it) }

        viewModel.resultState.observe(this) {
            when (it) {
                is LoadState.Idle -> {
                    // Idle is seen only by a fresh view model, because loadItems immediately posts
                    // Loading, so the ids are read and loaded once per view model.
                    val fileInfoIds = readFileInfoIds()
                    viewModel.loadItems(fileInfoIds.asList())
                }

                is LoadState.Success<*> -> {
                    @Suppress("UNCHECKED_CAST") val fileInfos = it.items as List<FileInfo>
                    // The message is set only after the rows arrive because the delete text is a
                    // plural over the list size and names the first item, so an empty result
                    // closes the activity instead.
                    if (fileInfos.isEmpty()) {
                        finish()
                    } else {
                        dialog.setMessage(buildMessage(curAction, fileInfos))
                        dialog.show()
                    }
                }

                else -> {

                }
            }
        }

        viewModel.buttonState.observe(this) {
            when (it) {
                is LoadState.Loading -> {
                    // Nothing in this activity re-enables the buttons, since every other state
                    // falls through to the empty branch.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = false
                }
                else -> {
                }
            }
        }
    }

    private fun performAction(action: TimelineEvent) {
        // postValue is delivered on a later main-thread pass, so the buttons are disabled after
        // this method has already queued its work.
        viewModel.buttonState.postValue(LoadState.Loading())

        val fileInfos = when (val successState = viewModel.resultState.value) {
            is LoadState.Success<*> -> {
                @Suppress("UNCHECKED_CAST") successState.items as List<FileInfo>
            }

            else -> throw IllegalArgumentException("setup is not in success state")
        }

        // The work uses rows re-read from the database by the same ids, on the calling thread via
        // runBlockingDb, rather than the list loaded when the dialog opened.
        val fileInfosWithoutChildren = ServiceLocator.runBlockingDb {
            ServiceLocator.database().fileInfoDao.loadByIds(fileInfos.map { it.id })
        }

        // syncFilesRecursively runs here, before the exclusive block and on the main thread, for
        // each re-read entry.
        if (action == TimelineEvent.CancelOffline) {
            for (fileInfo in fileInfosWithoutChildren) {
                syncFilesRecursively(fileInfo)
            }
        }

        SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
            if (action == TimelineEvent.CancelOffline) {
                for (fileInfo in fileInfosWithoutChildren) {
                    syncFile(fileInfo, false)
                }
            } else {
                // Linked entries are marked offline-removed before any entry is flagged as
                // deleting, deleted remotely and logged as a delete event.
                removeItems(fileInfosWithoutChildren)
                for (fileInfo in fileInfosWithoutChildren) {
                    fileInfo.markDeleting(true)
                    fileInfo.deleteRemote()
                    EventLog.INSTANCE.record(EventLog.DeleteEvent(fileInfo))
                    AppLogger.info("deleted $fileInfo")
                }
            }

            // Scheduling and finish run back on the main thread. For CancelOffline only the first
            // entry's root and path get a sync request, and first() throws if the re-read list is
            // empty.
            lifecycleScope.launch(Dispatchers.Main) {
                if (action == TimelineEvent.CancelOffline) {
                    SyncScheduler.requestSync(fileInfosWithoutChildren.first().rootId, fileInfosWithoutChildren.first().path)
                } else {
                    SyncScheduler.enqueueUris(buildUris(fileInfosWithoutChildren))
                }
                finish()

                // Posted after finish, so observers see Success only while the activity is
                // finishing.
                viewModel.buttonState.postValue(LoadState.Success(fileInfosWithoutChildren))
            }
            SyncRequest.SyncResult.DONE
        }
    }


    /**
     * Each distinct linkedId costs one blocking lookup; for example, entries linked to 7, 7 and 9
     * give two lookups. A null linkedId throws through !!, while an id with no row is skipped by
     * the safe call.
     */
    private fun removeItems(fileInfos: List<FileInfo>) {
        // local cleanup
        fileInfos.map { it.linkedId }.distinct().forEach { fileId ->
            ServiceLocator.runBlockingDb {
                ServiceLocator.database().fileInfoDao.loadById(fileId!!)?.markOfflineRemoved()
            }
        }
    }


    /**
     * resultState moves Idle, then Loading, then Success with the loaded rows; buttonState moves
     * Idle, then Loading, then Success once performAction's work is done.
     */
    class DialogViewModel : ViewModel() {
        val buttonState = MutableLiveData<LoadState<*>>(LoadState.Idle())
        val resultState = MutableLiveData<LoadState<*>>(LoadState.Idle())
        fun loadItems(ids: List<Int>) {
            resultState.postValue(LoadState.Loading())
            // The query runs on the IO dispatcher, and the result is posted from a child coroutine
            // on the main dispatcher.
            viewModelScope.launch(Dispatchers.IO) {
                val result = ServiceLocator.database().fileInfoDao.loadByIds(ids)
                launch(Dispatchers.Main) {
                    resultState.postValue(LoadState.Success(result))
                }
            }
        }
    }
}
