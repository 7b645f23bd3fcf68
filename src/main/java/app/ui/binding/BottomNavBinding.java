package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Wraps a bottom navigation view inside a linear layout container.
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class BottomNavBinding implements ViewBinding {
  /**
   * Binding for an included layout. It has no inflate method, so callers bind a view that already
   * exists, such as the bottom-nav include in SearchListBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private BottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    int id;
    // A missing navigation view ends up at the exception, with id naming it.
    missingId: {
      id = 2131361914;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the included root is not a LinearLayout.
      return new BottomNavBinding((LinearLayout) rootView, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
