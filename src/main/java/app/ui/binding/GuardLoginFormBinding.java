/*
 * Binds a login form laid out in a frame: a linear content layout, username and password input
 * layouts, a nested section wrapped in RelativeLayoutBinding, a text input and a remember view.
 * bind checks six lookups in a fixed order, each nested inside the previous success, and throws at
 * the first missing one. The inflate overloads inflate the login form layout and reach bind the
 * same way. Once bind returns, every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.R;
import com.calralia.drive.ui.widgets.GuardLoginRememberView;

public final class GuardLoginFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found by its own id, R.id.inputText, not through usernameLayout or passwordLayout.
     */
    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final GuardLoginRememberView rememberView;

    /**
     * Wraps the view found under the progressSection id, not a view with a remember-specific id.
     */
    @NonNull
    public final RelativeLayoutBinding rememberSection;

    @NonNull
    public final TextInputLayout usernameLayout;

    private GuardLoginFormBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout, @NonNull RelativeLayoutBinding rememberSection, @NonNull TextInputEditText inputText, @NonNull GuardLoginRememberView rememberView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.inputText = inputText;
        this.passwordLayout = passwordLayout;
        this.rememberView = rememberView;
        this.rememberSection = rememberSection;
        this.usernameLayout = usernameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuardLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuardLoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuardLoginFormBinding bind(@NonNull View rootView) {
        int id;
        LinearLayout contentLayout;
        TextInputEditText inputText;
        TextInputLayout usernameLayout, passwordLayout;
        GuardLoginRememberView rememberView;
        RelativeLayoutBinding rememberSection;
        // The content layout is found under R.id.formLayout, so the field name and the id differ;
        // the registration form binding uses the same id for its content layout.
        id = R.id.formLayout;
        contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.usernameLayout;
            usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout != null) {
                id = R.id.loginPasswordLayout;
                passwordLayout = ViewBindings.findChildViewById(rootView, id);
                if (passwordLayout != null) {
                    id = R.id.progressSection;
                    View rememberLayout;
                    rememberLayout = ViewBindings.findChildViewById(rootView, id);
                    if (rememberLayout != null) {
                        // RelativeLayoutBinding.bind runs as soon as the section is found, before
                        // inputText and rememberView are checked. If one of those later views is
                        // missing, the throw comes after the nested binding has already been
                        // built.
                        rememberSection = RelativeLayoutBinding.bind(rememberLayout);
                        id = R.id.inputText;
                        inputText = ViewBindings.findChildViewById(rootView, id);
                        if (inputText != null) {
                            id = R.id.rememberView;
                            rememberView = ViewBindings.findChildViewById(rootView, id);
                            if (rememberView != null) {
                                return new GuardLoginFormBinding((FrameLayout) rootView, contentLayout, usernameLayout, passwordLayout, rememberSection, inputText, rememberView);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, with passwordLayout present but the
        // progressSection view missing, the message names R.id.progressSection.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
