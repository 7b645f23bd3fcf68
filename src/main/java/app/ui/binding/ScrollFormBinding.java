/*
 * Holds typed references to a scrollable form rooted at a ScrollView, with an icon, a title, a
 * subtitle, an action button and two layout guides. inflate creates the layout, optionally
 * attaches it and calls bind. bind looks up the six children in order, takes the root itself as
 * scrollView, and throws naming the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Wraps a scrollable form layout (icon + title + subtitle + action button).
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * These positional parameters include two Guidelines and two TextViews. The call in bind must
   * keep start before end and subtitle before title, because swapping them still compiles.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull MaterialButton actionButton,
      @NonNull ImageView icon, @NonNull ScrollView scrollView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.actionButton = actionButton;
    this.icon = icon;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters only. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362462;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362463;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362464;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362465;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root. Because this sits between lookups, a root that is not a ScrollView throws
      // ClassCastException only after the guides, the button and the icon were found.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131362467;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362468;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScrollFormBinding(scrollView, startGuideline, endGuideline, actionButton, icon,
          scrollView, subtitleText, titleText);
    }
    // id holds the last ID assigned before the break, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
