/*
 * Binds a linear layout holding a text label and a linear progress indicator, either inflated from
 * the simple progress text layout or bound to an existing root. bind looks up the text first and
 * the indicator second, stopping at the first one missing. Both inflate overloads funnel into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calralia.drive.R;

public final class LinearProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * Looked up under R.id.progressText, not under a title id.
     */
    @NonNull
    public final TextView titleText;

    private LinearProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the layout parameters here. With attachToParent true the
        // parent must be non-null, because addView is called on it directly.
        final View root = inflater.inflate(R.layout.simple_progress_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearProgressBinding bind(@NonNull View rootView) {
        int id;
        LinearProgressIndicator progressIndicator;
        TextView titleText;
        id = R.id.progressText;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.progressIndicator;
            progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator != null) {
                return new LinearProgressBinding((LinearLayout) rootView, titleText, progressIndicator);
            }
        }
        // If the text exists but the indicator does not, id was advanced to R.id.progressIndicator
        // before that lookup, so that is the name reported.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
