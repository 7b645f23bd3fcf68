package com.calralia.drive.ui.activities.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.drive.InfoStoreActionData
import app.drive.metadata.FileVersion
import app.fileversions.FileVersionsViewModel
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity.Companion.startForInfoStore

/**
 * The actions on one version of a file: open it (as InfoStoreDownload.fromVersion describes it), make it the current one, delete it, or delete the versions listed
 * after it (the older ones). The version's author is looked up while the dialog shows.
 */
class VersionDialog : DialogFragment() {

    private var version: FileVersion? = null
    private var entry: InfoStoreActionData? = null

    private val viewModel by lazy { ViewModelProvider(requireActivity())[FileVersionsViewModel::class.java] }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val version = version
        val entry = entry
        // a dialog restored without its version (the process was gone) has nothing to act on
        if (version == null || entry == null) {
            showsDialog = false
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val number = version.version ?: 0
        val current = number == viewModel.versions.activeVersion
        val actions = if (current) listOf(OPEN, DELETE_LATER) else listOf(OPEN, RESTORE, DELETE, DELETE_LATER)
        val title = getString(R.string.versions_item, number)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(actions.map { getString(it) }.toTypedArray()) { _, which -> perform(actions[which], version, entry, number) }
            .create()
        viewModel.versionLiveData.observe(this) { author ->
            dialog.setTitle(if (author.isNullOrEmpty()) title else title + " " + getString(R.string.versions_author, author))
        }
        return dialog
    }

    private fun perform(action: Int, version: FileVersion, entry: InfoStoreActionData, number: Int) {
        when (action) {
            OPEN -> requireContext().startForInfoStore(FileActionDialogActivity.Action.OPEN_VERSION,
                InfoStoreDownload(entry.id, entry.folder, version.fileSize, version.name, version.version, null))
            RESTORE -> viewModel.onVersionAction()
            DELETE -> viewModel.showConfirmDialog(getString(R.string.versions_delete),
                getString(R.string.versions_delete_confirm, number), getString(R.string.versions_delete), false)
            DELETE_LATER -> viewModel.showConfirmDialog(getString(R.string.versions_delete_later),
                getString(R.string.versions_delete_later_confirm, number), getString(R.string.versions_delete_later), true)
        }
    }

    companion object {
        private val OPEN = R.string.versions_open
        private val RESTORE = R.string.versions_restore
        private val DELETE = R.string.versions_delete
        private val DELETE_LATER = R.string.versions_delete_later

        /** The dialog for [version] of the file that [entry] names in the info store. */
        fun create(version: FileVersion, entry: InfoStoreActionData) = VersionDialog().also {
            it.version = version
            it.entry = entry
        }
    }
}
