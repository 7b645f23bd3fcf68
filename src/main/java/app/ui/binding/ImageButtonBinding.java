/*
 * Wraps a layout whose root is a single ImageButton. bind rejects null with a NullPointerException
 * naming rootView, and a view of any other type throws ClassCastException at the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private ImageButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageButtonBinding((ImageButton) rootView);
  }
}
