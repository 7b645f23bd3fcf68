package app.drawable.handler;

import com.bumptech.glide.RequestManager;

/**
 * A drawable handler implementation that simply does nothing.
 */
public class NoOpDrawableHandler implements DrawableHandler {

	/**
	 * FACTORY is declared before INSTANCE, but its create reads INSTANCE only when called, which
	 * is after class initialization has finished.
	 */
	private static final HandlerFactory FACTORY = new NoOpHandlerFactory();
	final static NoOpDrawableHandler INSTANCE = new NoOpDrawableHandler();

	/** Gets the DrawableHandler singleton instance */
	public static DrawableHandler instance() {
		return INSTANCE;
	}

	/** Gets the DrawableHandlerFactory singleton creating <b>no operation</b> handlers */
	public static HandlerFactory factory() {
		return FACTORY;
	}

	/** Always returns <code>false</code> ignoring anything passed in */
	@Override
	public boolean load(Object model, DrawableCallback callback) {
		// Returning false tells callers that loading never started, so the callback is never
		// invoked.
		return false;
	}

	/** Creates a constant <b>no operation</b> drawable handler */
	public static class NoOpHandlerFactory implements HandlerFactory {
		@Override
		public DrawableHandler create(RequestManager requestManager, boolean viewAttached) {
			return INSTANCE;
		}
	}

}
