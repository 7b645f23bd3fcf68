/*
 * Binds an app bar layout whose root is an AppBarLayout holding a MaterialToolbar. The
 * compose-toolbar and switch-panel bindings call bind on their included toolbar view. bind
 * requires the toolbar child and throws a NullPointerException naming its resource id when the
 * child is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.calralia.drive.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      id = R.id.toolbar;
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // The root must be an AppBarLayout, or this cast throws ClassCastException.
    return new AppBarBinding((AppBarLayout) rootView, toolbar);
  }
}
