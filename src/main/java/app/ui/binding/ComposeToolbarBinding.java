/*
 * Inflates a layout that pairs a ComposeView with an included app bar, and binds both. bind finds
 * the ComposeView and the root of the included toolbar by id. It then hands the toolbar lookup to
 * AppBarBinding.bind, so the nested binding is built from the included view, not from this root. A
 * missing child raises a NullPointerException naming the first absent id, while a toolbar missing
 * inside the include is reported by AppBarBinding instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class ComposeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Nested binding, reached as includedToolbar.toolbar, whose root is the included view.
   */
  @NonNull
  public final AppBarBinding includedToolbar;

  private ComposeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull AppBarBinding includedToolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but the root is attached only through addView below.
    View root = inflater.inflate(R.layout.compose_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing required view leaves the block with its id for the exception below.
    missingId: {
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }
      // Typed as a plain View because only its id matters here; AppBarBinding.bind casts it to
      // AppBarLayout.
      View includedToolbar = ViewBindings.findChildViewById(rootView, R.id.includedToolbar);
      if (includedToolbar == null) {
        id = R.id.includedToolbar;
        break missingId;
      }
      AppBarBinding toolbarBinding = AppBarBinding.bind(includedToolbar);
      return new ComposeToolbarBinding((ConstraintLayout) rootView, composeView, toolbarBinding);
    }
    // Reachable only through a break, with id set to the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
