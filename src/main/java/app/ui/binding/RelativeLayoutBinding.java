/*
 * Wraps a layout whose root RelativeLayout is also exposed as contentLayout, with no child
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  private RelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here; any view that is not a RelativeLayout fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout contentLayout = (RelativeLayout) rootView;

    // Both fields get the same object.
    return new RelativeLayoutBinding(contentLayout, contentLayout);
  }
}
