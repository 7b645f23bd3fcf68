/*
 * Binds a login form layout rooted at a ScrollView. It holds email and password fields with their
 * layouts, four buttons including an app ProgressButton, a toolbar, dividers, a logo, a status
 * text, guidelines, and an included footer wrapped as ViewerOverlayBinding. inflate creates the
 * layout detached, optionally attaches it, and delegates to bind. bind null-checks required views
 * in ascending id order and aborts on the first absent one. Five optional views (barrier,
 * guideMiddle, guideEnd, viewSpacer, dividerFooter) are stored as null when the layout lacks them.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.ui.widgets.ProgressButton;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText inputPassword;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputLayout layoutEmail;

    @NonNull
    public final TextInputLayout layoutPassword;

    /**
     * May be null. bind stores whatever its lookup returned without checking, so callers must test
     * it before use.
     */
    @Nullable
    public final Barrier barrier;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonNext;

    @NonNull
    public final MaterialButton buttonHelp;

    @NonNull
    public final ProgressButton buttonProgress;

    /**
     * Optional like barrier; null whenever the layout holds no view under its id.
     */
    @Nullable
    public final View viewSpacer;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Not found by lookup: it is the root cast to ScrollView, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ScrollView scrollContent;

    /**
     * Holds the ViewerOverlayBinding built from the included footer view, not the raw View.
     */
    @NonNull
    public final ViewerOverlayBinding includeFooter;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Optional and looked up last in bind; null when absent.
     */
    @Nullable
    public final View dividerFooter;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final Guideline guideStart;

    /**
     * guideMiddle and guideEnd are optional, while guideStart is required and null-checked.
     */
    @Nullable
    public final Guideline guideMiddle;

    @Nullable
    public final Guideline guideEnd;

    /**
     * Twenty-three parameters with repeated types: two TextInputEditTexts, two TextInputLayouts,
     * three MaterialButtons, four Views and three Guidelines. The positional call in bind must
     * keep this order, or the compiler cannot catch a swap. Nullable and non-null parameters of
     * the same type are interleaved here, so a swap could also put a possibly-null view into a
     * field marked non-null.
     */
    private LoginFormBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText inputPassword,
            @NonNull TextInputEditText inputEmail,
            @NonNull TextInputLayout layoutEmail,
            @NonNull TextInputLayout layoutPassword,
            @Nullable Barrier barrier,
            @NonNull MaterialButton buttonCancel,
            @NonNull MaterialButton buttonNext,
            @NonNull MaterialButton buttonHelp,
            @NonNull ProgressButton buttonProgress,
            @Nullable View viewSpacer,
            @NonNull ConstraintLayout layoutContent,
            @NonNull ScrollView scrollContent,
            @NonNull ViewerOverlayBinding includeFooter,
            @NonNull MaterialToolbar toolbar,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @Nullable View dividerFooter,
            @NonNull ImageView imageLogo,
            @NonNull TextView textStatus,
            @NonNull Guideline guideStart,
            @Nullable Guideline guideMiddle,
            @Nullable Guideline guideEnd) {
        this.rootView = rootView;
        this.inputPassword = inputPassword;
        this.inputEmail = inputEmail;
        this.layoutEmail = layoutEmail;
        this.layoutPassword = layoutPassword;
        this.barrier = barrier;
        this.buttonCancel = buttonCancel;
        this.buttonNext = buttonNext;
        this.buttonHelp = buttonHelp;
        this.buttonProgress = buttonProgress;
        this.viewSpacer = viewSpacer;
        this.layoutContent = layoutContent;
        this.scrollContent = scrollContent;
        this.includeFooter = includeFooter;
        this.toolbar = toolbar;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerFooter = dividerFooter;
        this.imageLogo = imageLogo;
        this.textStatus = textStatus;
        this.guideStart = guideStart;
        this.guideMiddle = guideMiddle;
        this.guideEnd = guideEnd;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used for layout params. A true attachToParent requires a
        // non-null parent for the addView call.
        View root = inflater.inflate(2131558496, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // The barrier lookup assigns id but is never checked. id is overwritten on the next
        // lookup, so a missing barrier can never be what the error message names.
        int id = 2131362313;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);

        id = 2131362314;
        MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
        if (buttonNext != null) {

            id = 2131362315;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop != null) {

                id = 2131362316;
                Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
                if (guideStart != null) {

                    // These optional lookups pass literal ids and leave id untouched. A missing
                    // middle or end guide is stored as null and never triggers the failure path.
                    Guideline guideMiddle = ViewBindings.findChildViewById(rootView, 2131362317);
                    Guideline guideEnd = ViewBindings.findChildViewById(rootView, 2131362318);

                    id = 2131362319;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                    if (dividerBottom != null) {

                        id = 2131362320;
                        View footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            // The included footer is wrapped immediately. If that nested bind
                            // throws, the remaining lookups do not run.
                            ViewerOverlayBinding footerBinding = ViewerOverlayBinding.bind(footerView);
                            
                            id = 2131362321;
                            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
                            if (buttonCancel != null) {

                                id = 2131362322;
                                ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
                                if (imageLogo != null) {

                                    id = 2131362323;
                                    TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
                                    if (inputEmail != null) {

                                        id = 2131362324;
                                        TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutEmail != null) {

                                            // Optional spacer, fetched with a literal id between
                                            // the required email layout and help button checks;
                                            // null is kept as-is.
                                            View viewSpacer = ViewBindings.findChildViewById(rootView, 2131362325);

                                            id = 2131362326;
                                            MaterialButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
                                            if (buttonHelp != null) {

                                                id = 2131362327;
                                                ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutContent != null) {

                                                    // The root is cast here, before the progress button,
                                                    // status text, toolbar and password checks. A
                                                    // non-ScrollView root therefore throws
                                                    // ClassCastException at this point.
                                                    ScrollView scrollContent = (ScrollView) rootView;

                                                    id = 2131362329;
                                                    ProgressButton buttonProgress = ViewBindings.findChildViewById(rootView, id);
                                                    if (buttonProgress != null) {

                                                        id = 2131362330;
                                                        TextView textStatus = ViewBindings.findChildViewById(rootView, id);
                                                        if (textStatus != null) {

                                                            id = 2131362331;
                                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar != null) {

                                                                id = 2131362332;
                                                                TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
                                                                if (inputPassword != null) {

                                                                    id = 2131362333;
                                                                    TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutPassword != null) {

                                                                        // The final lookup is optional. Once layoutPassword
                                                                        // is found, the holder is always returned, whether
                                                                        // or not dividerFooter exists.
                                                                        View dividerFooter = ViewBindings.findChildViewById(rootView, 2131362334);

                                                                        return new LoginFormBinding((ScrollView) rootView,
                                                                                inputPassword, inputEmail, layoutEmail, layoutPassword,
                                                                                barrier, buttonCancel, buttonNext, buttonHelp,
                                                                                buttonProgress, viewSpacer, layoutContent, scrollContent,
                                                                                footerBinding, toolbar, dividerTop, dividerBottom,
                                                                                dividerFooter, imageLogo, textStatus, guideStart,
                                                                                guideMiddle, guideEnd);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The shared failure path for the required checks. For example, if everything up to the
        // status text is present but the toolbar is missing, id is 2131362331 here and that view's
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
