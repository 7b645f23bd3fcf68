package app.drawable.handler;

import com.bumptech.glide.RequestManager;

/** Factory to create a single DrawableHandler instance */
public interface HandlerFactory {
	/**
	 * Implementations receive whether the view is attached; the no-op factory ignores both
	 * arguments.
	 */
	DrawableHandler create(RequestManager requestManager, boolean viewAttached);
}
