/*
 * Pairs a bottom-sheet action with an optional FileInfo, and performAction carries that action
 * out. Most branches start an activity with intent extras or call a share, versions or open
 * helper; ChangeOffline, ChangeFavorite, Encrypt and Decrypt also change the file's state. Nearly
 * every branch asserts fileInfo with !!, so callers must pass one for file actions. isFileAction
 * marks the container-level actions (paste, add media, scan, note), and performAction throws for
 * those and for any other state without a branch.
 */
package events

import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.view.View
import com.calralia.drive.R
import com.calralia.drive.sync.SyncRequest
import com.calralia.drive.sync.SyncScheduler.runExclusiveSuspend
import com.calralia.drive.sync.SyncScheduler.requestSync
import com.calralia.drive.ui.activities.CopyActivity
import com.calralia.drive.ui.activities.GalleryActivity
import com.calralia.drive.ui.activities.MainActivity
import com.calralia.drive.ui.activities.MoveActivity
import com.calralia.drive.ui.activities.dialogs.DeleteOrCancelDialogActivity
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity
import com.calralia.drive.ui.activities.dialogs.GuardLoginDialogActivity
import com.calralia.drive.ui.activities.dialogs.InsufficientQuotaDialogActivity
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import app.ralvanor.RalvaNor
import app.files.db.ServiceLocator.runBlockingDb as withDatabase
import events.BottomSheetAction.*
import export.ExportHelper
import app.preferences.CopyFilesFragment
import model.FileInfo
import actions.TimelineEvent as FileOperation
import actions.FileCount as GuardOperation
import drive.settings.DriveSettings
import app.offline2.PendingOfflineFile as EncryptionTask
import app.drive.launchShareInvite
import app.drive.launchShareLink
import app.drive.launchVersions
import app.drive.LogUtilsKt.logInfo
import app.drive.openFile
import util.showSnackbar
import app.drive.syncFile
import app.drive.syncFilesRecursively

data class BottomSheetEvent(val state: BottomSheetAction, val fileInfo: FileInfo? = null) {
    /**
     * Returns true for every state outside these eight container actions, including states
     * performAction does not handle.
     */
    fun isFileAction() = state !in listOf(
            Paste, AddImages, AddVideos, AddFiles, AddFolder, AddPhotoFromCamera, ScanDocument, AddNote)

