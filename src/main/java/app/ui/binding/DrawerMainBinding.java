/*
 * Binds the main drawer screen: a constraint-layout root holding an optional drawer layout, a
 * required content frame and two included sections, each wrapped in its own binding. bind looks up
 * the drawer first without checking it, then requires the content frame and both included roots in
 * turn. The inflate overloads inflate the drawer layout resource and hand the root to bind.
 * Callers must null-check drawerLayout before use; the other fields are set whenever bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calralia.drive.R;

public final class DrawerMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Null when the root has no descendant with the drawerLayout id; bind does not fail in that
     * case.
     */
    @Nullable
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppBarBinding navigationMenu;

    @NonNull
    public final NavigationViewBinding toolbar;

    private DrawerMainBinding(@NonNull ConstraintLayout rootView, @Nullable DrawerLayout drawerLayout, @NonNull FrameLayout contentFrame, @NonNull NavigationViewBinding toolbar, @NonNull AppBarBinding navigationMenu) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.navigationMenu = navigationMenu;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.app_drawer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerMainBinding bind(@NonNull View rootView) {
        int id;
        FrameLayout contentFrame;
        DrawerLayout drawerLayout;
        NavigationViewBinding toolbar;
        AppBarBinding navigationMenu;
        // the drawer layout is optional and may be null
        id = R.id.drawerLayout;
        drawerLayout = ViewBindings.findChildViewById(rootView, id);
        id = R.id.contentFrame;
        contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            View navigation;
            id = R.id.navigation;
            // navigation is reused as a holder. It first receives the root found under
            // R.id.navigation, which NavigationViewBinding.bind wraps into toolbar. It then
            // receives the root found under R.id.navigationMenu, which becomes navigationMenu
            // through AppBarBinding.bind.
            if ((navigation = ViewBindings.findChildViewById(rootView, id)) != null) {
                toolbar = NavigationViewBinding.bind(navigation);
                id = R.id.navigationMenu;
                if ((navigation = ViewBindings.findChildViewById(rootView, id)) != null) {
                    navigationMenu = AppBarBinding.bind(navigation);
                    return new DrawerMainBinding((ConstraintLayout) rootView, drawerLayout, contentFrame, toolbar, navigationMenu);
                }
            }
        }
        // Reached when any required lookup returns null, and id still holds that lookup's id. For
        // example, a missing content frame reports R.id.contentFrame, while a missing drawer never
        // gets here.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
