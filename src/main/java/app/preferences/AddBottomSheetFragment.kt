/*
 * Shows a bottom sheet of "add" actions in which every button posts a BottomSheetEvent carrying
 * its action to the event bus, so the actual work is done by whichever subscriber handles that
 * event. The paste button is labelled with the count of URIs found on the clipboard, or hidden
 * along with its hint when there are none. createBinding inflates the layout, and onViewCreated
 * then sets the paste label and attaches the listeners, so the binding exists before any button is
 * touched.
 */
package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.AppContext
import app.drive.ClipboardUtils
import app.drive.EventBusUtils
import app.drive.getClipUris
import events.BottomSheetAction
import events.BottomSheetEvent
import app.ui.binding.FragmentAddBottomSheetBinding
import app.ui.sheet.FileSheetFragment
import androidx.viewbinding.ViewBinding as a_2

class AddBottomSheetFragment : FileSheetFragment() {

    /**
     * Force-unwraps the base class binding, so it may only be read while the view exists; the cast
     * holds because createBinding returns this binding type.
     */
    private val binding: FragmentAddBottomSheetBinding
        get() = getBinding()!! as FragmentAddBottomSheetBinding

    private fun updateAddButtons() {
        // The clipboard is read only once, when the view is created, so a clipboard change while
        // the sheet is open does not update the label.
        val uriList = getClipUris(ClipboardUtils.getClipData())
        if (uriList.isNotEmpty()) {
            val context = AppContext.get()
            // The count is passed both as the plural quantity and as the format argument, so 3
            // URIs picks the plural form and shows 3.
            binding.pasteButton.text = context.resources
                .getQuantityString(drive.R.plurals.menu_paste_num_item, uriList.size, uriList.size)
        } else {
            // The hint is hidden together with the button so no paste text remains when the
            // clipboard holds no URIs.
            binding.pasteButton.visibility = View.GONE
            binding.pasteHint.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        updateAddButtons()

        // Each listener only posts an event, so the sheet itself never pastes, picks media or
        // creates items.
        binding.pasteButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.Paste))
        })
        binding.addImagesButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddImages))
        })
        binding.addVideosButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddVideos))
        })
        binding.addFilesButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddFiles))
        })
        binding.scanDocumentButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.ScanDocument))
        })
        binding.addCameraPhotoButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddPhotoFromCamera))
        })

        binding.addFolderButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddFolder))
        })
        binding.addNoteButton.setOnClickListener(createClickListener {
            EventBusUtils.postEvent(BottomSheetEvent(BottomSheetAction.AddNote))
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        // The view is not attached here because the fragment framework adds it to the container
        // itself.
        return FragmentAddBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
