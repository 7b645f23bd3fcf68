package app.drive

import android.widget.ImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Gives each gallery PlayerView its own ExoPlayer and reports the player's events to the page. */
object PlayerHelper {
    private val players = LinkedHashMap<PlayerView, ExoPlayer>()

    /** Attaches a new player to [playerView], replacing one bound before, and returns it. */
    fun bind(
        playerView: PlayerView,
        avatarImage: ImageView,
        onError: () -> Unit,
        onComplete: () -> Unit,
        onLoad: () -> Unit,
        onPlaying: (Boolean) -> Unit,
        onLoadThumbnail: () -> Unit,
        onLoadNextVideo: () -> Unit,
        onAvatarLoad: () -> Unit,
    ): ExoPlayer? {
        release(playerView)
        val player = ExoPlayer.Builder(playerView.context).build()
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) = onError()

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> onLoad()
                    Player.STATE_ENDED -> {
                        onComplete()
                        onLoadNextVideo()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlaying(isPlaying)
                if (!isPlaying && avatarImage.visibility != android.view.View.VISIBLE) onAvatarLoad()
            }

            override fun onRenderedFirstFrame() = onLoadThumbnail()
        })
        playerView.player = player
        players[playerView] = player
        return player
    }

    /** Detaches and releases the player of [playerView], if it has one. */
    fun release(playerView: PlayerView) {
        val player = players.remove(playerView) ?: return
        playerView.player = null
        player.release()
    }

    /** Pauses every bound player. */
    fun pauseAll() {
        players.values.forEach { it.pause() }
    }
}