    fun performAction(view: View) {
        val context = view.context
        when (state) {
            Rename -> {
                val intent = Intent(context, SetNameDialogActivity::class.java)
                intent.putExtra("Descriptor", SetNameDialogActivity.Descriptor(fileInfo!!))
                context.startActivity(intent)
                logInfo(Unit, "start rename for $fileInfo")
            }

            Move -> {
                val fileInfo = fileInfo!!
                val intent = Intent(context, MoveActivity::class.java)
                // Move and Copy pass the same three extras: the root id, the file id and the
                // parent id.
                intent.putExtra("com.calralia.drive.intent.Extra.ROOT_ID", fileInfo.rootId)
                intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
                intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", fileInfo.parentId)
                context.startActivity(intent)
                logInfo(Unit, "start move for $fileInfo")
            }

            Copy -> {
                val copier = CopyFilesFragment.CopyAction
                // When the callback gets null, CopyActivity opens with the same extras as Move;
                // any other value goes to InsufficientQuotaDialogActivity.
                copier.startCopy(intArrayOf(fileInfo!!.id)) { e ->
                    if (e == null) {
                        val fileInfo = fileInfo
                        val intent = Intent(context, CopyActivity::class.java)
                        intent.putExtra("com.calralia.drive.intent.Extra.ROOT_ID", fileInfo.rootId)
                        intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
                        intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", fileInfo.parentId)
                        context.startActivity(intent)
                        logInfo(Unit, "start copy for $fileInfo")
                    } else {
                        InsufficientQuotaDialogActivity.start(context, e)
                    }
                }
            }

            Delete -> {
                val intent = Intent(context, DeleteOrCancelDialogActivity::class.java)
                // Unlike most branches, Delete does not assert fileInfo. The operation reaches the
                // dialog as the string form of FileOperation.Delete.
                intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo?.id)
                intent.putExtra("com.calralia.drive.intent.Extra.ACTION", FileOperation.Delete.toString())
                context.startActivity(intent)
                logInfo(Unit, "start delete for $fileInfo")
            }

            ShareLink -> {
                // The helper's result is passed to logInfo, where most other branches pass Unit.
                logInfo(context.launchShareLink(fileInfo!!.id), "start share link for $fileInfo")
            }

            ShareInvite -> {
                logInfo(context.launchShareInvite(fileInfo!!.id), "start share invite for $fileInfo")
            }

            OpenWith -> {
                with(FileActionDialogActivity) { context.startForFileInfo(FileActionDialogActivity.Action.OPEN_WITH, fileInfo!!) }
                logInfo(Unit, "start open for $fileInfo")
            }

            Export -> {
                ExportHelper.export(view, listOf(fileInfo!!))
            }

            EditBrowser -> {
                // The lambda passed to openFile shows an unexpected-error snackbar with the
                // display code of the value it receives.
                logInfo(context.openFile(fileInfo!!, true) {
                    view.showSnackbar(textRes = R.string.dialog_text_unexpected_error,
                        message = it.getDisplayCode())
                }, "start edit in browser for $fileInfo")
            }

            Share -> {
                with(FileActionDialogActivity) { context.startForFileInfo(FileActionDialogActivity.Action.SHARE, fileInfo!!) }
                logInfo(Unit, "start share for $fileInfo")
            }

            ChangeOffline -> {
                Timber.i("start change offline for $fileInfo")
                val fileInfo = fileInfo!!
                // Taken before anything changes. For example, a file that is offline now gives
                // false: syncFilesRecursively runs first, then syncFile(fileInfo, false).
                val isBecomingOffline = !fileInfo.isOfflineAvailable
                if (fileInfo.isOfflineAvailable) {
                    syncFilesRecursively(fileInfo)
                }
                // The sync and the follow-up requestSync for the file's root run through
                // runExclusiveSuspend on the IO dispatcher, and the block always reports DONE.
                runExclusiveSuspend(Dispatchers.IO) {
                    syncFile(fileInfo, isBecomingOffline)
                    requestSync(fileInfo.rootId)
                    SyncRequest.SyncResult.DONE
                }
            }

            // With a null fileInfo, this branch does nothing. Otherwise the flag is flipped in
            // memory first, then saved inside the blocking database call.
            ChangeFavorite -> fileInfo?.let { fileInfo ->
                fileInfo.isFavorite = !fileInfo.isFavorite
                if (fileInfo.isFavorite) {
                    Timber.i("set $fileInfo to favorite ")
                } else {
                    Timber.i("reset $fileInfo from favorite")
                }
                withDatabase {
                    fileInfo.save()
                }
            }

            Versions -> {
                logInfo(context.launchVersions(fileInfo!!.id), "start versions for $fileInfo")
            }

            ShowInFolder -> {
                // Inside GalleryActivity, the navigate intent goes back as the result and the
                // gallery finishes; any other host is cast to MainActivity, which navigates
                // itself.
                val activity = view.context as Activity
                when (activity) {
                    is GalleryActivity -> {
                        activity.setResult(Activity.RESULT_OK, MainActivity.createNavigateIntent(fileInfo!!))
                        activity.finish()
                    }
                    else -> {
                        (activity as MainActivity).navigateToFile(fileInfo!!)
                    }
                }
                Timber.i("start show in folder for $fileInfo")
            }

            Encrypt -> {
                // The rename task is queued before the snackbar appears.
                fileInfo!!.queueEncryptionTask(true)
                RalvaNor.showEncryptSnackbar(fileInfo, view)
                logInfo(Unit, "start encrypt for $fileInfo")
            }

            Decrypt -> {
                fileInfo!!.queueEncryptionTask(false)
                // After queuing the reverse rename, the guard login dialog opens for the Decrypt
                // operation.
                with(GuardLoginDialogActivity) { context.start(GuardOperation.Decrypt, fileInfo) }
                logInfo(Unit, "start decrypt for $fileInfo")
            }

            else -> throw IllegalStateException("Unsupported BottomSheetEventState for file / folder action")
        }
    }

    /**
     * Does nothing unless the file is offline available. Encrypting appends ".pgp", so
     * "report.pdf" becomes "report.pdf.pgp". Decrypting drops the last four characters without
     * checking them, so "report.pdf.pgp" becomes "report.pdf".
     */
    private fun FileInfo.queueEncryptionTask(shouldEncrypt: Boolean) {
        if (isOfflineAvailable) {
            val suffix = ".pgp"
            val currentName = name!!
            val finalName = if (shouldEncrypt) {
                currentName + suffix
            } else {
                currentName.dropLast(suffix.length)
            }
            // Holds the parent id, the current name and the target name; name and parentId must be
            // non-null here.
            val task = EncryptionTask(
                parentId!!,
                currentName,
                finalName
            )
            DriveSettings.addOfflinePendingFile(task)
        }
    }
}
