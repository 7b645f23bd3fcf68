/*
 * Shows a list of files as either full-width rows or grid cards, binds each file's thumbnail,
 * name, status, indicators and action controls, and turns taps into selection, opening, cancel or
 * confirmation actions. setViewType picks the span count of the shared GridLayoutManager, and
 * getItemViewType returns the current mode so onCreateViewHolder inflates the matching binding.
 * Binding goes through bindItem, then bindViewHolder and applyCornerShape. bindViewHolder stores
 * the file on the holder and tags the card and menu views with the holder. The click handlers read
 * the file back through that tag when a tap happens.
 */
package app.gallery

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.Formatter
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.TimelineEvent
import app.deeplink.ImageSize
import app.deeplink.GlideRequestsKt
import app.drive.ContextUtils
import app.drive.FilePaths
import app.drive.ImageLoader
import app.drive.TextAnimator
import app.drive.DateFormatterKt.formatRelativeDate
import app.drive.metadata.MetadataChecks
import app.gallery.BaseFileAdapter.FadeInRequestListener
import app.gallery.BaseFileAdapter.ItemClickListener
import app.gallery.BaseFileAdapter.ViewType
import model.FileInfo
import app.search.SearchViewModel
import app.status.FileStateChecks
import app.ui.binding.TransferCardBinding
import app.ui.binding.TransferCompactBinding
import com.bumptech.glide.Glide
import com.calralia.drive.R
import com.bumptech.glide.RequestBuilder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.dialogs.DeleteOrCancelDialogActivity
import com.calralia.drive.ui.widgets.CancelProgressButton
import drive.filelist.FileListViewModel
import java.io.File
import java.util.Locale
import kotlin.math.min

/**
 * A RecyclerView adapter whose items come from the base class's items collection; each entry is
 * cast to FileInfo when bound or asked for its id.
 */
open class DefaultFilesAdapter(private val context: Context, private val viewModel: FileListViewModel, private val listener: ItemClickListener) : BaseFileAdapter(context, viewModel, listener) {

    /**
     * Starts in row mode; only setViewType changes it, and every holder created afterwards follows
     * it.
     */
    private var currentViewType: ViewType = ViewType.ROWS

    override fun getViewType(): ViewType = currentViewType

    /**
     * Grid mode takes its column count from the fileGridColumnCount integer resource, and row mode
     * uses a single span. Only the first twenty positions are rebound, so on a longer list the
     * holders further down keep their old layout until they are bound again.
     */
    override fun setViewType(value: ViewType) {
            currentViewType = value
            createLayoutManager().setSpanCount(
                when (value) {
                    ViewType.GRID -> context.resources.getInteger(R.integer.fileGridColumnCount)
                    ViewType.ROWS -> 1
                }
            )
            notifyItemRangeChanged(0, min(items.size(), 20)) //Invalidate up to the first 20 positions
        }

    /**
     * One layout manager is created per adapter and returned by every createLayoutManager call, so
     * setViewType changes the span count on the same instance the list uses.
     */
    private val layoutManager = GridLayoutManager(context, 1)
    /**
     * Created with its defaults and passed to every bindViewHolder call from bindItem.
     */
    private val config = AdapterConfig()

    override fun createLayoutManager(): GridLayoutManager {
        return layoutManager
    }

    /**
     * Grid mode counts as selection mode here, and applyCornerShape then gives every card the
     * single shape.
     */
    override fun isSelectionEnabled() = ViewType.GRID == viewType

