/*
 * Shows a paged gallery of images and videos inside a ViewPager2, reading FileInfo items from the
 * view model's differ by position. Image pages load a large thumbnail, then the full image, into a
 * zoomable GalleryImageView. Video pages get a PlayerView that is bound through PlayerHelper, with
 * a still frame shown as an overlay until playback starts. The zoomed and autoPlay flags are
 * shared by every page and decide whether players resume or pause and whether images allow
 * zooming. Owners push state through setInsets, setAutoPlay and setZoomed, and hear back through
 * the constructor callbacks.
 */
package app.gallery

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.viewpager2.widget.ViewPager2
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.SilentErrorCallback
import app.api.listRootsFiltered
import app.deeplink.ImageSize
import app.deeplink.GlideRequestsKt.loadImage
import app.drive.FilePaths
import app.drive.postDelayedMain
import app.drive.PlayerHelper
import app.drive.captureFrame
import util.fadeIn
import util.fadeOut
import app.drive.loadVideoFrame
import app.drive.TextAnimator
import app.drive.withCallbacks
import app.ui.binding.MediaItemBinding
import app.ui.binding.SingleImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.calralia.drive.R
import com.calralia.drive.ui.widgets.GalleryImageView
import app.context.AppContext
import app.store.Store
import drive.filelist.FileListViewModel
import drive.net.responses.ContactResponse
import model.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The callbacks report zoom changes per page, removed items, taps that are not handled as video
 * playback toggles, and requests to move on to the next video.
 */
