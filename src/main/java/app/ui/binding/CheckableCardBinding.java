/*
 * Binds an already-inflated card to typed references for its check box, title text and icon image.
 * There is no inflate method here, so callers inflate the card themselves and pass its root to
 * bind, which exposes the children through public final fields and the card through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calralia.drive.R;

public final class CheckableCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private CheckableCardBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox checkBox, @NonNull TextView titleText, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableCardBinding bind(@NonNull View rootView) {
        int id;
        CheckBox checkBox;
        TextView titleText;
        ImageView iconImage;
        // Each lookup first stores its id in id, so when a lookup returns null the shared throw
        // below names that exact view; for example, a missing title leaves id at
        // R.id.cardTitleText.
        id = R.id.checkBox;
        checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.cardTitleText;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.cardIconImage;
                iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // The cast runs only after all three children are found, so a root that is not
                    // a MaterialCardView fails with ClassCastException rather than the
                    // missing-view exception.
                    return new CheckableCardBinding((MaterialCardView) rootView, checkBox, titleText, iconImage);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
