/*
 * Shows the details of one trashed item in a bottom sheet and lets the user restore or delete it.
 * newInstance packs the item and a Trash parent marker into the arguments. onCreate reads the item
 * back, and onViewCreated fills the views and wires the two buttons. The buttons do not act
 * directly: they post a sticky Restore or Delete event through EventBusUtils.
 */
package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.drive.formatDateTime
import app.drive.EventBusUtils
import events.BottomSheetAction
import events.BottomSheetEvent
import app.fileversions.TrashItem
import app.ui.sheet.FileSheetFragment
import app.ui.sheet.FileCount as SheetParent
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.BottomSheetBinding2 as FragmentTrashBottomSheetBinding

/** Bottom sheet for trash item management. */
internal class TrashBottomSheet : FileSheetFragment() {

    /**
     * Assigned in onCreate from the arguments, so reading it earlier throws.
     */
    private lateinit var trashItem: TrashItem

    private fun requireBinding(): FragmentTrashBottomSheetBinding = getBinding()!! as FragmentTrashBottomSheetBinding

    private fun bindTrashItem() {
        val iconView: ShapeableImageView = requireBinding().avatarImage
        iconView.setImageResource(trashItem.iconResId)

        // Only non-folder items get the white tint and a background color. sortIndex is used as a
        // color resource id and force-unwrapped, so files must carry a non-null value.
        if (!trashItem.isFolder) {
            val filterColor = requireContext().getColor(android.R.color.white)
            val backgroundColor = requireContext().getColor(trashItem.sortIndex!!)
            iconView.setColorFilter(filterColor)
            iconView.setBackgroundColor(backgroundColor)
        }

        val titleView: TextView = requireBinding().descriptionText
        titleView.text = trashItem.itemName

        val dateValue = trashItem.modifiedTime
        // A missing modified time hides the title row instead of leaving it empty.
        if (dateValue == null) {
            requireBinding().titleText.visibility = View.GONE
        } else {
            // Joins the formatted date and time with a comma, as in "date, time".
            requireBinding().titleText.text = dateValue.formatDateTime { date, time ->
                "${date()}, ${time()}"
            }
        }

        val subtitleView: TextView = requireBinding().subtitleText
        subtitleView.text = trashItem.path
    }

    private fun setupListeners() {
        bindTrashItem()
        // The confirm button posts Restore and the close button posts Delete.
        requireBinding().confirmButton.setOnClickListener(createClickListener {
            EventBusUtils.postStickyIfSubscribed(BottomSheetEvent(BottomSheetAction.Restore))
        })
        requireBinding().closeButton.setOnClickListener(createClickListener {
            EventBusUtils.postStickyIfSubscribed(BottomSheetEvent(BottomSheetAction.Delete))
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTrashBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The key must match the one used in newInstance. A sheet created without this argument
        // fails here.
        trashItem = args.getParcelable<TrashItem>("ARGUMENT_TRASH_ITEM")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    companion object {
        /** Creates an instance for the given trash item. */
        fun newInstance(trashItem: TrashItem): TrashBottomSheet {
            return TrashBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGUMENT_TRASH_ITEM", trashItem)
                    putSerializable("ARGUMENT_PARENT", SheetParent.Trash)
                }
            }
        }
    }
}
