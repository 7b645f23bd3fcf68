/*
 * Fills a bottom sheet with one file's icon, name and either its directory or its size, then shows
 * only the buttons that apply to it. Each button and the two switches post a BottomSheetEvent
 * carrying the action and the file through EventBusUtils; the sheet performs nothing itself. Which
 * buttons appear depends on whether the entry is a file, whether its name ends in ".pgp", and the
 * parent kind passed in when the sheet was created.
 */
package app.ui.sheet

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.drive.EventBusUtils
import app.ui.binding.BottomSheetBinding3
import events.BottomSheetAction
import events.BottomSheetEvent

/**
 * The actions sheet of one file or folder (a row's menu button, the gallery's toolbar): each button
 * and switch posts a [BottomSheetEvent] with the file; the screen's subscriber performs it.
 */
class FileBottomSheetFragment : FileSheetFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        BottomSheetBinding3.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because createBinding above inflates BottomSheetBinding3.
        val binding = getBinding() as BottomSheetBinding3
        // The sheet must have been created with a file, as FileSheetFragment.create does;
        // otherwise this throws.
        val file = fileInfo!!
        binding.imagePreview.setImageResource(file.iconRes)
        binding.labelSecond.text = file.name
        binding.labelThird.text = if (file.isFolder) file.directory else Formatter.formatShortFileSize(requireContext(), file.size)
        // Fourteen fixed pairs of button and action; the loop below applies visibility and clicks
        // to each pair the same way.
        val buttons = with(binding) {
            listOf(
                buttonFirst to BottomSheetAction.Rename, buttonSecond to BottomSheetAction.Move,
                buttonThird to BottomSheetAction.Copy, buttonFourth to BottomSheetAction.Delete,
                buttonFifth to BottomSheetAction.ShareLink, buttonSixth to BottomSheetAction.ShareInvite,
                buttonSeventh to BottomSheetAction.OpenWith, buttonEighth to BottomSheetAction.Export,
                buttonNinth to BottomSheetAction.EditBrowser, buttonTenth to BottomSheetAction.Share,
                buttonEleventh to BottomSheetAction.Versions, buttonTwelfth to BottomSheetAction.ShowInFolder,
                buttonThirteenth to BottomSheetAction.Encrypt, buttonFourteenth to BottomSheetAction.Decrypt,
            )
        }
        // The same ".pgp" suffix test BaseFileFragment uses to open a file through the Guard
        // password dialog.
        val encrypted = file.name.endsWith(".pgp")
        for ((button, action) in buttons) {
            // For example, "notes.txt.pgp" shows Decrypt but not Encrypt, and a folder hides every
            // file-only action. ShowInFolder appears only when the parent is not FileCount.Folder,
            // which is the case for screens with no current folder.
            button.isVisible = when (action) {
                BottomSheetAction.OpenWith, BottomSheetAction.Export, BottomSheetAction.EditBrowser,
                BottomSheetAction.Share, BottomSheetAction.Versions -> file.isFile
                BottomSheetAction.ShowInFolder -> parent != FileCount.Folder
                BottomSheetAction.Encrypt -> file.isFile && !encrypted
                BottomSheetAction.Decrypt -> file.isFile && encrypted
                else -> true
            }
            button.setOnClickListener(createClickListener { post(action) })
        }
        // The checked state is set before the listener is attached, so the initial value posts no
        // event.
        binding.switchFirst.isChecked = file.isOfflineAvailable
        // The new checked value is ignored; the event only says the setting should change, and its
        // subscriber decides the result.
        binding.switchFirst.setOnCheckedChangeListener { _, _ -> post(BottomSheetAction.ChangeOffline) }
        binding.switchSecond.isChecked = file.isFavorite
        binding.switchSecond.setOnCheckedChangeListener { _, _ -> post(BottomSheetAction.ChangeFavorite) }
    }

    private fun post(action: BottomSheetAction) = EventBusUtils.postEvent(BottomSheetEvent(action, fileInfo))
}
