/*
 * Inflates a pager screen with a FrameLayout root and binds a header text, a ViewPager2, a linear
 * progress indicator and a toolbar. bind looks them up in that order and stops at the first
 * missing one with a NullPointerException naming its id. Only when all four exist does it build
 * the binding. The toolbar is found directly by id here, not through an included AppBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calralia.drive.R;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the headerTextView id.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Looked up under the linearProgressIndicator id.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  private PagerScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull ViewPager2 pager, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.pager = pager;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes layout params; attaching happens
    // in the addView call below.
    View root = inflater.inflate(R.layout.composable_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    int id;
    // A missing required view leaves the block with its id for the exception below.
    missingId: {
      // The header is checked first, so it is the one named if several views are missing.
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
      if (headerText == null) {
        id = R.id.headerTextView;
        break missingId;
      }
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.linearProgressIndicator);
      if (progressIndicator == null) {
        id = R.id.linearProgressIndicator;
        break missingId;
      }
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PagerScreenBinding((FrameLayout) rootView, headerText, pager, progressIndicator,
          toolbar);
    }
    // Reachable only through a break, so id always holds the missing view's id here.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
