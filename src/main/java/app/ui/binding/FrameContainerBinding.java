/*
 * Binds a frame container whose only required child is a section found under the progressSection
 * id, wrapped in a RelativeLayoutBinding. inflate creates the frame container layout and delegates
 * to bind. bind looks up that child, hands it to RelativeLayoutBinding.bind and casts the root to
 * FrameLayout.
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

import com.calralia.drive.R;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayoutBinding progressSection;

    /**
     * The constructor parameter progressBar is stored in the field progressSection; both names
     * refer to the same nested binding.
     */
    private FrameContainerBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayoutBinding progressBar) {
        this.rootView = rootView;
        this.progressSection = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        RelativeLayoutBinding progressSection;
        View progressBar;
        // Only one id is checked here, so it can stay final and the failure message always names
        // progressSection.
        final int id = R.id.progressSection;
        if ((progressBar = ViewBindings.findChildViewById(rootView, id)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        progressSection = RelativeLayoutBinding.bind(progressBar);
        return new FrameContainerBinding((FrameLayout) rootView, progressSection);
    }
}
