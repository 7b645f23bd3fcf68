/*
 * Handles one share or open request for a file. onCreate reads the action from the intent extras,
 * then loads either a database file info (for SHARE, OPEN and OPEN_WITH) or an InfoStoreDownload
 * (for the other actions), and builds an intent that opens or shares the local copy. If no local
 * intent can be built but the cloud metadata offers a preview, the file is opened in the cloud
 * instead, under the same network rules that startIfAllowed applies to downloads. A missing local
 * file is sent to a download dialog that carries the same action. The companion functions write
 * the extras that this flow reads.
 */
package com.calralia.drive.ui.activities.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calralia.drive.R
import com.calralia.drive.ui.activities.TextEditorActivity
import app.files.db.ServiceLocator.database as db
import app.files.db.ServiceLocator.runBlockingDb as runDbBlocking
import model.FileInfo
import kotlinx.coroutines.runBlocking
import app.drive.metadata.FolderMetaData
import app.drive.metadata.CapabilityUtils.hasCapability
import app.network.NetworkState
import drive.settings.DriveSettings as Settings
import app.drive.FileAction as ShareAction
import app.drive.createShareChooser
import util.formatMessage
import app.drive.getOptionalInt
import util.hasEditor
import app.drive.openFile

/**
 * A dialog to perform actions on files.
 *
 * If the file for the action is not available, a dialog to download it is shown.
 */
