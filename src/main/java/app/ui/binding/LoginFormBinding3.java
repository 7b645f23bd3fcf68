/*
 * Holds typed references to a login form rooted at a ScrollView: a toolbar, a logo, message text,
 * a password field, several buttons, layout guides and an included header bound through
 * ViewerOverlayBinding. Six fields are @Nullable and bind stores them without checking. Every
 * other lookup must succeed, or bind throws a NullPointerException naming the first absent ID.
 * inflate builds the tree from a layout resource, optionally adds it to a parent, and then calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.ui.widgets.ProgressButton;

public final class LoginFormBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @Nullable
  public final Barrier barrier;

  @Nullable
  public final View bottomDivider;

  @NonNull
  public final Guideline leftGuideline;

  @Nullable
  public final Guideline middleGuideline;

  @Nullable
  public final Guideline rightGuideline;

  /**
   * A nested binding built from the included header view, not the view itself.
   */
  @NonNull
  public final ViewerOverlayBinding headerInclude;

  @NonNull
  public final View headerView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView logoImage;

  @Nullable
  public final View separator;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressButton loginButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The same ScrollView instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView scrollView;

  @Nullable
  public final View topDivider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * There are twenty positional parameters with many repeated types (Views, Guidelines,
   * MaterialButtons, ScrollViews). The call in bind must match this order, because a swap such as
   * submitButton with cancelButton still compiles.
   */
  private LoginFormBinding3(@NonNull ScrollView rootView, @Nullable Barrier barrier,
      @Nullable View bottomDivider, @NonNull Guideline leftGuideline,
      @Nullable Guideline middleGuideline, @Nullable Guideline rightGuideline,
      @NonNull ViewerOverlayBinding headerInclude, @NonNull View headerView,
      @NonNull MaterialButton submitButton, @NonNull ImageView logoImage,
      @Nullable View separator,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressButton loginButton, @NonNull TextView messageText,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
      @NonNull ScrollView scrollView, @Nullable View topDivider, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.leftGuideline = leftGuideline;
    this.middleGuideline = middleGuideline;
    this.rightGuideline = rightGuideline;
    this.headerInclude = headerInclude;
    this.headerView = headerView;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.separator = separator;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.loginButton = loginButton;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive the root's layout parameters; attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding3 bind(@NonNull View rootView) {
    // Views that only some layout variants contain are looked up without a null check.
    int id;
    // id is also overwritten by the optional lookups, but only required lookups break, so the ID
    // reported after the block is the one that failed. For example, if leftGuideline is absent,
    // bind throws naming its ID even though the barrier and both dividers were found.
    missingId: {
      id = 2131362592;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = 2131362593;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);

      id = 2131362594;
      View topDivider = ViewBindings.findChildViewById(rootView, id);

      id = 2131362595;
      // This is the first required view; everything looked up before it may be null.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = 2131362596;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);

      id = 2131362597;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);

      id = 2131362598;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131362599;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // ViewerOverlayBinding.bind is called only after the include is found, and before
      // submitButton and the remaining views are looked up; its result, not the raw view, is
      // stored.
      ViewerOverlayBinding binding_headerInclude = ViewerOverlayBinding.bind(headerInclude);

      id = 2131362600;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362601;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362602;
      // This lookup is optional like the dividers, so a missing separator does not stop binding.
      View separator = ViewBindings.findChildViewById(rootView, id);

      id = 2131362603;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362604;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is the scrollView, because findChildViewById does not match the root. A
      // root of another type throws ClassCastException here, after the earlier lookups have
      // already succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131362606;
      ProgressButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = 2131362607;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131362608;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131362609;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362610;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // scrollView is passed twice, once as rootView and once as the scrollView field.
      return new LoginFormBinding3(scrollView, barrier, bottomDivider, leftGuideline,
          middleGuideline, rightGuideline, binding_headerInclude, headerView, submitButton,
          logoImage, separator, cancelButton, contentLayout, loginButton, messageText,
          passwordInput, passwordLayout, scrollView, topDivider, toolbar);
    }
    // Reached only by a break from a required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
