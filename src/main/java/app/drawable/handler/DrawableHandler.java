package app.drawable.handler;

import android.graphics.drawable.Drawable;

/**
 * Loads drawables and delivers them through a callback.
 */
public interface DrawableHandler {

	/**
	 * Attempts to load the model into a drawable
	 * @param model The model
	 * @param callback A callback to be notified, when the drawable is loaded
	 * @return true, if loading has been started, otherwise false
	 */
	boolean load(Object model, DrawableCallback callback);

	/** Callback invoked when the drawable is loaded */
	public interface DrawableCallback {
		/**
		 * Receives the loaded drawable.
		 *
		 * @param drawable The drawable to be used.
		 */
		void onDrawableLoaded(Drawable drawable);
	}

}
