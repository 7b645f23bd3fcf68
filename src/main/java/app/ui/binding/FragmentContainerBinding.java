/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the binding has no child lookups
 * and rootView and fragmentContainer refer to the same view. The inflate overloads inflate the
 * fragment container resource and pass the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.calralia.drive.R;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with a NullPointerException whose message is
        // rootView, before the cast. A non-null root that is not a FragmentContainerView fails the
        // cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            final FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
            return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
        }
    }
}
