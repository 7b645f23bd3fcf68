/*
 * Inflates a title layout whose ConstraintLayout root holds one TextView, and binds both. bind
 * casts the root and looks up titleText. It throws a NullPointerException naming that id if the
 * title is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class TextOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot, because bind stores the cast root instead of a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  private TextOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached through addView below when
    // requested.
    View root = inflater.inflate(R.layout.view_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The cast happens before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when the title exists.
    ConstraintLayout container = (ConstraintLayout) rootView;

    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      id = R.id.titleText;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // Reached only after the title lookup succeeds.
    return new TextOverlayBinding((ConstraintLayout) rootView, container, titleText);
  }
}
