/*
 * Wraps a view that is itself a NavigationView, so bind does no child lookup and exposes the root
 * through both getRoot and navigationView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView navigationView;

  private NavigationViewBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // An explicit runtime guard, because the NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not a NavigationView.
    NavigationView view = (NavigationView) rootView;

    return new NavigationViewBinding((NavigationView) rootView, view);
  }
}
