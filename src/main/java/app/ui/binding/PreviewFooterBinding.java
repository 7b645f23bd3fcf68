/*
 * Binds a footer made of an icon, a title, a content layout and a material action button inside a
 * constraint-layout root, inflated from the viewer overlay layout. bind checks the four children
 * in the order icon, content layout, title, action button, and builds the binding only when all
 * are present. The inflate overloads create the root and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calralia.drive.R;

public final class PreviewFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in the order bind finds the views, not the field order. rootView and
     * contentLayout share a type, so swapping them would compile and bind the wrong views.
     */
    private PreviewFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.viewer_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewFooterBinding bind(@NonNull View rootView) {
        int id;
        // These locals are final and assigned exactly once, so the nested checks below cannot
        // reassign one by mistake.
        final ConstraintLayout contentLayout;
        final MaterialButton actionButton;
        final ImageView iconImage;
        final TextView titleText;
        // All four ids carry a footer prefix, and a missing view is reported by its footer id. For
        // example, R.id.footerTitleText is reported when the icon and content layout exist but the
        // title does not.
        id = R.id.footerIconImage;
        iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.footerContentLayout;
            contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.footerTitleText;
                titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.footerActionButton;
                    actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        return new PreviewFooterBinding((ConstraintLayout) rootView, iconImage, contentLayout, titleText, actionButton);
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
