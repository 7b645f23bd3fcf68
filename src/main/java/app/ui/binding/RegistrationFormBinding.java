/*
 * Binds the registration form: a frame root with a linear content layout, email and password
 * inputs with their TextInputLayouts, a material card, a material check box, a nested section
 * wrapped in RelativeLayoutBinding and a linear footer layout. bind performs eight lookups in a
 * fixed order, each guarded by the previous one, and throws naming the first missing id. Both
 * inflate overloads inflate the registration form layout and end in bind. The constructor takes
 * its arguments in lookup order but assigns fields in a different order, so bind and the
 * constructor must be changed together when views are added or removed.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.R;

public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up under R.id.formCheckBox.
     */
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Looked up under R.id.formLayout, the same id the login form binding uses for its content
     * layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Wraps the view found under R.id.progressSection; the constructor receives it as progressBar.
     */
    @NonNull
    public final RelativeLayoutBinding progressSection;

    /**
     * Some parameters share a type: two TextInputEditText, two TextInputLayout and two
     * LinearLayout. Reordering them would still compile while binding the wrong views, so keep
     * this order matched to the call in bind.
     */
    private RegistrationFormBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextInputEditText emailInput, @NonNull MaterialCardView cardView, @NonNull TextInputLayout emailLayout, @NonNull MaterialCheckBox checkBox, @NonNull RelativeLayoutBinding progressBar, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.footerLayout = footerLayout;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.progressSection = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.registration_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationFormBinding bind(@NonNull View rootView) {
        int id;
        LinearLayout contentLayout, footerLayout;
        MaterialCardView cardView;
        MaterialCheckBox checkBox;
        TextInputEditText emailInput, passwordInput;
        TextInputLayout emailLayout, passwordLayout;
        RelativeLayoutBinding progressBar;
        id = R.id.formLayout;
        contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.emailInput;
            emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.cardView;
                cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = R.id.emailLayout;
                    emailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emailLayout != null) {
                        id = R.id.formCheckBox;
                        checkBox = ViewBindings.findChildViewById(rootView, id);
                        if (checkBox != null) {
                            id = R.id.progressSection;
                            // This lookup alone keeps a plain View, because the view is passed to
                            // RelativeLayoutBinding.bind rather than stored directly. That nested
                            // bind runs before the three later lookups.
                            View progressSection = ViewBindings.findChildViewById(rootView, id);
                            if (progressSection != null) {
                                progressBar = RelativeLayoutBinding.bind(progressSection);
                                id = R.id.passwordInput;
                                passwordInput = ViewBindings.findChildViewById(rootView, id);
                                if (passwordInput != null) {
                                    id = R.id.passwordLayout;
                                    passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordLayout != null) {
                                        id = R.id.footerLayout;
                                        footerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (footerLayout != null) {
                                            return new RegistrationFormBinding((FrameLayout) rootView, contentLayout, emailInput, cardView, emailLayout, checkBox, progressBar, passwordInput, passwordLayout, footerLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always matches the failed lookup. If every view up to the password input exists but
        // passwordLayout does not, the message names R.id.passwordLayout.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
