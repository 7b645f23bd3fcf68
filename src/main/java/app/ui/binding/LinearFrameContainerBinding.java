/*
 * Has the same shape as the generic container binding but inflates a different layout: a
 * LinearLayout root with a FrameLayout child found under the containerView id. inflate parses the
 * layout without attaching and adds the root to the parent only when asked. bind then either
 * returns the binding or throws a NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class LinearFrameContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child found under the containerView id, not one named after this field.
   */
  @NonNull
  public final FrameLayout frameContainer;

  private LinearFrameContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFrameContainerBinding bind(@NonNull View rootView) {
    // Declared only for the error message and set just before the throw.
    int id;
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.containerView);
    if (frameContainer == null) {
      id = R.id.containerView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new LinearFrameContainerBinding((LinearLayout) rootView, frameContainer);
  }
}
