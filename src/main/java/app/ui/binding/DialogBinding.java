/*
 * Binds the children of a layout rooted at a ScrollView: three MaterialButtons, two Guidelines, an
 * icon, a title and a message text. inflate creates the layout without attaching it, optionally
 * adds it to the parent, and delegates to bind. bind checks the eight children in ascending id
 * order, stopping at the first absent one and throwing with its resource name. contentScroll is
 * never looked up; it is the root itself, so it and getRoot() return the same object.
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

public final class DialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final MaterialButton buttonPositive;

    @NonNull
    public final MaterialButton buttonNegative;

    @NonNull
    public final MaterialButton buttonNeutral;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textMessage;

    /**
     * Parameter order differs from field order. Several parameters share a type (three
     * MaterialButtons, two Guidelines, two TextViews), so the positional call in bind must keep
     * this exact order. Otherwise views would be swapped without any compile error.
     */
    private DialogBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton buttonPositive,
            @NonNull MaterialButton buttonNegative,
            @NonNull Guideline guideStart,
            @NonNull Guideline guideEnd,
            @NonNull MaterialButton buttonNeutral,
            @NonNull ImageView imageIcon,
            @NonNull ScrollView contentScroll,
            @NonNull TextView textTitle,
            @NonNull TextView textMessage) {
        this.rootView = rootView;
        this.buttonPositive = buttonPositive;
        this.buttonNegative = buttonNegative;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.buttonNeutral = buttonNeutral;
        this.imageIcon = imageIcon;
        this.contentScroll = contentScroll;
        this.textTitle = textTitle;
        this.textMessage = textMessage;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params. addView then
        // attaches it on request, which requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(2131558500, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Lookups run in this order: positive button, negative button, the two guides, the neutral
        // button, the icon, then the title and message. id is reassigned before each lookup so
        // that the exception names the first view missing in that order.
        int id = 2131361809;
        MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
        if (buttonPositive != null) {

            id = 2131361997;
            MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative != null) {

                id = 2131362004;
                Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
                if (guideStart != null) {

                    id = 2131362008;
                    Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
                    if (guideEnd != null) {

                        id = 2131362028;
                        MaterialButton buttonNeutral = ViewBindings.findChildViewById(rootView, id);
                        if (buttonNeutral != null) {

                            id = 2131362267;
                            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
                            if (imageIcon != null) {

                                // No lookup happens here: the root is cast and reused. A root that
                                // is not a ScrollView therefore throws ClassCastException at this
                                // point, before the title and message are checked.
                                ScrollView contentScroll = (ScrollView) rootView;

                                id = 2131362681;
                                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textTitle != null) {

                                    id = 2131362700;
                                    TextView textMessage = ViewBindings.findChildViewById(rootView, id);
                                    if (textMessage != null) {
                                        // All eight children were found. The root is cast a second
                                        // time for the private rootView field, so both fields
                                        // refer to the same ScrollView.
                                        return new DialogBinding((ScrollView) rootView,
                                                buttonPositive, buttonNegative, guideStart, guideEnd,
                                                buttonNeutral, imageIcon, contentScroll,
                                                textTitle, textMessage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared by every nested check. Because the branches only fall through, id at this point
        // is the lookup that returned null. For example, if everything up to the icon is present
        // but the title is missing, id is 2131362681.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
