/*
 * Holds typed references to a WebView and a circular loading indicator inside a ConstraintLayout
 * root. inflate creates the tree, optionally attaches it and calls bind. bind finds the WebView
 * and then the indicator, and throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Wraps a WebView layout with a loading indicator.
 * Each property in this object corresponds to a UI component with a view ID in the layout.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; without a parent, the inflater builds no
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(2131558505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The WebView is checked first, so if both views are absent the error names the WebView's
      // ID.
      id = 2131362742;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131362743;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The constructor takes the indicator before the WebView, unlike the lookup order; the two
      // types differ, so a swap would not compile.
      return new WebViewBinding((ConstraintLayout) rootView, loadingIndicator, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
