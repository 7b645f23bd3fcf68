package app.drive

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Keeps one [PlayerBinding] per gallery PlayerView: the binding's player outlives the rebinds of a recycled
 * view, each bind hands it the page's listener, and [release] ends it.
 */
object PlayerHelper {
    private val bindings = LinkedHashMap<PlayerView, PlayerBinding>()

    /** Binds [playerView] to its player (made on the first bind) with a listener that reports to the page, and returns the player. */
    fun bind(
        playerView: PlayerView,
        avatarImage: ShapeableImageView,
        onError: () -> Unit,
        onComplete: () -> Unit,
        onLoad: () -> Unit,
        onPlaying: (Boolean) -> Unit,
        onLoadThumbnail: () -> Unit,
        onLoadNextVideo: () -> Unit,
        onAvatarLoad: () -> Unit,
    ): ExoPlayer? {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) = onError()

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> onLoad()
                    // idle again after a failure (or a stop): the page shows its error state
                    Player.STATE_IDLE -> onComplete()
                    Player.STATE_ENDED -> onLoadNextVideo()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlaying(isPlaying)
                if (!isPlaying && avatarImage.visibility != android.view.View.VISIBLE) onAvatarLoad()
            }

            override fun onRenderedFirstFrame() = onLoadThumbnail()
        }
        val binding = bindings.getOrPut(playerView) {
            PlayerBinding(ExoPlayer.Builder(playerView.context).build(), null, null, null)
        }
        // a rebound view drops its old listener first, so the player reports to one page only
        binding.unbind()
        binding.bind(playerView, listener, avatarImage)
        return binding.player
    }

    /** Detaches and releases the player of [playerView], if it has one. */
    fun release(playerView: PlayerView) {
        bindings.remove(playerView)?.release()
    }

    /** Pauses every bound player. */
    fun pauseAll() {
        bindings.values.forEach { it.player.pause() }
    }
}
