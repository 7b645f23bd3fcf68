/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView. The one-argument
 * inflate forwards to the three-argument form with no parent and no attaching. The full form
 * inflates detached, optionally adds the root to the parent, and passes it to bind. bind either
 * returns the holder or throws a NullPointerException carrying the list's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for list content with RecyclerView.
 */
public final class ListContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    private ListContentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes from XML are not turned into params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListContentBinding inflate(@NonNull LayoutInflater inflater, 
                                              @Nullable ViewGroup parent, 
                                              boolean attachToParent) {
        // Inflated detached. When attachToParent is true, parent must be non-null because addView
        // is called on it.
        View root = inflater.inflate(2131558495, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListContentBinding bind(@NonNull View rootView) {
        int id = 2131362303;
        RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the list was found. The root is then cast to ConstraintLayout, so a
        // root of another type throws ClassCastException here.
        return new ListContentBinding((ConstraintLayout) rootView, recyclerList);
    }
}
