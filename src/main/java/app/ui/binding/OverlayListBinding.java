/*
 * Binds a layout rooted at a RelativeLayout that holds a RecyclerView and a nested RelativeLayout
 * exposed as layoutOverlay. A one-argument inflate forwards with no parent and no attaching. The
 * full form inflates detached, optionally adds the root to the parent, and calls bind. bind
 * requires both children, checking the list first, and throws with the resource name of whichever
 * is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for list with overlay.
 */
public final class OverlayListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RelativeLayout layoutOverlay;

    private OverlayListBinding(@NonNull RelativeLayout rootView,
                                @NonNull RecyclerView recyclerList,
                                @NonNull RelativeLayout layoutOverlay) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.layoutOverlay = layoutOverlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root from its XML layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated detached. addView runs only when requested, and then parent must be non-null.
        View root = inflater.inflate(2131558498, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. If the list is found but the overlay is missing, id is
        // 2131362310 when control reaches the throw, so the message names the overlay.
        int id = 2131362043;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {

            id = 2131362310;
            RelativeLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverlay != null) {
                // Both children were found. The root cast to RelativeLayout happens only now, so a
                // root of another type throws ClassCastException here.
                return new OverlayListBinding((RelativeLayout) rootView, recyclerList, layoutOverlay);
            }
        }
        // Reached only after one of the two lookups returned null. The tracked id is turned into
        // its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
