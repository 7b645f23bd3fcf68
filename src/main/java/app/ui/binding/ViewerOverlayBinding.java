/*
 * Binds an overlay laid out in a constraint layout: title and subtitle text, an icon, an image
 * action button and four guidelines. Only bind is offered, so callers inflate the layout
 * themselves. bind performs seven required child lookups and exposes the root both through getRoot
 * and through contentLayout. Every field is non-null once bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class ViewerOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; no separate content view is looked up.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * The four Guideline fields come from four distinct ids: top, left, right and bottom. They
     * share a type, so the constructor cannot catch them being passed in the wrong slots.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * The root and contentLayout parameters are both ConstraintLayout, and bind passes the same
     * view for both. The remaining arguments follow lookup order rather than field order.
     */
    private ViewerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull Guideline topGuideline, @NonNull ImageButton actionButton, @NonNull ConstraintLayout contentLayout, @NonNull Guideline leftGuideline, @NonNull ImageView iconImage, @NonNull Guideline rightGuideline, @NonNull TextView subtitleText, @NonNull Guideline bottomGuideline) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewerOverlayBinding bind(@NonNull View rootView) {
        int id;
        final TextView titleText, subtitleText;
        final ConstraintLayout contentLayout;
        final Guideline topGuideline, leftGuideline, rightGuideline, bottomGuideline;
        final ImageButton actionButton;
        final ImageView iconImage;
        id = R.id.titleText;
        titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.topGuideline;
            topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline != null) {
                id = R.id.actionButton;
                actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // the root view doubles as the content layout
                    contentLayout = (ConstraintLayout) rootView;
                    // The cast above sits between lookups. A root that is not a ConstraintLayout
                    // therefore throws ClassCastException after the title, top guideline and
                    // action button are found, but before the remaining four views are checked.
                    id = R.id.leftGuideline;
                    leftGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (leftGuideline != null) {
                        id = R.id.iconImage;
                        iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = R.id.rightGuideline;
                            rightGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (rightGuideline != null) {
                                id = R.id.subtitleText;
                                subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.bottomGuideline;
                                    bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomGuideline != null) {
                                        return new ViewerOverlayBinding(contentLayout, titleText, topGuideline, actionButton, contentLayout, leftGuideline, iconImage, rightGuideline, subtitleText, bottomGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, with everything found through iconImage
        // but no right guideline, the message carries R.id.rightGuideline's resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
