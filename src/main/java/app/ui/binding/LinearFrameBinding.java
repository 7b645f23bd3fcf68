/*
 * Inflates the generic container layout, a LinearLayout root holding a FrameLayout, and binds the
 * frame as frameContainer. inflate never attaches during inflation: it adds the root to the parent
 * itself only when asked, then calls bind. bind throws a NullPointerException naming the id if the
 * frame is absent.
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

public final class LinearFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private LinearFrameBinding(@NonNull LinearLayout rootView,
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
  public static LinearFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is a different layout from the one LinearFrameContainerBinding inflates, though both
    // look up the same containerView id.
    View root = inflater.inflate(R.layout.view_generic_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFrameBinding bind(@NonNull View rootView) {
    int id;
    // The field is named frameContainer but the lookup id is containerView.
    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.containerView);
    if (frameContainer == null) {
      id = R.id.containerView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new LinearFrameBinding((LinearLayout) rootView, frameContainer);
  }
}