    /**
     * The viewType argument is the ordinal from getItemViewType. GRID inflates the card binding,
     * and any other value inflates the compact row binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        LayoutInflater.from(parent.context).let {
            if (viewType == ViewType.GRID.ordinal) {
                GridViewHolder(TransferCardBinding.inflate(it, parent, false))
            } else {
                RowViewHolder(TransferCompactBinding.inflate(it, parent, false))
            }
        }

    /**
     * Every position reports the same type, the current mode, so the list never mixes row and grid
     * holders once the old ones are recycled.
     */
    override fun getItemViewType(position: Int) = viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as BaseViewHolder, position)

    override fun getItemCount() = items.size()

    /**
     * Uses the file's own id, widened to Long, so the value follows the file rather than its
     * position.
     */
    override fun getItemId(position: Int): Long {
        val item: FileInfo = items.get(position) as FileInfo
        return item.id.toLong()
    }

    /**
     * Open so subclasses can change binding. Corner shapes are applied after the content because
     * they depend on the position and list size, not on the file.
     */
    open fun bindItem(holder: BaseViewHolder, position:Int) {
        val item: FileInfo = items.get(position) as FileInfo
        bindViewHolder(holder, item, viewModel, config)
        applyCornerShape(holder, position)
    }

    /**
     * Chooses the action sent to the dialog activity. Status 1, a local file or an offline
     * download gives CancelOffline, and anything else gives CancelUpload. The file id and the
     * action's string form travel as intent extras.
     */
    private fun onCancelClick(button: CancelProgressButton, file: FileInfo, v: View) {
        val intent = Intent(button.context, DeleteOrCancelDialogActivity::class.java)
        val action = when {
            (file.hasStatus(1)) -> TimelineEvent.CancelOffline
            (file.isLocalFile()) -> TimelineEvent.CancelOffline
            (file.isOfflineDownload()) -> TimelineEvent.CancelOffline
            else -> TimelineEvent.CancelUpload
        }
        intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", file.id)
        intent.putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
        button.context.startActivity(intent)
    }

    /**
     * Runs whenever the card's checkbox changes, including when bindViewHolder sets its checked
     * state. It reports the new state to the listener and recolours the card to match.
     */
    private fun onFileCheckedChanged(viewHolder: BaseViewHolder, item: FileInfo, v: CompoundButton, checked: Boolean) {
        listener.onItemSelected(viewHolder.base, item, checked)
        setCardColor(viewHolder.base, checked)
    }

    private fun onItemClick(viewModel: FileListViewModel, holder: BaseViewHolder, v: View) {
        val viewHolder = getViewHolder(v)
        val item = viewHolder.fileInfo
        // When the view model is not enabled, a tap opens the delete confirmation for a
        // transferring item with a sync error, and otherwise opens the item only for
        // available items. When it is enabled, a tap toggles the checkbox, which in turn goes
        // through onFileCheckedChanged.
        if (!viewModel.isEnabled)  {

            if (item.hasSyncError() && item.isTransferring()) {
                showDeleteConfirm(item)
            } else if(item.isAvailable()) {
                listener.onItemClick(holder.base, item)
            }
        } else if(viewModel.isEnabled) {
            viewHolder.actionSelect.isChecked = !viewHolder.actionSelect.isChecked
        }

    }

    /**
     * Returning true consumes the long press, so the view does not go on to send a normal click
     * for the same gesture.
     */
    private fun onItemLongClick(holder: BaseViewHolder, v: View): Boolean {
        val viewHolder = getViewHolder(v)
        listener.onItemLongClick(holder.base, viewHolder.fileInfo)
        return true

    }

    /**
     * A file with a sync error gets the confirmation dialog from the menu, whatever its transfer
     * state. Any other file is passed to listener.onItemChecked.
     */
    private fun onMenuClick(v: View){
        val viewHolder = getViewHolder(v)
        val item = viewHolder.fileInfo
        if (item.hasSyncError()) {
            showDeleteConfirm(item)
        } else {
            listener.onItemChecked(item)
        }
    }

    /**
     * Relies on bindViewHolder having set this tag on the card and on the menu view. A view
     * without a BaseViewHolder tag makes the cast throw.
     */
    private fun getViewHolder(v: View): BaseViewHolder {
        return v.tag as BaseViewHolder
    }

    /**
     * A null or empty query returns the display name with no span at all.
     */
    private fun highlightName(item: FileInfo, highlightText: String?): SpannableString {
        val name: String = item.displayName()
        val highlightSpan = SpannableString(name)
        if (!TextUtils.isEmpty(highlightText)) {
            applyHighlight(name, highlightText!!, highlightSpan)
        }
        return highlightSpan
    }

    /**
     * The match is case-insensitive and marks only the first occurrence. For example, the name
     * "Annual Report.pdf" and the query "REPORT" give index 7, so characters 7 to 13 get a yellow
     * background. In night mode the yellow is drawn at 0.38 alpha instead of fully opaque.
     */
    private fun applyHighlight(
        name: String,
        highlightText: String,
        highlightSpan: SpannableString
    ) {
        val index = name.lowercase(Locale.ROOT).indexOf(highlightText.lowercase(Locale.ROOT))
        if (index != -1) {
            val highlightColor = Color.valueOf(1.0f, 1.0f, 0.0f, if (ContextUtils.isNightMode(context)) 0.38f else 1.0f)
            highlightSpan.setSpan(
                BackgroundColorSpan(highlightColor.toArgb()),
                index,
                index + highlightText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Only called for transferring files. When no case matches, it falls back to describeFile, so
     * the line then shows the size and date instead of a status.
     */
    private fun getStatusText(context: Context, item: FileInfo): String {
        // The first matching case wins, so the order sets priority. A file marked for offline
        // shows that text even when completed or failed. Status 1 with zero downloaded bytes shows
        // the refresh text, not loading content.
        val resId = when {
            FileStateChecks.isMarkedForOffline(item) -> R.string.drive_file_status_marked_for_offline
            item.hasStatus(8) -> R.string.drive_file_status_completed
            item.hasSyncError() -> R.string.drive_file_status_error
            isPendingTransfer(item) -> R.string.drive_file_status_pending
            item.hasStatus(2) -> R.string.drive_file_status_uploading
            needsAttention(item) -> R.string.drive_file_status_refresh
            item.hasStatus(1) -> R.string.drive_file_status_loading_content
            else -> {
                return describeFile(context, item)
            }
        }
        return context.getString(resId)
    }

    /**
     * Used by getStatusText before the plain status-2 check, so an upload that has not sent any
     * bytes yet reads as pending rather than uploading.
     */
    private fun isPendingTransfer(item: FileInfo): Boolean {
        // && binds tighter than ||, so this is (status 2 with nothing uploaded yet) or (status 0
        // and an offline download).
        return item.hasStatus(2) && item.uploadedBytes() == 0L || item.hasStatus(0) && item.isOfflineDownload()
    }

    /**
     * The favourite indicator is not counted, so a file that is only a favourite leaves the
     * separator hidden.
     */
    private fun hasVisibleIndicator(holder: BaseViewHolder): Boolean {
        return holder.indicatorError.visibility == View.VISIBLE ||
                holder.indicatorOffline.visibility == View.VISIBLE ||
                (holder.indicatorShareLink.visibility == View.VISIBLE || holder.indicatorShareInvite.visibility == View.VISIBLE)
    }

    /**
     * True for status 7, status 5, or status 1 with nothing downloaded yet.
     */
    private fun needsAttention(item: FileInfo): Boolean {
        return item.hasStatus(7) ||
                item.hasStatus(5) ||
                item.hasStatus(1) && item.downloadedBytes() == 0L
    }

    /**
     * A checked card takes the colorMapMonochrome40 theme colour and an unchecked one
     * colorSurfaceVariant, both resolved from the card's own context.
     */
    private fun setCardColor(view: MaterialCardView, checked: Boolean) {
        val colorAttr = if (checked) R.attr.colorMapMonochrome40 else R.attr.colorSurfaceVariant
        view.setCardBackgroundColor(ContextUtils.getAttrColor(view.context, colorAttr))
    }

    /**
     * Resets every visual a recycled holder may carry from its last file before loading anything
     * new. The content-type lookups are force-unwrapped, so both holder lambdas must return a
     * resource id for every file. A local file shows the plain icon, a grid card tints the icon
     * with the type colour, and a row shows a white icon on a background of the type colour.
     */
    private fun bindThumbnail(holder: BaseViewHolder, item: FileInfo) {
        val gridLayout = viewType == ViewType.GRID
        val contentTypeIcon = holder.contentType
        TextAnimator.cancelAnimation(contentTypeIcon, false)
        contentTypeIcon.visibility = View.VISIBLE
        val resId = holder.getContentTypeResId(item)!!
        val contentTypeBackgroundColor = contentTypeIcon.context.getColor(holder.getContentTypeBackgroundColorId(item)!!)
        val transparentColor = contentTypeIcon.context.getColor(android.R.color.transparent)
        contentTypeIcon.setImageResource(resId)

        if (item.isLocalFile()) {
            contentTypeIcon.clearColorFilter()
            contentTypeIcon.setBackgroundColor(transparentColor)
        } else if (gridLayout) {
            contentTypeIcon.setColorFilter(contentTypeBackgroundColor)
            contentTypeIcon.setBackgroundColor(transparentColor)
        } else {
            contentTypeIcon.setColorFilter(contentTypeIcon.context.getColor(android.R.color.white))
            contentTypeIcon.setBackgroundColor(contentTypeBackgroundColor)
        }

        val contentImage = holder.contentImage
        val overlayIcon = holder.contentImageOverlayIcon
        // The overlay is hidden and the image blanked up front. Clearing Glide's request on this
        // view stops an earlier load from landing on a holder that has been rebound.
        overlayIcon.visibility = View.GONE
        contentImage.setImageResource(android.R.color.transparent)
        val requestManager = Glide.with(contentImage)
        requestManager.clear(contentImage)

        // A large thumbnail is used only in grid mode, and it triggers a remote load even when
        // hasRemoteThumbnail is false.
        val loadGridSizeThumbnail = item.hasLargeThumbnail() && gridLayout

        if (item.hasRemoteThumbnail || loadGridSizeThumbnail) {
            // Rows request THUMBNAIL and grid cards request THUMBNAIL_LARGE. In the large case the
            // small thumbnail is attached as Glide's thumbnail request, so it can be shown until
            // the large image arrives.
            val size = if (viewType == ViewType.ROWS) ImageSize.THUMBNAIL else ImageSize.THUMBNAIL_LARGE
            val load = GlideRequestsKt.loadImage(requestManager, item.getThumbnailUrl(size), null, null, null)
            load.listener(FadeInRequestListener(contentTypeIcon))
            if(loadGridSizeThumbnail) load.thumbnail(GlideRequestsKt.loadImage(requestManager, item.getThumbnailUrl(ImageSize.THUMBNAIL), null, null, null))
            load.into(contentImage)
        } else if (item.hasLocalPreview()) {
                val file: File = item.file
                val request: RequestBuilder<Drawable> = Glide.with(contentImage).load(file)
                ImageLoader.onLoadFailed(request) { e ->
                        overlayIcon.visibility = View.VISIBLE
                    }.into(contentImage)

        }

    }

    /**
     * Decides whether the row shows the cancel-progress button. The file must be transferring and
     * also be an offline download, an upload or a sync.
     */
    private fun isInProgress(fileInfo: FileInfo): Boolean {
        return fileInfo.isTransferring() && (fileInfo.isOfflineDownload() || fileInfo.isUpload() || fileInfo.isSyncing())
    }

    /**
     * Shows the syncing indicator for a file that is not yet available while the sync scheduler
     * reports its sync root as running.
     */
    private fun canSync(item: FileInfo): Boolean {
        return !item.isAvailable() && SyncScheduler.isRunningRoot(item.syncRootId())
    }

    /**
     * The title and message depend on status 8: that status gets the delete title and the
     * all-items message, and any other status gets the refresh title and a message naming the
     * file. The positive button goes to deleteFile and the neutral button to removeFromOffline.
     */
    private fun showDeleteConfirm(item: FileInfo) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(if (item.hasStatus(8)) R.string.menu_delete else R.string.refresh_dialog_title)
            .setMessage(if (item.hasStatus(8)) context.getString(R.string.refresh_all_items_dialog_message) else context.getString(R.string.refresh_single_item_dialog_message, item.displayName()))
            .setPositiveButton(R.string.menu_refresh) { di, which ->
                deleteFile(item, di, which)
            }
            .setNegativeButton(R.string.action_cancel, null)
            .setNeutralButton(R.string.settings_remove_from_offline) { di, which ->
                removeFromOffline(item, di, which)
            }.show()
        // The dialog can only be closed through its buttons, not by tapping outside it. The
        // neutral button is recoloured after show() because AlertDialog creates its buttons only
        // when it is shown.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let{ ContextUtils.protectFromTapjacking(it) }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            .setTextColor(ContextUtils.getAttrColor(dialog.context, R.attr.colorGray))
    }

    /**
     * Hands the file to the view model's refreshFile; the dialog and button index are not read.
     */
    private fun removeFromOffline(
        file: FileInfo,
        di: DialogInterface,
        which: Int,
    ) {
        viewModel.refreshFile(file)
    }

    /**
     * Hands the file to the view model's syncFile; the dialog and button index are not read.
     */
    private fun deleteFile(file: FileInfo, di: DialogInterface, which: Int) {
        viewModel.syncFile(file)
    }

    /**
     * In a three-item list, position 0 gets the first shape, 1 the middle shape and 2 the last
     * shape. A one-item list is both first and last, so it gets the single shape.
     */
    private fun applyCornerShape(holder: BaseViewHolder, position: Int) {
        val isFirst = position == 0
        val isLast = (position == items.size() - 1)
        //We apply either a single shape, first shape, last shape or middle shape to the card
        holder.base.shapeAppearanceModel = if(isSelectionEnabled())
            ThumbnailShapes.getSingleShape()
        else if(isFirst && isLast)
            ThumbnailShapes.getSingleShape()
        else if(isFirst)
            ThumbnailShapes.getFirstShape()
        else if(isLast)
            ThumbnailShapes.getLastShape()
        else ThumbnailShapes.getMiddleShape()
    }

    /**
     * Sets fileInfo first, because the thumbnail, the dialogs and the click handlers all read it
     * from the holder. An error, sync or fatal, shows only the error indicator, tinted with
     * colorError when fatal and gray otherwise. The offline and share indicators appear only when
     * there is no error.
     */
    fun bindViewHolder(viewHolder: BaseViewHolder, fileInfo: FileInfo, viewModel: FileListViewModel, config: AdapterConfig) {
        viewHolder.fileInfo = fileInfo
        val isSelected = viewModel.isSelected(fileInfo)
        val selectionMode = config.isSelectionMode()
        val isTransientState = selectionMode && fileInfo.isTransferring()
        bindThumbnail(viewHolder, fileInfo)
        if (fileInfo.hasSyncError() || fileInfo.hasFatalError()) {
            viewHolder.indicatorError.visibility = View.VISIBLE
            val tint = if (fileInfo.hasFatalError()) R.attr.colorError else R.attr.colorGray
            viewHolder.indicatorError.setColorFilter(ContextUtils.getAttrColor(viewHolder.indicatorError.context, tint))
            viewHolder.indicatorOffline.visibility = View.GONE
            viewHolder.indicatorShareLink.visibility = View.GONE
            viewHolder.indicatorShareInvite.visibility = View.GONE
        } else {
            viewHolder.indicatorError.visibility = View.GONE
            viewHolder.indicatorOffline.visibility = ContextUtils.visibilityFromBoolean(fileInfo.isAvailableOffline())
            val checks = MetadataChecks.Default
            viewHolder.indicatorShareLink.visibility = ContextUtils.visibilityFromBoolean(checks.isShareLinked(fileInfo.id))
            viewHolder.indicatorShareInvite.visibility = ContextUtils.visibilityFromBoolean(checks.isShareInvited(fileInfo.id))
        }
        viewHolder.indicatorFavorite.visibility = ContextUtils.visibilityFromBoolean(fileInfo.isFavorite)

        // Must run after the indicators above are set, because it reads their visibility. In row
        // holders view is null, so nothing changes.
        viewHolder.view?.visibility = ContextUtils.visibilityFromBoolean(hasVisibleIndicator(viewHolder))
        // The name is highlighted only when the view model is a SearchViewModel; otherwise the
        // query is null and the plain name is shown.
        val query = if (viewModel is SearchViewModel) (viewModel as SearchViewModel).searchQuery().value else null
        viewHolder.contentName.text = highlightName(fileInfo, query)
        viewHolder.contentState.visibility = View.GONE
        if (fileInfo.isTransferring()) {
            viewHolder.contentState.visibility = View.VISIBLE
            viewHolder.contentState.text = getStatusText(context, fileInfo)
        }
        // All four action views are hidden first, then at most one is shown. The order of priority
        // is the checkbox when the view model is enabled, then the cancel-progress button, then
        // the syncing indicator, then the menu if the config allows it.
        viewHolder.actionSyncing.visibility = View.GONE
        viewHolder.actionProgress.visibility = View.GONE
        viewHolder.actionSelect.visibility = View.GONE
        viewHolder.actionMenu.visibility = View.GONE
        if (viewModel.isEnabled) {
            viewHolder.actionSelect.visibility = if (isTransientState) View.GONE else View.VISIBLE
        } else if (isInProgress(fileInfo)) {
            val progressButton = viewHolder.actionProgress
            progressButton.visibility = View.VISIBLE
            // The click listener is set again on every bind, so cancelling always acts on the file
            // bound most recently.
            if (fileInfo.isTransferring()) progressButton.setProgress(fileInfo.progress()) else progressButton.setIndeterminateProgress(true)
            (progressButton as View).setOnClickListener { v ->
                onCancelClick(progressButton, fileInfo, v)
            }
        } else if (canSync(fileInfo)) {
            viewHolder.actionSyncing.visibility = View.VISIBLE
        } else if (config.isShowMenu()) {
            viewHolder.actionMenu.visibility = View.VISIBLE
        }

        // The listener is attached before isChecked is set. CompoundButton calls it only when the
        // value actually changes, so a recycled checkbox whose old state differs from the new
        // file's selection reports that change through onFileCheckedChanged.
        viewHolder.actionSelect.setOnCheckedChangeListener { v, checked ->
            onFileCheckedChanged(viewHolder, fileInfo, v, checked)
        }

        viewHolder.actionSelect.isChecked = isSelected
        // Both tags point at this holder so that handlers attached on an earlier bind still find
        // the current file.
        viewHolder.actionMenu.tag = viewHolder
        viewHolder.base.tag = viewHolder
        // Click handlers are added only once per holder. Because they look up the file through the
        // view tag when a tap happens, they stay correct after the holder is rebound.
        if (!viewHolder.base.hasOnClickListeners()) {
            viewHolder.base.setOnClickListener { v -> onItemClick(viewModel, viewHolder, v) }
            viewHolder.base.setOnLongClickListener { v ->
                onItemLongClick(viewHolder, v)
            }
            viewHolder.actionMenu.setOnClickListener { v ->
                onMenuClick(v)
            }
        }
        // In a transient state, meaning selection mode while transferring, the row is not
        // clickable and the card is drawn at 30% opacity; otherwise it is clickable and fully
        // opaque.
        viewHolder.root.isClickable = !isTransientState
        viewHolder.base.alpha = if (isTransientState) 0.3f else 1.0f    }

    /**
     * Builds "size - relative date" from the platform's short file-size formatter and
     * formatRelativeDate. It is open so subclasses can change the fallback status line.
     */
    protected open fun describeFile(context: Context, fileInfo: FileInfo): String {
        return Formatter.formatShortFileSize(
            context,
            fileInfo.size
        ) + " - " + formatRelativeDate(fileInfo.lastModified)
    }


    /**
     * Gathers the views both layouts share so binding code can handle either one the same way.
     * view is nullable because only the grid layout passes one. The two lambdas map a file to its
     * content-type icon and its background colour resource.
     */
    abstract class BaseViewHolder(
        val root: View,
        val base: MaterialCardView,
        val contentType: ImageView,
        val contentImage: ImageView,
        val contentImageOverlayIcon: ImageView,
        val contentName: TextView,
        val view: View?,
        val indicatorError: ImageView,
        val indicatorOffline: View,
        val indicatorShareInvite: View,
        val indicatorShareLink: View,
        val indicatorFavorite: View,
        val contentState: TextView,
        val actionSyncing: View,
        val actionProgress: CancelProgressButton,
        val actionSelect: CheckBox,
        val actionMenu: View,
        val getContentTypeResId: (FileInfo) -> Int?,
        val getContentTypeBackgroundColorId: (FileInfo) -> Int?
    ): RecyclerView.ViewHolder(root) {
        /**
         * Set at the start of bindViewHolder. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var fileInfo: FileInfo
    }

    /**
     * Maps the card binding onto the shared holder and passes its separator as view, so grid cards
     * can show or hide it.
     */
    class GridViewHolder(binding: TransferCardBinding) : BaseViewHolder(
        binding.root,
        binding.content,
        binding.avatar,
        binding.thumbnail,
        binding.badge,
        binding.titleText,
        binding.separator,
        binding.iconOne,
        binding.iconTwo,
        binding.iconThree,
        binding.iconFour,
        binding.iconFive,
        binding.subtitleText,
        binding.detailBlock.root,
        binding.cancelButton,
        binding.progressBlock.root,
        binding.headerBlock.root,
        { fileInfo -> fileInfo.iconRes },
        { fileInfo -> fileInfo.colorRes }
    )

    /**
     * Maps the compact binding onto the shared holder and passes null as view, so the
     * indicator-driven visibility change does nothing in rows.
     */
    class RowViewHolder(binding: TransferCompactBinding) : BaseViewHolder(
        binding.root,
        binding.content,
        binding.avatar,
        binding.thumbnail,
        binding.badge,
        binding.titleText,
        null,
        binding.iconOne,
        binding.iconTwo,
        binding.iconThree,
        binding.iconFour,
        binding.iconFive,
        binding.subtitleText,
        binding.detailBlock.root,
        binding.cancelButton,
        binding.progressBlock.root,
        binding.headerBlock.root,
        { fileInfo -> fileInfo.iconRes },
        { fileInfo -> fileInfo.colorRes }
    )

    /**
     * Both flags are private and the class has no setters, so each instance keeps showMenu true
     * and selectionMode false.
     */
    class AdapterConfig {
        private var showMenu = true
        private var selectionMode = false
        fun isSelectionMode(): Boolean {
            return selectionMode
        }
        fun isShowMenu(): Boolean {
            return showMenu
        }
    }
}
