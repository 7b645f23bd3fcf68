/*
 * Holds typed references to a search screen: a back button, a search input and icon, an empty
 * state, a content container, a loading indicator, a Compose host view and two included layouts
 * bound through BottomNavBinding and ViewerOverlayBinding. inflate builds the view tree,
 * optionally attaches it and calls bind. bind resolves twelve IDs in a fixed order, turns each
 * include into its nested binding as soon as it is found, and throws with the resource name of the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.ui.widgets.ClearableEditText;

/**
 * Wraps a search screen layout with back button, search input, empty state and loading indicator.
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included bottom navigation; its bottomNavigation field holds the
   * navigation view.
   */
  @NonNull
  public final BottomNavBinding bottomNavInclude;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A nested binding for the included header, built from the view found under its include ID.
   */
  @NonNull
  public final ViewerOverlayBinding headerInclude;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ClearableEditText searchInput;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * There are thirteen positional parameters, including three ConstraintLayouts and two
   * ImageViews. The call in bind must match this order, because swapping contentLayout,
   * emptyLayout and toolbarLayout, or emptyImage and searchIcon, still compiles.
   */
  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBinding bottomNavInclude, @NonNull ComposeView composeView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout contentView, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView emptyImage, @NonNull ViewerOverlayBinding headerInclude,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ImageView searchIcon,
      @NonNull ClearableEditText searchInput, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomNavInclude = bottomNavInclude;
    this.composeView = composeView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.headerInclude = headerInclude;
    this.loadingIndicator = loadingIndicator;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361915;
      // The include's root is found by its include ID here, and BottomNavBinding.bind then
      // searches inside it.
      View bottomNavInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInclude == null) {
        break missingId;
      }
      // BottomNavBinding.bind casts the include to LinearLayout and looks up its navigation view,
      // throwing its own NullPointerException naming that inner ID if it is absent. This happens
      // before any later view here is checked.
      BottomNavBinding binding_bottomNavInclude = BottomNavBinding.bind(bottomNavInclude);

      id = 2131361994;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131362107;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The header is stored as a binding object, not as a view.
      ViewerOverlayBinding binding_headerInclude = ViewerOverlayBinding.bind(headerInclude);

      id = 2131362190;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131362191;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362196;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131362197;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362198;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362199;
      ClearableEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362200;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362251;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131362310;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException last.
      return new SearchListBinding((ConstraintLayout) rootView, binding_bottomNavInclude,
          composeView, backButton, contentLayout, contentView, emptyLayout, emptyImage,
          binding_headerInclude, loadingIndicator, searchIcon, searchInput, toolbarLayout);
    }
    // id holds whichever of the twelve IDs failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
