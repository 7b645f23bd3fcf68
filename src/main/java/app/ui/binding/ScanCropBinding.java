/*
 * Binds the scan crop screen: a constraint-layout root with a content layout, a ScanCropView,
 * cancel and confirm buttons, a frame and a material toolbar. The inflate overloads inflate the
 * scan crop layout and delegate to bind, which checks six required children in order and throws on
 * the first missing one. The fields and lookup order closely follow the image viewer binding, with
 * a ScanCropView and a confirm button in place of the recycler and image views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.calralia.drive.R;
import com.calralia.drive.ui.widgets.ScanCropView;

public final class ScanCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button confirmButton;

    /**
     * Found under R.id.progressSection. A view there of a type other than FrameLayout fails the
     * implicit cast in bind with ClassCastException.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ScanCropView scanCropView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The two Button parameters share a type, so cancel and confirm could be swapped without a
     * compile error; bind passes them in lookup order.
     */
    private ScanCropBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ScanCropView scanCropView, @NonNull Button cancelButton, @NonNull FrameLayout frame, @NonNull Button confirmButton, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.frame = frame;
        this.scanCropView = scanCropView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation. attachToParent true attaches
        // the root through addView and needs a non-null parent.
        final View root = inflater.inflate(R.layout.scan_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanCropBinding bind(@NonNull View rootView) {
        int id;
        Button cancelButton, confirmButton;
        ConstraintLayout contentLayout;
        FrameLayout frame;
        MaterialToolbar toolbar;
        ScanCropView scanCropView;
        id = R.id.contentLayout;
        contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.scanCropView;
            scanCropView = ViewBindings.findChildViewById(rootView, id);
            if (scanCropView != null) {
                id = R.id.cancelButton;
                cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.progressSection;
                    frame = ViewBindings.findChildViewById(rootView, id);
                    if (frame != null) {
                        id = R.id.confirmButton;
                        confirmButton = ViewBindings.findChildViewById(rootView, id);
                        if (confirmButton != null) {
                            id = R.id.toolbar;
                            toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new ScanCropBinding((ConstraintLayout) rootView, contentLayout, scanCropView, cancelButton, frame, confirmButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached with id set to whichever lookup returned null. For example, a layout lacking the
        // confirm button reports R.id.confirmButton.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
