/*
 * Wraps a layout whose root is a single TextView, so the binding holds only that view and has no
 * child lookups. inflate creates the simple text layout, and bind casts its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calralia.drive.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SimpleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.simple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before the cast. A
        // root that is not a TextView throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new SimpleTextBinding((TextView) rootView);
        }
    }
}
