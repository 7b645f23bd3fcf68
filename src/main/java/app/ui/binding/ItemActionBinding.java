/*
 * Binds a layout rooted at a ScrollView that holds two guidelines, an action button, an icon, and
 * title and subtitle texts. inflate builds the layout detached, adds it to the parent when asked,
 * then calls bind. bind checks six children in ascending id order and either returns a complete
 * holder or throws, naming the first missing one. contentScroll is not a child lookup but the root
 * cast to ScrollView, so it and getRoot() are the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemActionBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideEnd;

    /**
     * The order here differs from the field order, and the two Guidelines and two TextViews share
     * types. The positional call in bind must match this order exactly, or a guide or text view
     * would land in the wrong field without a compile error.
     */
    private ItemActionBinding(@NonNull ScrollView rootView,
            @NonNull Guideline guideStart,
            @NonNull Guideline guideEnd,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull ScrollView contentScroll,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent supplying layout params only. addView
        // attaches it on request, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558494, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        // id always tracks the current lookup. For example, if both guides and the action button
        // are found but the icon is missing, execution falls through with id 2131362267, and that
        // resource name appears in the exception message.
        int id = 2131362004;
        Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
        if (guideStart != null) {

            id = 2131362008;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd != null) {

                id = 2131362233;
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {

                    id = 2131362267;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {

                        // The root is reused rather than looked up. A root that is not a
                        // ScrollView throws ClassCastException here, before titleText and
                        // subtitleText are checked.
                        ScrollView contentScroll = (ScrollView) rootView;

                        id = 2131362681;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {

                            id = 2131362700;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                return new ItemActionBinding((ScrollView) rootView,
                                        guideStart, guideEnd, actionButton, iconImage,
                                        contentScroll, titleText, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts the tracked id into the
        // package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
