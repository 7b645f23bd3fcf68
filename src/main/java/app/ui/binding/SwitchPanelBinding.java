/*
 * Inflates a switch panel with a ConstraintLayout root. It binds an inner constraint layout, a
 * material switch, a details row, a ComposeView, a circular progress indicator and an included app
 * bar. bind looks up the six children in that order and throws a NullPointerException naming the
 * first missing id. The included toolbar is then bound through AppBarBinding.bind, which does its
 * own toolbar check, so a failure there names the toolbar id instead of one from this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.R;

public final class SwitchPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the constraintLayout id; it is a child view, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final AppBarBinding includedToolbar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Found under the switchCard id.
   */
  @NonNull
  public final MaterialSwitch switchControl;

  /**
   * The parameter order differs from the field declaration order, and bind passes values in this
   * parameter order.
   */
  private SwitchPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialSwitch switchControl,
      @NonNull LinearLayout details, @NonNull ComposeView composeView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppBarBinding includedToolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.switchControl = switchControl;
    this.details = details;
    this.composeView = composeView;
    this.progressIndicator = progressIndicator;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the addView call
    // below does any attaching.
    View root = inflater.inflate(R.layout.switch_panel,parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPanelBinding bind(@NonNull View rootView) {
    int id;
    // This is the first check, so when several children are missing the message names the inner
    // constraint layout.
    ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
    if (layout == null) {
      id = R.id.constraintLayout;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    MaterialSwitch switchControl = ViewBindings.findChildViewById(rootView, R.id.switchCard);
    if (switchControl == null) {
      id = R.id.switchCard;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    LinearLayout details = ViewBindings.findChildViewById(rootView, R.id.details);
    if (details == null) {
      id = R.id.details;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
    if (composeView == null) {
      id = R.id.composeView;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
    if (progressIndicator == null) {
      id = R.id.progressIndicator;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Kept as a plain View because AppBarBinding.bind does the cast to AppBarLayout.
    View includedToolbar = ViewBindings.findChildViewById(rootView, R.id.includedToolbar);
    if (includedToolbar == null) {
      id = R.id.includedToolbar;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Runs only after every direct child was found; an exception here comes from the included
    // layout's content.
    AppBarBinding toolbarBinding = AppBarBinding.bind(includedToolbar);
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new SwitchPanelBinding((ConstraintLayout) rootView, layout, switchControl, details, composeView,
        progressIndicator, toolbarBinding);
  }
}
