/*
 * Binds a loading layout with a ConstraintLayout root: a ComposeView and a circular progress
 * indicator are required, and a bottom-navigation include is optional. bind looks up the two
 * required views first and throws a NullPointerException naming the first one missing. It then
 * wraps the include only if it exists. There is no inflate method, so callers inflate the layout
 * themselves and pass the root in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /** The bottom-nav include; null in layouts that have none. */
  @Nullable
  public final BottomNavBinding bottomNavigationContainer;

  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull CircularProgressIndicator progressIndicator,
      @Nullable BottomNavBinding bottomNavigationContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.progressIndicator = progressIndicator;
    this.bottomNavigationContainer = bottomNavigationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks only the two required lookups, so an error can only ever name one of them.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Uses the id directly instead of through id and does not break, so a missing include yields
      // null and never the error. When it is present, its view is passed to BottomNavBinding.bind.
      View bottomNavigationContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation_container);
      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LoadingBinding((ConstraintLayout) rootView, composeView, progressIndicator,
          bottomNavigationContainer != null ? BottomNavBinding.bind(bottomNavigationContainer) : null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
