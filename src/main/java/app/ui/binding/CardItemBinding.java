/*
 * Holds typed references to a card list item's views, including a nested binding for an included
 * check box. inflate creates the layout, optionally attaches it to a parent and passes it to bind.
 * bind resolves each child by ID in order, wraps the included check box with CheckBoxBinding.bind,
 * and throws with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Wraps a card-style list item layout with checkbox, avatar, thumbnail and content area.
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline contentGuideline;

  /**
   * Not a raw view: bind wraps the included view in CheckBoxBinding, whose getRoot gives the
   * MaterialCheckBox.
   */
  @NonNull
  public final CheckBoxBinding checkBoxInclude;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull MaterialCardView cardView, @NonNull Guideline contentGuideline,
      @NonNull CheckBoxBinding checkBoxInclude, @NonNull ImageView arrowImage,
      @NonNull ShapeableImageView thumbnailImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.cardView = cardView;
    this.contentGuideline = contentGuideline;
    this.checkBoxInclude = checkBoxInclude;
    this.arrowImage = arrowImage;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from the inflater; attachToParent is
    // false, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361867;
      // The include is first found as a plain View, so a missing include takes the same break path
      // as any other view.
      View checkBoxInclude = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInclude == null) {
        break missingId;
      }
      // CheckBoxBinding.bind casts the include to MaterialCheckBox, so an include of another type
      // throws ClassCastException here, before the card and image lookups below run.
      CheckBoxBinding binding_checkBoxInclude = CheckBoxBinding.bind(checkBoxInclude);

      id = 2131361907;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362005;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362006;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362010;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362243;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = 2131362274;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. avatarImage and
      // thumbnailImage share a type, so swapping them would compile but wire the wrong views.
      return new CardItemBinding((ConstraintLayout) rootView, avatarImage, badgeImage, cardView,
          contentGuideline, binding_checkBoxInclude, arrowImage, thumbnailImage);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