class FileActionDialogActivity : BaseDialogActivity() {
    /**
     * Starts a download dialog only when the network permits it. Offline always shows the offline
     * error, and the Wi-Fi-only setting blocks any connection that isn't Wi-Fi; otherwise the
     * intent is launched.
     */
    private fun startIfAllowed(intent: Intent) {
        with(NetworkState) {
            when {
                !isOnline() -> {
                    ErrorDialogActivity.show(this@FileActionDialogActivity, R.string.error_offline, 108)
                }
                Settings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi") && !isWifi() -> {
                    ErrorDialogActivity.show(this@FileActionDialogActivity, R.string.wifi_off, 109)
                }
                else -> startActivity(intent)
            }
        }
    }

    /**
     * shows an error message
     *
     * @param message information or error message
     */
    private fun showMessageDialog(message: String) {
        // Both OK and cancel finish the activity, so callers that show this dialog must return
        // before onCreate reaches its own finish().
        val dialog = buildDialog {
            setMessage(message)
            setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            setOnCancelListener { finish() }
            create()
        }
        dialog.show()
    }

    private val action: Action
        get() {
            // Throws when the extra is absent. Action.valueOf also throws for any string that
            // isn't an exact enum name, so the extra must hold Action.toString(), as the companion
            // functions write it.
            val string = intent?.extras?.getString("com.calralia.drive.intent.Extra.ACTION") ?: throw IllegalStateException("unable to retrieve action")
            return Action.valueOf(string)
        }

    /**
     * Returns a deferred launcher instead of starting at once, so onCreate can first decide
     * whether the file must be downloaded or opened in the cloud. Null means that neither a file
     * info nor a download is present, or that createShareChooser gave no intent.
     */
    private fun buildOpenAction(action: Action, fileInfo: FileInfo?, infoStoreDownload: InfoStoreDownload?): (() -> Unit)? {
        if (fileInfo == null && infoStoreDownload == null) {
            return null
        }
        // The chooser title falls back from the file's label to the download's status message,
        // then to a generic unknown-name string.
        val labelRes = fileInfo?.labelRes ?: infoStoreDownload?.statusMessageRes ?: R.string.unknown_name
        val file = fileInfo?.file ?: infoStoreDownload?.file
        val shareIntent = when {
            shouldOpenInTextEditor(action, infoStoreDownload, fileInfo) -> Intent(this@FileActionDialogActivity, TextEditorActivity::class.java).apply {
                // fileInfo is non-null here because shouldOpenInTextEditor yields false when it is
                // null.
                putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo!!.id)
            }
            else -> {
                val text = getActionLabel(getString(labelRes), action)
                // Every action except SHARE counts as open, so OPEN_WITH, OPEN_VERSION and
                // OPEN_ENCRYPTED all build an OPEN chooser.
                val shareAction = if (action.isOpenAction()) ShareAction.OPEN else ShareAction.SHARE
                createShareChooser(text, shareAction, file, fileInfo, infoStoreDownload)
            }
        }
        return if (shareIntent != null) {
            {
                startActivity(shareIntent)
            }
        } else {
            null
        }
    }

    /**
     * Throws when there are no extras or when getOptionalInt yields null for the id.
     */
    private val fileInfoId: Int
        get() = intent?.extras?.let {
            it.getOptionalInt("com.calralia.drive.intent.Extra.FILE_INFO_ID")
        } ?: throw IllegalArgumentException("unable to retrieve id")

    private fun getActionLabel(label: String, action: Action) =
        getString(if (action.isOpenAction()) R.string.open_with else R.string.share_with, label)

    /**
     * Checks if a preview for the file info is available in the cloud or not
     */
    private fun FileInfo?.hasPreview() =
            this?.let {
                // Looks up the metadata synchronously on the calling thread. A null receiver
                // yields false without any lookup.
                hasCapability(runBlocking {
                    FolderMetaData.findFileMetaData(it)
                }, "preview")
            } ?: false

    /**
     * Only openable actions read a file info, and for these a missing database row is an error
     * rather than null. Other actions return null here and use loadInfoStoreDownload instead, so
     * at most one of the two is loaded.
     */
    private fun loadFileInfo(action: Action) =
        if (action.isOpenable())
            fileInfoId.let { id ->
                runDbBlocking {
                    db().fileInfoDao.loadById(id)
                } ?: throw IllegalArgumentException("unable to find file info for id $id")
            }
        else null

    private fun loadInfoStoreDownload(action: Action) =
        if (action.isOpenable()) null  else InfoStoreDownload.create(this)

    /**
     * True only for a present object whose file is set but absent on disk. A null receiver or a
     * null file gives false, since null == false is false.
     */
    private fun FileInfo?.isMissing() = this?.file?.exists() == false

    private fun InfoStoreDownload?.isMissing() = this?.file?.exists() == false

    /**
     * The built-in editor is used only for OPEN of a database file when hasEditor reports none and
     * the file is text under 150 KiB. For example, a 100 KiB text file (102400 bytes) qualifies,
     * while one of 200 KiB (204800 bytes) goes to the chooser. The trailing elvis turns a null
     * file info into false.
     */
    private fun shouldOpenInTextEditor(action: Action, infoStoreDownload: InfoStoreDownload?, fileInfo: FileInfo?) =
        if (action == Action.OPEN && infoStoreDownload == null && !hasEditor(this)) {
            fileInfo?.let {
                // 150 KiB
                it.isTextFile && it.size < 153600L
            }
        } else {
            false
        } ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = action
        var fileInfo = loadFileInfo(action)
        var infoStoreDownload = loadInfoStoreDownload(action)
        val openAction = buildOpenAction(action, fileInfo, infoStoreDownload)
        // closing means that no local launcher could be built but the cloud offers a preview, so
        // the file is opened there.
        val closing = openAction == null && fileInfo.hasPreview()
        // The last-opened time is recorded only when an open action on a database file has a
        // launcher, and it is saved before the branches below run.
        if (fileInfo != null && openAction != null && action.isOpenAction()) {
            fileInfo.setLastOpened()
            runDbBlocking {
                fileInfo.save()
            }
        }
        when {
            // The cloud-opening branches are checked first, and they repeat startIfAllowed's
            // network rules.
            closing && !NetworkState.isOnline() -> {
                ErrorDialogActivity.show(this, R.string.error_offline, 108)
            }
            closing && Settings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi") && !NetworkState.isWifi() -> {
                ErrorDialogActivity.show(this, R.string.wifi_off, 109)
            }
            closing -> {
                // file has a preview in the cloud -> open it there
                if (!openFile(fileInfo!!, false) { error ->
                        showMessageDialog(formatMessage(getString(R.string.error_unable_open_file_code), error.getDisplayCode()))
                    }) {
                    // When openFile returns false, returning here skips finish(), so the activity
                    // stays open, for example for the message dialog that the error callback
                    // shows.
                    return
                }
            }
            openAction == null -> {
                // Returns so that the dialog, which finishes the activity itself, stays visible.
                showMessageDialog(getString(R.string.error_unable_open_file))
                return
            }
            fileInfo.isMissing() -> {
                // A launcher exists but the local copy is gone, so the download dialog is started
                // with the same id and action instead of launching.
                Intent(this, DownloadDialogActivity::class.java).apply {
                    putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo!!.id)
                    putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
                    startIfAllowed(this)
                }
            }
            infoStoreDownload.isMissing() -> {
                Intent(this, InfostoreDownloadDialogActivity::class.java).apply {
                    // The download object itself is passed on, because there is no database id for
                    // non-openable actions.
                    putExtra("om.openexchange.drive.intent.EXTRA_INFOSTORE_DOWNLOAD", infoStoreDownload)
                    putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
                    startIfAllowed(this)
                }
            }
            else -> {
                // Reached only when a launcher exists and no local file is missing.
                openAction()
            }
        }
        // Every path that doesn't return ends the activity here, including after a download dialog
        // or an error dialog has been started.
        finish()
    }

    enum class Action {
        SHARE, OPEN, OPEN_WITH, OPEN_VERSION, OPEN_ENCRYPTED;
        /**
         * OPEN_VERSION and OPEN_ENCRYPTED are not openable, so they are served from an
         * InfoStoreDownload instead of a file info.
         */
        fun isOpenable() = setOf(SHARE, OPEN, OPEN_WITH).contains(this)
        fun isOpenAction() = this != SHARE
    }

    companion object {
        /**
         * Start the activity for a particular file info.
         *
         * @receiver the context
         * @param action   the action
         * @param fileInfo the file info
         */
        fun Context.startForFileInfo(action: Action, fileInfo: FileInfo) {
            Intent(this, FileActionDialogActivity::class.java).apply {
                // Writes the two extras that fileInfoId and action read back.
                putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
                putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
                this@startForFileInfo.startActivity(this)
            }
        }

        /**
         * Start action for infostore download
         *
         * @receiver the context
         * @param action            the action (note: should not be openable!!!)
         * @param infoStoreDownload the infostore object
         */
        fun Context.startForInfoStore(action: Action, infoStoreDownload: InfoStoreDownload) {
            // The action must not be openable, because onCreate reads the download extra only for
            // such actions and otherwise looks for a file info id.
            Intent(this, FileActionDialogActivity::class.java).apply {
                putExtra("om.openexchange.drive.intent.EXTRA_INFOSTORE_DOWNLOAD", infoStoreDownload)
                putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
                this@startForInfoStore.startActivity(this)
            }
        }
    }
}
