/*
 * Keeps one ExoPlayer for its whole life and attaches it to a PlayerView, listener and play button
 * while bound. bind stores the three and connects the player to view and listener. unbind removes
 * the listener and drops the references. release detaches the view, unbinds, then releases the
 * player.
 */
package app.drive;

import androidx.media3.ui.PlayerView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class PlayerBinding {
	private final ExoPlayer player;
	private Player.Listener listener;
	private PlayerView view;
	private ShapeableImageView playView;
	
	
	public PlayerBinding(ExoPlayer player,
											 Player.Listener listener,
											 PlayerView view,
											 ShapeableImageView playView) {
		super();
		this.player = player;
		this.listener = listener;
		this.view = view;
		this.playView = playView;
	}
	
	/**
	 * Mask bits 2, 4 and 8 replace listener, view and playView with null; the player is always
	 * kept.
	 */
	public PlayerBinding(ExoPlayer player,
											 Player.Listener listener,
											 PlayerView view,
											 ShapeableImageView playView,
											 int mask,
											 DefaultConstructorMarker marker) {
		this(player,
			(mask & 2) != 0 ? null : listener,
			(mask & 4) != 0 ? null : view,
			(mask & 8) != 0 ? null : playView);
	}
	
	/**
	 * Call unbind before binding again: a second bind overwrites the stored listener without
	 * removing the old one, which stays registered on the player.
	 */
	public final void bind(PlayerView _view, Player.Listener _listener, ShapeableImageView _playView) {
		Intrinsics.checkNotNullParameter(_view, "_view");
		Intrinsics.checkNotNullParameter(_listener, "_listener");
		Intrinsics.checkNotNullParameter(_playView, "_playView");
		
		view = _view;
		listener = _listener;
		playView = _playView;
		
		view.setPlayer(player);
		
		player.addListener(listener);
	}
	
	/**
	 * Leaves the PlayerView pointing at the player; only release clears it.
	 */
	public final void unbind() {
		if(listener != null) player.removeListener(listener);
		view = null;
		playView = null;
		listener = null;
	}
	
	public final ShapeableImageView getPlayView() {
		return playView;
	}
	
	public final ExoPlayer getPlayer() {
		return player;
	}
	
	public final void release() {
		if(view != null) view.setPlayer(null);
		unbind();
		player.release();
	}
}