class GalleryAdapter(
    private val viewPager: ViewPager2,
    viewModel: FileListViewModel,
    val onZoomed: (position: Int, zoomScale: Float) -> Unit,
    val onRemoved: (position: Int) -> Unit,
    private val onClicked: () -> Unit,
    val onPlay: () -> Unit,
) : RecyclerView.Adapter<GalleryAdapter.ItemViewHolder>() {

    companion object {
        /**
         * The codes double as RecyclerView view types, so getItemViewType, onCreateViewHolder and
         * the binding code must all compare against these same values.
         */
        enum class MediaType(val code: Int) { IMAGE(0), VIDEO(1) }
    }

    /**
     * Items are read by position and cast to FileInfo, so every entry in this collection must be a
     * FileInfo.
     */
    private val items = viewModel.differ
    private var zoomed = false
    /**
     * When true, taps on a paused video start it and newly created players are not resumed.
     */
    private var autoPlay = false
    /**
     * Holds every PlayerView created by onCreateViewHolder, so later changes to insets, zoom or
     * autoPlay reach players on every page.
     */
    private val videoViews = ArrayList<PlayerView>()
    /**
     * Last insets received; setInsets with no argument reapplies this value.
     */
    private var insets: Insets = Insets.NONE

    // ===== Helpers =====
    private fun togglePlayback(view: PlayerView, play: Boolean) {
        // True resumes the view and false pauses it.
        if (play) view.onResume() else view.onPause()
    }

    /**
     * The thumbnail overlay is always set to the opposite of the video surface, so exactly one of
     * the two shows.
     */
    private fun setVideoSurfaceVisible(view: PlayerView, visible: Boolean) {
        if (visible) {
            view.videoSurfaceView?.visibility = View.VISIBLE
            hideThumbnail(view)
        } else {
            view.videoSurfaceView?.visibility = View.GONE
            showThumbnail(view)
        }
    }



    /**
     * Searches only the direct children of the controller container, so it returns null until
     * addThumbnail has added an image there.
     */
    private fun findThumbnailImage(view: PlayerView): ImageView? {
        return getPlayerContainer(view).children.firstOrNull { it.id == R.id.single_image_view } as? ImageView
    }



    private fun hideThumbnail(view: PlayerView) {
        findThumbnailImage(view)?.visibility = View.GONE
    }

    private fun showThumbnail(view: PlayerView) {
        findThumbnailImage(view)?.visibility = View.VISIBLE
    }

    private fun setPlayerPadding(view: PlayerView, insets: Insets) {
        // Only the bottom bar is padded: left, right and bottom come from the insets and the top
        // stays 0.
        view.findViewById<FrameLayout>(R.id.exo_bottom_bar)
            ?.setPadding(insets.left, 0, insets.right, insets.bottom)
    }

    /**
     * Passing null keeps the stored insets and reapplies them to all players.
     */
    fun setInsets(newInsets: Insets? = null) {
        if (newInsets != null) insets = newInsets
        val applyVideoInsets = { videoViews.forEach { setPlayerPadding(it, insets) } }

        // With autoPlay on, the padding is applied 300 ms later on the main thread instead of at
        // once.
        if (autoPlay) {
            postDelayedMain(300, applyVideoInsets)
        } else {
            applyVideoInsets()
        }
    }

    /**
     * Checks are made in order: when zoomed or when autoPlay is off, the tap goes to onClicked. A
     * paused player is started. Otherwise onClicked runs and play is called again. For example,
     * with autoPlay on and a paused video, the tap starts playback and does not call onClicked.
     */
    private fun togglePlayer(view: PlayerView) {
        if (zoomed) {
            return onClicked()
        }

        if (!autoPlay) {
            onClicked()
            return
        }

        if (view.player?.isPlaying == false) {
            view.player?.play()
            return
        }

        onClicked()
        if (autoPlay) {
            view.player?.play()
        }
    }


    // ===== RecyclerView =====
    override fun getItemCount() = items.size()
    /**
     * Stable ids come from FileInfo.id, so ids must be unique across the list for RecyclerView to
     * track pages.
     */
    override fun getItemId(position: Int) = (items.get(position) as FileInfo).id.toLong()

    /**
     * Forwards SortedList change events to this adapter's notify calls so the pager follows the
     * list.
     */
    val diffCallback = object : SortedList.Callback<FileInfo>() {
        override fun compare(oldItem: FileInfo, newItem: FileInfo) = 0
        override fun areItemsTheSame(oldItem: FileInfo, newItem: FileInfo) = false
        override fun areContentsTheSame(oldItem: FileInfo, newItem: FileInfo) = false
        override fun onMoved(fromPos: Int, toPos: Int) = this@GalleryAdapter.notifyItemMoved(fromPos, toPos)
        override fun onInserted(position: Int, count: Int) = run { this@GalleryAdapter.notifyItemRangeInserted(position, count) }
        // The onRemoved callback is told only the first removed position, even when count is
        // greater than one, and it runs before RecyclerView is notified.
        override fun onRemoved(position: Int, count: Int) = run {
            onRemoved(position)
            this@GalleryAdapter.notifyItemRangeRemoved(position, count)
        }

        override fun onChanged(fromPos: Int, toPos: Int, payload: Any?) = notifyItemRangeChanged(fromPos, toPos, payload)
        // Sends Unit as the payload, and onBindItem skips any holder that already shows the same
        // id.
        override fun onChanged(position: Int, count: Int) = notifyItemRangeChanged(position, count, Unit)
    }

    init {
        setHasStableIds(true) // enable stable IDs
    }

    class ItemViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Id of the FileInfo currently shown; 0 means nothing is bound, which is the state after a
         * video holder detaches.
         */
        var boundId = 0
    }

    /**
     * Compares the holder's layout position with the pager's current page.
     */
    private fun isCurrentPosition(holder: ItemViewHolder) = holder.layoutPosition == viewPager.currentItem

    /**
     * Only image holders have zoom; it is switched off while the gallery is zoomed.
     */
    private fun updateZoomState(holder: ItemViewHolder) {
        if (holder.itemViewType == MediaType.IMAGE.code) {
            val image = holder.binding.image
            // Only enable zoom if not zoomed
            image.setZoomEnabled(!zoomed)
        }
    }

    private fun onBindItem(viewHolder: ItemViewHolder, position: Int) {
        val fileInfo = items.get(position) as FileInfo

        // Rebinding the same item, for example after notifyDataSetChanged from setZoomed, only
        // refreshes the zoom flag and does not reload the media.
        if (viewHolder.boundId == fileInfo.id) {
            updateZoomState(viewHolder); return
        }
        viewHolder.boundId = fileInfo.id

        val binding = viewHolder.binding
        // A recycled holder may still show a running error or loading animation from its previous
        // item, so both are cancelled first.
        TextAnimator.cancelAnimation(binding.error, true)
        binding.error.visibility = View.INVISIBLE
        TextAnimator.cancelAnimation(binding.loading, true)
        binding.image.visibility = View.GONE

        val mediaType = viewHolder.itemViewType
        val galleryImage = binding.image
        val playerView = binding.player

        setMediaTypeVisibility(mediaType, binding)

        if (mediaType == MediaType.IMAGE.code) {
            binding.loading.fadeIn(2000)
            galleryImage.setZoomEnabled(!zoomed)
            galleryImage.contentDescription = fileInfo.path

            // Clearing any earlier request on this view stops a recycled holder's old load from
            // landing on the new item.
            val requestManager = Glide.with(galleryImage)
            requestManager.clear(galleryImage)

            // Load thumbnail first, then full image
            galleryImage.resetZoom()
            // When there is no thumbnail URL, thumbnailBuilder is null and the full image loads
            // with no thumbnail stage.
            val thumbnailUrl = fileInfo.url(ImageSize.THUMBNAIL_LARGE)
            val thumbnailBuilder = thumbnailUrl?.let {
                loadImage(requestManager, it, android.R.color.transparent, null, null)
                    .withCallbacks({ showImage(viewHolder) })
            }

            val fullImageUrl = fileInfo.url(ImageSize.FULL)
            val fullImageBuilder = loadImage(
                requestManager, fullImageUrl, android.R.color.transparent, null, thumbnailBuilder
            )

            // The first callback shows the image. The second receives a found flag and passes it
            // to bindImageItem.
            fullImageBuilder.withCallbacks(
                { showImage(viewHolder) },
                { found -> bindImageItem(viewHolder, requestManager, fileInfo, galleryImage, found) }
            ).into(galleryImage)
        } else {
            playerView.contentDescription = fileInfo.path
            // Shows a cached still for the video while the player is being prepared.
            loadVideoPreview(fileInfo, viewHolder.itemView, playerView)

            val avatarImage = viewHolder.binding.playerPlay

            // The returned controller may be null; that case is handled below with the source
            // check.
            val playerController = PlayerHelper.bind(
                playerView = playerView,
                avatarImage = avatarImage,
                onError = { showErrorState(viewHolder) },
                onComplete = { showPlaybackControls(viewHolder) },
                onLoad = { showVideoItem(viewHolder) },
                onPlaying = { playing -> updateVideoState(viewHolder, playing) },
                onLoadThumbnail = { loadVideoThumbnail(fileInfo, playerView, viewHolder) },
                onLoadNextVideo = { postDelayedMain(200) { onPlay() } },
                onAvatarLoad = { avatarImage.visibility = View.VISIBLE })

            val source = fileInfo.playbackSource()
            // Both a controller and a playback source are needed; if either is missing, the player
            // and image are hidden and the error view fades in.
            if (playerController != null && source != null) {
                playerController.setMediaItem(source)
                playerController.prepare()

                avatarImage.setOnClickListener { playerController.play() }
            } else {
                showPlaybackControls(viewHolder)
            }
        }
    }

    override fun getItemViewType(position: Int) =
        if ((items.get(position) as FileInfo).isImage()) MediaType.IMAGE.code else MediaType.VIDEO.code

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Taps on the page background always go to onClicked, whatever the media type.
        binding.root.setOnClickListener { onClicked() }
        val holder = ItemViewHolder(binding)

        if (viewType == MediaType.IMAGE.code) {
            binding.image.apply {
                setOnDraw { view ->
                    val position = holder.bindingAdapterPosition
                    onZoomed(position, (view as GalleryImageView).currentZoom)
                }
                setOnError { _, _ -> showPlaybackControls(holder) }
                setOnClickListener { onClicked() }
            }
        } else {
            binding.player.apply {
                // Registered once per created holder, so the same player is reused as the holder
                // is recycled.
                videoViews.add(this)
                // A new player resumes only when neither autoPlay nor zoom is on.
                togglePlayback(this, !autoPlay && !zoomed)
                setInsets()

                setOnClickListener { togglePlayer(this) }
                setOnTouchListener(TapGestureListener(context) { togglePlayer(this) })
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = onBindItem(holder, position)

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == MediaType.VIDEO.code) {
            // A video holder whose boundId was reset on detach is bound again here, because its
            // player was released.
            if (holder.boundId == 0 && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onBindItem(holder, holder.bindingAdapterPosition)
            }
            val playerView = holder.binding.player
            // Without a thumbnail overlay there is nothing to draw the captured frame into.
            val thumb = findThumbnailImage(playerView) ?: return
            val surface = playerView.videoSurfaceView as SurfaceView

            // Only try to capture if the surface is visible
            if (surface.visibility == View.VISIBLE) {
                // The overlay's current bitmap is handed to captureFrame, and the result is set
                // back on the thumbnail on the main thread before the surface is hidden.
                val bitmap = (thumb.drawable as BitmapDrawable).bitmap

                captureFrame(surface, bitmap) { result ->
                    GlobalScope.launch(Dispatchers.Main) {
                        thumb.setImageBitmap(result)
                        setVideoSurfaceVisible(playerView,false)
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: ItemViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder.itemViewType == MediaType.VIDEO.code) {
            val playerView = viewHolder.binding.player
            // Releases the player when its page leaves the window and clears boundId, so the next
            // attach or bind loads the video again.
            PlayerHelper.release(playerView)
            viewHolder.boundId = 0
        }
    }


    // ===== UI State =====
    private fun showPlaybackControls(holder: ItemViewHolder) {
        // Hides both player and image, fades out the play button and the loading indicator, and
        // fades in the error view.
        val binding = holder.binding
        binding.player.visibility = View.GONE
        binding.image.visibility = View.GONE
        binding.playerPlay.fadeOut(300)
        binding.loading.fadeOut(300)
        binding.error.fadeIn(300)
    }

    /**
     * The play button follows the player's visibility.
     */
    private fun setMediaTypeVisibility(viewType: Int, binding: MediaItemBinding) {
        if (viewType == MediaType.IMAGE.code) {
            binding.image.visibility = View.VISIBLE
            binding.player.visibility = View.GONE
            binding.playerPlay.visibility = View.GONE
        } else {
            binding.image.visibility = View.GONE
            binding.player.visibility = View.VISIBLE
            binding.playerPlay.visibility = View.VISIBLE
        }
    }

    private fun bindImageItem(
        holder: ItemViewHolder,
        requestManager: RequestManager,
        fileInfo: FileInfo,
        view: GalleryImageView,
        found: Boolean
    ) {
        // When found is true, the full image is scheduled through loadFullImage; the error state
        // is shown right away in both cases.
        val binding = holder.binding
        if (found) {
            loadFullImage(holder, view, requestManager, fileInfo)
        }
        showPlaybackControls(holder)
    }

    /**
     * Used as the success callback of image loads.
     */
    private fun showImage(holder: ItemViewHolder) {
        holder.binding.image.visibility = View.VISIBLE
        hideLoadingIndicator(holder)
    }

    private fun hideLoadingIndicator(holder: ItemViewHolder) {
        val binding = holder.binding
        binding.loading.fadeOut(300)
        binding.error.fadeOut(300)
    }

    private fun showErrorState(holder: ItemViewHolder) {
        val binding = holder.binding
        binding.loading.fadeOut(300)
        binding.error.fadeIn(300)
    }

    /**
     * Requires the player layout to contain a controller_container ViewGroup; the cast throws if
     * it is missing.
     */
    private fun getPlayerContainer(view: PlayerView) =
        view.findViewById<View>(R.id.controller_container) as ViewGroup

    /**
     * Reuses an existing overlay when there is one, so repeated calls swap the drawable instead of
     * stacking new image views.
     */
    private fun addThumbnail(view: PlayerView, drawable: Drawable) {
        findThumbnailImage(view)?.let { it.setImageDrawable(drawable); return }
        val thumbnail = SingleImageBinding.inflate(LayoutInflater.from(view.context))
        thumbnail.root.setImageDrawable(drawable)
        getPlayerContainer(view).addView(thumbnail.root)
    }

    private fun loadVideoPreview(fileInfo: FileInfo, view: View, playerView: PlayerView) {
        val videoPath = FilePaths.cacheFilePath(fileInfo.path)
        // Decodes the cached video file at the FilePaths cache path and uses the result as the
        // thumbnail, hiding the surface until playback begins.
        Glide.with(view).asDrawable().load(File(videoPath)).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                addThumbnail(playerView, resource)
                setVideoSurfaceVisible(playerView, false)
            }

            // Nothing is done on clear, so the drawable set on the overlay stays in place.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun loadVideoThumbnail(fileInfo: FileInfo, view: PlayerView, holder: ItemViewHolder) {
        // The current page's surface is made visible at once; other pages keep showing their
        // thumbnail.
        if (isCurrentPosition(holder)) {
            setVideoSurfaceVisible(view,true)
        }

        val videoPath = FilePaths.cacheFilePath(fileInfo.path)
        val fileToLoad = File(videoPath)

        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Runs when the file is not in Glide's cache: a frame is pulled from the video
                // surface, then set as the thumbnail on the main thread.
                val videoSurface = view.videoSurfaceView as SurfaceView
                videoSurface.let { loadVideoFrame(it, videoPath) { thumbnail ->
                    GlobalScope.launch(Dispatchers.Main) {
                        val bitmapDrawable = BitmapDrawable(AppContext.get().resources, thumbnail)
                        addThumbnail(holder.binding.player, bitmapDrawable)
                        setVideoSurfaceVisible(holder.binding.player,false)
                    }
                } }
                // Returning true marks the failure as handled, so the target's own failure
                // handling does not run.
                return true
            }

            // Returning true keeps the resource from reaching the target; this request only serves
            // to detect a cache miss.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean = true


        }

        // onlyRetrieveFromCache makes the load fail instead of decoding the file when no cached
        // result exists, which leads into the frame-extraction path above.
        Glide.with(holder.itemView.context).load(fileToLoad).onlyRetrieveFromCache(true).listener(listener).submit()
    }

    private fun updateVideoState(holder: ItemViewHolder, playing: Boolean) {
        val playerPlay = holder.binding.playerPlay
        // Once playback starts, the play button is hidden and the surface replaces the thumbnail;
        // a false value changes nothing here.
        if (playing && playerPlay.visibility == View.VISIBLE) {
            playerPlay.visibility = View.GONE
        }

        val playerView = holder.binding.player
        if (playing) {
            setVideoSurfaceVisible(playerView,true)
        }
    }

    private fun showVideoItem(holder: ItemViewHolder) {
        holder.binding.player.visibility = View.VISIBLE
        hideLoadingIndicator(holder)
    }

    private fun loadFullImage(
        holder: ItemViewHolder,
        view: GalleryImageView,
        requestManager: RequestManager,
        fileInfo: FileInfo,
    ) {
        // The current page waits 100 ms and other pages wait 1000 ms before the full image is
        // requested.
        val delay = if (isCurrentPosition(holder)) 100L else 1000L
        val loadRequest = {
            loadImage(requestManager, fileInfo.url(ImageSize.FULL), android.R.color.transparent, null, null)
                .withCallbacks({ showImage(holder) }, { showPlaybackControls(holder) })
                .into(view)
        }

        postDelayedMain(delay) {
            // Position is checked again when the delay ends. If the page is current, the full
            // image loads only after listRootsFiltered succeeds, since only onSuccess runs
            // loadRequest.
            if (isCurrentPosition(holder)) {
                listRootsFiltered(Store.default, callback = object : ResponseCallback {
                    override fun onResponse(responseWrapper: ResponseWrapper<*>) {
                        (responseWrapper as ResponseWrapper<ContactResponse>).dispatch(object : SilentErrorCallback<ContactResponse>() {
                            override fun onSuccess(response: ContactResponse) {
                                loadRequest()
                            }
                        })
                    }
                })
            } else loadRequest()
        }
    }

    // ===== Public API =====
    fun setAutoPlay(enabled: Boolean) {
        // Enabling autoPlay pauses every registered player and disabling it resumes them all,
        // without regard to zoom.
        autoPlay = enabled
        videoViews.forEach { view -> togglePlayback(view, !autoPlay) }
    }

    fun setZoomed(isZoomed: Boolean, updatePlayers: Boolean = true) {
        zoomed = isZoomed
        // With updatePlayers set, players resume only when neither zoom nor autoPlay is on.
        if (updatePlayers) videoViews.forEach { togglePlayback(it, !zoomed && !autoPlay) }
        // Zooming in pauses all players through PlayerHelper even when updatePlayers is false.
        if (isZoomed) PlayerHelper.pauseAll()
        // Rebinding every page lets onBindItem refresh each image's zoom flag through its same-id
        // shortcut.
        notifyDataSetChanged()
    }

}
