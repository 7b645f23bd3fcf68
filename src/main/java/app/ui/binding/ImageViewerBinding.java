/*
 * Binds the image viewer screen: a constraint-layout root containing a content layout, a back
 * button, a frame, a recycler view, a zoomable TouchImageView and a material toolbar. The inflate
 * overloads inflate the image viewer layout and pass the root to bind. bind walks six required
 * lookups in order and returns a binding only if all succeed. The constructor's parameter order
 * differs from the field order, so bind must pass arguments exactly as the constructor lists them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.calralia.drive.R;
import com.ortiz.touchview.TouchImageView;

public final class ImageViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.cancelButton, so the field name and the id do not match.
     */
    @NonNull
    public final Button backButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under R.id.progressSection and expected to be a FrameLayout. The generic result of
     * findChildViewById is cast on assignment, so a view of another type there fails with
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TouchImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Button backButton, @NonNull FrameLayout frame, @NonNull RecyclerView recyclerView, @NonNull TouchImageView imageView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call. A non-null parent only supplies
        // layout parameters, and the explicit addView attaches the root when asked.
        final View root = inflater.inflate(R.layout.image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewerBinding bind(@NonNull View rootView) {
        int id;
        Button backButton;
        ConstraintLayout contentLayout;
        FrameLayout frame;
        MaterialToolbar toolbar;
        RecyclerView recyclerView;
        TouchImageView imageView;
        id = R.id.contentLayout;
        contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.cancelButton;
            backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.progressSection;
                frame = ViewBindings.findChildViewById(rootView, id);
                if (frame != null) {
                    id = R.id.recyclerView;
                    recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.imageView;
                        imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.toolbar;
                            toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Reaching here means all six lookups returned views; the root
                                // cast to ConstraintLayout is the last check that can fail.
                                return new ImageViewerBinding((ConstraintLayout) rootView, contentLayout, backButton, frame, recyclerView, imageView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that failed. For example, with contentLayout and backButton
        // present but no progressSection view, the message carries R.id.progressSection's resource
        // name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
