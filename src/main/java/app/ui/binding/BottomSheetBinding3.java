/*
 * Binds a bottom-sheet layout with a NestedScrollView root to typed fields for its child views.
 * inflate builds the view tree from a layout resource, attaches it to the parent if asked, then
 * calls bind. bind looks up 27 children by id in a fixed order, and all of them are required. The
 * first one not found stops the lookup, and the method throws a NullPointerException naming that
 * id. Only bind calls the private constructor, so every instance holds non-null references to all
 * 27 views.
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
import com.google.android.material.materialswitch.MaterialSwitch;

import app.R;

public final class BottomSheetBinding3 implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  /**
   * Like every public field here, assigned once in the constructor and never null, since bind
   * builds an instance only after every lookup has succeeded.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final Button buttonFourth;

  @NonNull
  public final Button buttonFifth;

  @NonNull
  public final Button buttonSixth;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialSwitch switchFirst;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final ShapeableImageView imagePreview;

  @NonNull
  public final View dividerLower;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final Button buttonSeventh;

  @NonNull
  public final MaterialSwitch switchSecond;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final Button buttonEighth;

  @NonNull
  public final Button buttonNinth;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final Button buttonTenth;

  @NonNull
  public final Button buttonEleventh;

  @NonNull
  public final Button buttonTwelfth;

  @NonNull
  public final Button buttonThirteenth;

  @NonNull
  public final Button buttonFourteenth;

  /**
   * Looked up last, so when several views are absent the error names the earliest missing one in
   * bind's order, not this one.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Private, so an instance exists only after bind has checked every reference.
   */
  private BottomSheetBinding3(@NonNull NestedScrollView rootScroll, @NonNull View topView,
      @NonNull Button buttonFirst, @NonNull Button buttonSecond, @NonNull Button buttonThird,
      @NonNull Button buttonFourth, @NonNull Button buttonFifth, @NonNull Button buttonSixth,
      @NonNull View dividerTop, @NonNull MaterialSwitch switchFirst, @NonNull TextView labelFirst,
      @NonNull View dividerMiddle, @NonNull ShapeableImageView imagePreview,
      @NonNull View dividerLower, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull Button buttonSeventh, @NonNull MaterialSwitch switchSecond,
      @NonNull View dividerExtra, @NonNull Button buttonEighth, @NonNull Button buttonNinth,
      @NonNull ConstraintLayout layoutContent, @NonNull Button buttonTenth,
      @NonNull Button buttonEleventh, @NonNull Button buttonTwelfth,
      @NonNull Button buttonThirteenth, @NonNull Button buttonFourteenth,
      @NonNull BottomSheetDragHandleView dragHandle) {
    this.rootScroll = rootScroll;
    this.topView = topView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.buttonFifth = buttonFifth;
    this.buttonSixth = buttonSixth;
    this.dividerTop = dividerTop;
    this.switchFirst = switchFirst;
    this.labelFirst = labelFirst;
    this.dividerMiddle = dividerMiddle;
    this.imagePreview = imagePreview;
    this.dividerLower = dividerLower;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.buttonSeventh = buttonSeventh;
    this.switchSecond = switchSecond;
    this.dividerExtra = dividerExtra;
    this.buttonEighth = buttonEighth;
    this.buttonNinth = buttonNinth;
    this.layoutContent = layoutContent;
    this.buttonTenth = buttonTenth;
    this.buttonEleventh = buttonEleventh;
    this.buttonTwelfth = buttonTwelfth;
    this.buttonThirteenth = buttonThirteenth;
    this.buttonFourteenth = buttonFourteenth;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind, so callers can attach or show it directly.
    return rootScroll;
  }

  @NonNull
  public static BottomSheetBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, while
    // still using parent for layout params; bind needs that root, so attaching is done by hand
    // below.
    View root = inflater.inflate(2131558492, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding3 bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the error code after it. A full pass
    // returns from inside, so the throw below runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.topView;
      // The generic result is cast to the variable's type, so a view of a different class with
      // this id raises ClassCastException rather than the missing-id error.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.buttonFirst;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.buttonFourth;
      Button buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = R.id.buttonFifth;
      Button buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }

      id = R.id.buttonSixth;
      Button buttonSixth = ViewBindings.findChildViewById(rootView, id);
      if (buttonSixth == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.switchFirst;
      MaterialSwitch switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ShapeableImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.dividerLower;
      View dividerLower = ViewBindings.findChildViewById(rootView, id);
      if (dividerLower == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.buttonSeventh;
      Button buttonSeventh = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeventh == null) {
        break missingId;
      }

      id = R.id.switchSecond;
      MaterialSwitch switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.dividerExtra;
      View dividerExtra = ViewBindings.findChildViewById(rootView, id);
      if (dividerExtra == null) {
        break missingId;
      }

      id = R.id.buttonEighth;
      Button buttonEighth = ViewBindings.findChildViewById(rootView, id);
      if (buttonEighth == null) {
        break missingId;
      }

      id = R.id.buttonNinth;
      Button buttonNinth = ViewBindings.findChildViewById(rootView, id);
      if (buttonNinth == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // The ConstraintLayout is found like any other descendant, by id anywhere under rootView,
      // not only as a direct child.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.buttonTenth;
      Button buttonTenth = ViewBindings.findChildViewById(rootView, id);
      if (buttonTenth == null) {
        break missingId;
      }

      id = R.id.buttonEleventh;
      Button buttonEleventh = ViewBindings.findChildViewById(rootView, id);
      if (buttonEleventh == null) {
        break missingId;
      }

      id = R.id.buttonTwelfth;
      Button buttonTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwelfth == null) {
        break missingId;
      }

      id = R.id.buttonThirteenth;
      Button buttonThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (buttonThirteenth == null) {
        break missingId;
      }

      id = R.id.buttonFourteenth;
      Button buttonFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourteenth == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as the fourteen Buttons and four divider Views, so a swap still compiles and wires the
      // wrong view. The cast throws ClassCastException if the root is not a NestedScrollView.
      return new BottomSheetBinding3((NestedScrollView) rootView, topView, buttonFirst,
          buttonSecond, buttonThird, buttonFourth, buttonFifth, buttonSixth, dividerTop,
          switchFirst, labelFirst, dividerMiddle, imagePreview, dividerLower, labelSecond,
          labelThird, buttonSeventh, switchSecond, dividerExtra, buttonEighth, buttonNinth,
          layoutContent, buttonTenth, buttonEleventh, buttonTwelfth, buttonThirteenth,
          buttonFourteenth, dragHandle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/topView. It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
