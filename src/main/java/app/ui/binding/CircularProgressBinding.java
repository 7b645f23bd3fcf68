/*
 * Gives typed access to a frame that holds one circular progress indicator, either by inflating
 * the viewer progress layout or by binding an existing root. Both inflate overloads end in bind,
 * which does the indicator lookup and throws if that child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.R;

public final class CircularProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    private CircularProgressBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircularProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
        // Attaching is then done by hand, so attachToParent true needs a non-null parent or
        // addView throws.
        final View root = inflater.inflate(R.layout.viewer_progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircularProgressBinding bind(@NonNull View rootView) {
        int id;
        CircularProgressIndicator progressIndicator;
        // The indicator is looked up under the progressSection id; if it is absent, the message
        // carries that id's full resource name.
        id = R.id.progressSection;
        progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CircularProgressBinding((FrameLayout) rootView, progressIndicator);
    }
}
