/*
 * Wraps an action-buttons layout whose root is a ConstraintLayout and exposes its image button and
 * material button as final fields. The static bind method looks up each required child by id. It
 * throws a NullPointerException naming the first missing id, and only after both lookups succeed
 * does it build the binding. There is no inflate method, so callers inflate the layout themselves
 * and pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calralia.drive.R;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  private ActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton,
      @NonNull ConstraintLayout container, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.container = container;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The image button is checked first, so if both buttons are missing the exception names this
    // id.
    ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.imageButton);
    if (imageButton == null) {
      id = R.id.imageButton;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      id = R.id.actionButton;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    return new ActionButtonsBinding((ConstraintLayout) rootView, imageButton, container, actionButton);
  }
}
