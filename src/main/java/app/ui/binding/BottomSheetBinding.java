/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView: a
 * button row container, two buttons and a drag handle. Callers can inflate the layout through
 * inflate, which hands the new root to bind, or they can pass an existing root straight to bind.
 * bind resolves the four required children by id and builds the immutable holder only when all of
 * them are present. Otherwise it throws, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final Button buttonSecondary;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final BottomSheetDragHandleView dragHandle;

    private BottomSheetBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout layoutButtons,
            @NonNull Button buttonPrimary,
            @NonNull Button buttonSecondary,
            @NonNull BottomSheetDragHandleView dragHandle) {
        this.rootView = rootView;
        this.layoutButtons = layoutButtons;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.dragHandle = dragHandle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. attachToRoot is
        // false, so attaching is done by the addView call below. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(2131558497, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when the chain stops early the
        // message below names that view. For example, if the button row is present but the primary
        // button is absent, execution falls through with id equal to 2131361947.
        int id = 2131361945;
        LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
        if (layoutButtons != null) {

            id = 2131361947;
            Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary != null) {

                id = 2131361948;
                Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
                if (buttonSecondary != null) {

                    id = 2131362065;
                    BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
                    if (dragHandle != null) {
                        // The cast assumes the given root is a NestedScrollView. A root of any
                        // other type fails here with a ClassCastException, even after all four
                        // children were found.
                        return new BottomSheetBinding((NestedScrollView) rootView,
                                layoutButtons, buttonPrimary, buttonSecondary, dragHandle);
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. getResourceName turns the
        // stored id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
