/*
 * Holds typed references to the nine views of a bottom sheet layout whose root is a
 * NestedScrollView. inflate builds the view tree from a layout resource, optionally adds it to a
 * parent, and hands it to bind. bind finds each child by ID in a fixed order and either builds the
 * binding or throws with the name of the first ID it could not find. Every field is final and set
 * once in the private constructor, so instances come only from inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Wraps a bottom sheet layout with drag handle, avatar, title, subtitle, description and action buttons.
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class BottomSheetBinding2 implements ViewBinding {
  /**
   * The supplied root, cast to NestedScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Arguments are positional and several share a type (two Buttons, three TextViews), so swapping
   * titleText with subtitleText, or closeButton with confirmButton, at the call in bind still
   * compiles but wires the wrong views.
   */
  private BottomSheetBinding2(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull Button closeButton,
      @NonNull Button confirmButton, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull ConstraintLayout actionsLayout, @NonNull BottomSheetDragHandleView dragHandle) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionsLayout = actionsLayout;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build layout parameters for the root;
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding exactly the missing
    // view's ID. The first absent view in this order is the one reported, even if later ones are
    // missing too.
    missingId: {
      id = 2131361925;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131361931;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361932;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131361933;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131361935;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361936;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131361944;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131361945;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = 2131362065;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast then throws ClassCastException if the
      // root is not a NestedScrollView.
      return new BottomSheetBinding2((NestedScrollView) rootView, avatarImage, closeButton,
          confirmButton, divider, titleText, subtitleText, descriptionText, actionsLayout,
          dragHandle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
