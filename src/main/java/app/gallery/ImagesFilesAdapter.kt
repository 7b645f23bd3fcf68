/*
 * Shows files as cards in a RecyclerView, either as a grid whose column count comes from a
 * resource or as one-column rows. setViewType stores the mode, changes the span count of the
 * single GridLayoutManager and marks leading items changed. Binding gives each card a tinted type
 * icon, then a Glide thumbnail from a remote URL or a local file, plus an error marker and a
 * checkbox shown while the view model's selection mode is on. Taps open a file, offer a sync
 * dialog or toggle selection, and find the card's current file through its tag.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calralia.drive.R
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.deeplink.ImageSize
import app.deeplink.GlideRequestsKt
import app.drive.animate
import app.drive.ContextUtils
import app.drive.withLoadListener
import model.FileInfo
import app.ui.binding.CardItemBinding
import drive.filelist.FileListViewModel
import java.io.File
import kotlin.math.min

class ImagesFilesAdapter(
    private val context: Context,
    private val viewModel: FileListViewModel,
    private val listener: BaseFileAdapter.ItemClickListener,
) : BaseFileAdapter(context, viewModel, listener) {

    /**
     * Caches the card's child views from the binding so that binding does no view lookups.
     */
    open class ViewHolder(binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val rootView: View = binding.root

        val baseCard: MaterialCardView = binding.cardView

        val contentType: ImageView = binding.thumbnailImage
        val contentImage: ImageView = binding.avatarImage
        val contentImageOverlayIcon: ImageView = binding.badgeImage

        val indicatorError: View = binding.arrowImage

        val selectionCheckBox: CheckBox = binding.checkBoxInclude.root

        val iconProvider: (FileInfo) -> Int = { fileInfo -> fileInfo.iconRes }
        val colorProvider: (FileInfo) -> Int = { fileInfo -> fileInfo.colorRes }
        /**
         * Set on every bind and read by the click listeners through the card tag, so a holder must
         * be bound before its card can be clicked.
         */
        lateinit var fileInfo: FileInfo
    }

    private var currentViewType: BaseFileAdapter.ViewType = BaseFileAdapter.ViewType.GRID

    override fun getViewType(): BaseFileAdapter.ViewType = currentViewType

    /**
     * ROWS gives a span count of 1, and GRID gives the count from the gallery span resource.
     */
    override fun setViewType(viewType: BaseFileAdapter.ViewType) {
            currentViewType = viewType
            createLayoutManager().apply {
                spanCount = when (viewType) {
                    BaseFileAdapter.ViewType.GRID -> context.resources.getInteger(R.integer.files_grid_span_count_gallery)
                    BaseFileAdapter.ViewType.ROWS -> 1
                }
            }
            // Marks at most the first 20 positions as changed: 50 items rebind positions 0 to 19,
            // 5 items rebind 0 to 4, and an empty list passes a count of 0.
            notifyItemRangeChanged(0, min(items.size(), 20))
    }

    /**
     * Built once and returned by createLayoutManager on every call, so setViewType changes the
     * span of this same instance.
     */
    private var layoutManager: GridLayoutManager = GridLayoutManager(
        context,
        context.resources.getInteger(R.integer.files_grid_span_count_gallery)
    )

    override fun createLayoutManager(): GridLayoutManager = layoutManager

    override fun isSelectionEnabled(): Boolean = viewType == BaseFileAdapter.ViewType.GRID

    override fun getItemCount(): Int = items.size()

    /**
     * Each item must be a FileInfo, and its id widened to Long is the stable id.
     */
    override fun getItemId(position: Int): Long {
        return (items[position] as FileInfo).id.toLong()
    }

    /**
     * Every position gets the ordinal of the current mode, so all rows share one view type at any
     * time.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType.ordinal
    }

    fun bindViewHolder(viewHolder: ViewHolder, fileInfo: FileInfo, viewModel: FileListViewModel) {
        viewHolder.fileInfo = fileInfo
        val isSelected = viewModel.isSelected(fileInfo)

        bindThumbnail(
            viewHolder,
            fileInfo
        )

        viewHolder.indicatorError.visibility =
            ContextUtils.visibilityFromBoolean(fileInfo.hasError())

        viewHolder.selectionCheckBox.visibility =
            ContextUtils.visibilityFromBoolean(viewModel.isEnabled)

        // This listener is attached before the checked state is set below. If the recycled
        // checkbox held the other state, setting it also runs this listener, which reports the
        // selection and recolors the card.
        viewHolder.selectionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            listener.onItemSelected(
                viewHolder.baseCard,
                fileInfo,
                isChecked
            )
            viewHolder.baseCard.applySelectionColor(isChecked)
        }

        viewHolder.selectionCheckBox.isChecked = isSelected
        // The shared click listeners read the holder back from this tag, so they act on whichever
        // file the card shows now.
        viewHolder.baseCard.tag = viewHolder

        // Listeners are added only on a card's first bind. Later binds reuse them, and they find
        // the current file through the tag.
        if (!viewHolder.baseCard.hasOnClickListeners()) {
            viewHolder.baseCard.setOnClickListener {
                val holder = it.getItemInfo()
                val fileInfo = holder.fileInfo

                // Outside selection mode, an errored file that can sync opens the dialog and an
                // openable file is reported as clicked, while other files do nothing. In selection
                // mode the tap flips the checkbox, which runs its change listener.
                if (!viewModel.isEnabled) {
                    if (fileInfo.hasError() && fileInfo.isSyncable) {
                        showConfirmDialog(fileInfo)
                    } else if (fileInfo.isOpenable) {
                        listener.onItemClick(viewHolder.baseCard, fileInfo)
                    }
                } else if (viewModel.isEnabled) {
                    holder.selectionCheckBox.isChecked = !holder.selectionCheckBox.isChecked
                }
            }

            viewHolder.baseCard.setOnLongClickListener {
                val holder = it.getItemInfo()
                listener.onItemLongClick(viewHolder.baseCard, holder.fileInfo)
                // Returning true consumes the long press, so no normal click follows it.
                true
            }
        }
    }

    // The card's tag holds its view holder
    private fun View.getItemInfo(): ViewHolder = tag as ViewHolder

    /**
     * Selected cards use colorSurfaceContainerHigh and unselected cards use colorSurfaceVariant.
     */
    private fun MaterialCardView.applySelectionColor(isSelected: Boolean) {
        val context = this.context

        this.setCardBackgroundColor(
            ContextUtils.getAttrColor(context, if (isSelected) R.attr.colorSurfaceContainerHigh else R.attr.colorSurfaceVariant)
        )
    }

    /**
     * The tinted type icon is always shown first and the image view is cleared. A loaded thumbnail
     * then covers it, and a file with neither a remote nor a local source keeps only the icon.
     */
    private fun bindThumbnail(holder: ViewHolder, file: FileInfo) {
        val res = holder.contentType

        animate(res)
        res.isVisible = true

        val iconRes: Int = holder.iconProvider(file)
        val iconColor: Int = res.context.getColor(holder.colorProvider(file))
        val backgroundColor = res.context.getColor(android.R.color.transparent)

        res.setImageResource(iconRes)
        res.setColorFilter(iconColor)
        res.setBackgroundColor(backgroundColor)

        holder.contentImageOverlayIcon.isVisible = false

        holder.contentImage.setImageResource(android.R.color.transparent)
        holder.contentImage.contentDescription = file.path

        val requests = Glide.with(holder.contentImage)

        // Clear any pending request for this view
        requests.clear(holder.contentImage)

        // Loads the large remote thumbnail, with the small size as a quicker preview request, and
        // passes the icon view to the fade-in listener.
        if (file.hasRemoteThumbnail) {
            GlideRequestsKt.loadImage(requests, file.getThumbnailUrl(ImageSize.THUMBNAIL_LARGE), null, null, null).apply {
                listener(FadeInRequestListener(holder.contentType))
                thumbnail(
                    GlideRequestsKt.loadImage(requests, file.getThumbnailUrl(ImageSize.THUMBNAIL), null, null, null)
                )
                into(holder.contentImage)
            }

        } else if (file.isStoredLocally) {
            val path = file.file.path
            Glide.with(holder.contentImage)
                .load(File(path))
                .withLoadListener {
                    // The overlay icon is shown for local files only once the load listener fires.
                    holder.contentImageOverlayIcon.isVisible = true
                }
                .into(holder.contentImage)
        }
    }

    /**
     * Positive syncs the file, neutral refreshes it, and negative only closes the dialog.
     */
    private fun showConfirmDialog(file: FileInfo) {
        val dialog = MaterialAlertDialogBuilder(context).let { builder ->
            val context = builder.context

            val message = context.getString(
                R.string.errors_sync_file_folder_not_sync,
                file.fileName
            )

            builder.apply {
                setTitle(R.string.generic_warning)
                setMessage(message)

                setPositiveButton(R.string.errors_sync_file) { dialog, which ->
                    viewModel.syncFile(file)
                }

                setNegativeButton(R.string.generic_ok, null)

                setNeutralButton(R.string.generic_cancel) { dialog, which ->
                    viewModel.refreshFile(file)
                }
            }

            builder.show()
        }

        // Touches outside the dialog do not dismiss it, so the user must choose one of the
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        ContextUtils.protectFromTapjacking(dialog.window)

        // show() has already run, so the dialog's buttons exist and can be recolored.
        val buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        buttonNeutral.setTextColor(ContextUtils.getAttrColor(dialog.context, R.attr.colorError))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        // The viewType argument is not used, so both modes inflate the same card layout.
        val binding = CardItemBinding.inflate(inflator, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]!! as FileInfo
        bindViewHolder(holder as ViewHolder, item, viewModel)
    }
}
