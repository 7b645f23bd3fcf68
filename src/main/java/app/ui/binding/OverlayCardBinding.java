/*
 * Inflates an overlay card with a ConstraintLayout root and binds its icon, badge frame and label
 * text. inflate uses the parent only for layout params, adds the root when attachToParent is true,
 * and then calls bind. bind looks up the icon, badge frame and label in that order and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class OverlayCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * Found under the overlayIcon id.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found under the overlayLabel id.
   */
  @NonNull
  public final TextView labelText;

  private OverlayCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeFrame, @NonNull ImageView icon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.icon = icon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_overlay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayCardBinding bind(@NonNull View rootView) {
    // Assigned only on a break path, so it always holds a value when the throw below runs.
    int id;
    // A missing required view leaves the block with its id for the exception below.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.overlayIcon);
      if (icon == null) {
        id = R.id.overlayIcon;
        break missingId;
      }
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, R.id.badgeFrame);
      if (badgeFrame == null) {
        id = R.id.badgeFrame;
        break missingId;
      }
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.overlayLabel);
      if (labelText == null) {
        id = R.id.overlayLabel;
        break missingId;
      }
      // Built only after all three lookups succeed; the arguments follow the constructor's order,
      // not the lookup order.
      return new OverlayCardBinding((ConstraintLayout) rootView, badgeFrame, icon, labelText);
    }
    // For example, if only the badge frame is missing, the icon lookup passes, id becomes the
    // badgeFrame id, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
