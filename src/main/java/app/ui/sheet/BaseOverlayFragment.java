/*
 * Base fragment for full-screen overlay screens that share one activity-scoped view model. That
 * view model's validation state holds banner, dialog, field-error and banner-height data, so the
 * data outlives this fragment's view. setupLayout fades in the background, shows the toolbar and
 * banner, and keeps a guideline below the banner in step with its height through a global-layout
 * listener. showDialog skips showing while the dialog recorded in that state is still tracked
 * here, and onDestroy dismisses every dialog still tracked.
 */
package app.ui.sheet;

import app.banner.BannerUtils;
import app.banner.Message;
import app.banner.MessageType;
import app.deeplink.KeyboardUtilsKt;
import app.drive.ContextUtils;
import app.drive.HandlerUtils;
import app.drive.InputFieldUtils;
import app.fileversions.AppStartViewModel;
import app.fileversions.DialogData;
import app.fileversions.StartData;
import app.ui.binding.ViewerOverlayBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseOverlayFragment extends BindingFragment {
    /**
     * Input layouts whose errors the view model clears in onDestroy. Subclasses set them through
     * setFormInputs, and the list may be null.
     */
    private List formInputs;
    /**
     * Uses the hosting activity's ViewModelStore, extras and factory, so overlay fragments in the
     * same activity share one AppStartViewModel and its state survives replacing the fragment.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppStartViewModel.class), new Function0() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0() {
        @Override
        public final CreationExtras invoke() {
            // No extras producer is supplied, so the activity's extras are used.
            Function0 extrasProducer = null;
            CreationExtras creationExtras;
            if (extrasProducer != null) {
                creationExtras = (CreationExtras) extrasProducer.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            creationExtras = requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            return creationExtras;
        }
    }, new Function0() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    });
    /**
     * Open dialogs keyed by the error hash of their DialogData. Removing with a null key, which
     * happens when no dialog data is recorded, leaves the map unchanged.
     */
    private final Map activeDialogs = new LinkedHashMap();
    /**
     * The listener added by observeGuideline and the observer it was added to, kept so
     * removeBannerLayoutListener can detach it. Both are null while no listener is registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener bannerLayoutListener;
    private ViewTreeObserver bannerTreeObserver;

    public BaseOverlayFragment() {
    }

    private static final void performClickAction(Function0 onClick, View view) {
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        onClick.invoke();
    }

    /**
     * The recorded dialog is cleared before the positive action runs, so an action that calls
     * showDialog again is not blocked by the old entry.
     */
    private static final void onPositiveButtonClicked(BaseOverlayFragment baseOverlayFragment, DialogData dialogData, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(baseOverlayFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogData, "$dialogData");
        baseOverlayFragment.dismissCurrentDialog();
        Function0 positiveAction = dialogData.getPositiveAction();
        if (positiveAction != null) {
            positiveAction.invoke();
        }
    }

    /**
     * Clears the dialog state, hides the keyboard and sends a back press to the activity, which
     * leaves the overlay.
     */
    private static final void onNegativeButtonClicked(BaseOverlayFragment baseOverlayFragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(baseOverlayFragment, "this$0");
        baseOverlayFragment.dismissCurrentDialog();
        KeyboardUtilsKt.hideKeyboard(baseOverlayFragment, null);
        baseOverlayFragment.requireActivity().onBackPressed();
    }

    /**
     * Static bridges that let the layout callback reach the private guideline helpers.
     */
    public static final void applyGuidelinePosition(BaseOverlayFragment baseOverlayFragment, Guideline guideline) {
        baseOverlayFragment.computeGuidelinePosition(guideline);
    }

    public static final boolean shouldUpdateGuideline(BaseOverlayFragment baseOverlayFragment) {
        return baseOverlayFragment.needsGuidelineUpdate();
    }

    /**
     * Runs on each global layout while the listener is attached, and does nothing when the
     * fragment binding is null. While no non-zero default height is recorded, each pass stores the
     * banner's measured height as both the default and the current height. Once a default is
     * recorded, a pass whose measured height differs from the stored current height saves the new
     * height and moves the guideline.
     */
    private static final void onBannerLayout(BaseOverlayFragment baseOverlayFragment, Guideline guideline) {
        Intrinsics.checkNotNullParameter(baseOverlayFragment, "this$0");
        Intrinsics.checkNotNullParameter(guideline, "$contentSeparator");
        ContextUtils.runIfNotNull(baseOverlayFragment.getBinding(), new Function0() {
            @Override
            public final Unit invoke() {
                ViewerOverlayBinding bannerBinding = baseOverlayFragment.getBannerBinding();
                View view;
                if (bannerBinding != null) {
                    view = bannerBinding.contentLayout;
                } else {
                    view = null;
                }
                if (view != null) {
                    // A recorded default of 0 counts as unset, so a banner measured before it had
                    // any height gets its default taken again on the next pass.
                    if (baseOverlayFragment.getViewModel().getValidationState().getBannerDefaultHeight() != null) {
                        Integer bannerDefaultHeight = baseOverlayFragment.getViewModel().getValidationState().getBannerDefaultHeight();
                        if (bannerDefaultHeight == null || bannerDefaultHeight.intValue() != 0) {
                            if (shouldUpdateGuideline(baseOverlayFragment)) {
                                baseOverlayFragment.getViewModel().getValidationState().setBannerCurrentHeight(view.getHeight());
                                applyGuidelinePosition(baseOverlayFragment, guideline);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    baseOverlayFragment.getViewModel().getValidationState().setBannerDefaultHeight(view.getHeight());
                    baseOverlayFragment.getViewModel().getValidationState().setBannerCurrentHeight(view.getHeight());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * With a zero duration the background is set straight to the first attribute colour. Otherwise
     * a TransitionDrawable cross-fades from the second attribute colour to the first over i
     * milliseconds. setupLayout passes its long duration cast to int.
     */
    private final void applyBackground(ConstraintLayout constraintLayout, int i) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        int attrColor = ContextUtils.getAttrColor(context, 2130968907);
        if (i == 0) {
            constraintLayout.setBackground(new ColorDrawable(attrColor));
        } else {
            ColorDrawable[] colorDrawableArr = new ColorDrawable[2];
            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            colorDrawableArr[0] = new ColorDrawable(ContextUtils.getAttrColor(context2, 2130968940));
            colorDrawableArr[1] = new ColorDrawable(attrColor);
            TransitionDrawable transitionDrawable = new TransitionDrawable(colorDrawableArr);
            constraintLayout.setBackground(transitionDrawable);
            transitionDrawable.startTransition(i);
        }
    }

    /**
     * Hides the banner and drops its stored data, so the state no longer holds a banner to show.
     */
    private final void clearBanner() {
        BannerUtils.setBannerVisible(getBannerBinding(), false);
        getViewModel().getValidationState().setBannerData(null);
    }

    /**
     * Places the guideline 128dp from the top plus however far the banner has grown past its
     * default height, and never less than 128dp. Example at a density where 128dp is 336px:
     * current 300 and default 200 give 436. A banner that shrank to 150 gives 286, which is raised
     * to 336. With no heights recorded both count as 0, which gives 336.
     */
    private final void computeGuidelinePosition(Guideline guideline) {
        int constraintPadding = ContextUtils.dpToPx(128.0f);
        Integer bannerCurrentHeight = getViewModel().getValidationState().getBannerCurrentHeight();
        int intValue = bannerCurrentHeight != null ? bannerCurrentHeight.intValue() : 0;
        Integer bannerDefaultHeight = getViewModel().getValidationState().getBannerDefaultHeight();
        int intValue2 = intValue - (bannerDefaultHeight != null ? bannerDefaultHeight.intValue() : 0) + constraintPadding;
        if (intValue2 < constraintPadding) {
            intValue2 = constraintPadding;
        }
        guideline.setGuidelineBegin(intValue2);
    }

    /**
     * Forgets the dialog recorded in the state by removing its entry by error hash and clearing
     * the state. The AlertDialog itself is not dismissed here, because the button handlers call
     * this while a standard button click closes the dialog.
     */
    private final void dismissCurrentDialog() {
        Map map = activeDialogs;
        DialogData dialogData = getViewModel().getValidationState().getDialogData();
        Integer valueOf = dialogData != null ? Integer.valueOf(dialogData.getErrorHash()) : null;
        TypeIntrinsics.asMutableMap(map).remove(valueOf);
        getViewModel().getValidationState().setDialogData(null);
    }

    private void removeBannerLayoutListener() {
        // Returns at once when nothing is registered, so observeGuideline and onDestroy can both
        // call it.
        if (bannerLayoutListener == null) {
            return;
        }
        ViewTreeObserver observer = bannerTreeObserver;
        if (observer == null || !observer.isAlive()) {
            // Once the view was attached, the listener moved to its window's observer, which the
            // window's decor view still gives after the view is detached.
            observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
        }
        // A dead ViewTreeObserver throws IllegalStateException on removal, so removal is tried
        // only on a live one.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(bannerLayoutListener);
        }
        bannerLayoutListener = null;
        bannerTreeObserver = null;
    }

    /**
     * Any earlier listener is dropped first, so repeated setupLayout calls leave at most one
     * attached. The guideline is then positioned from the stored heights at once, and the listener
     * watches the banner's observer for later changes. Without a banner binding or content view,
     * the guideline is positioned once and not tracked.
     */
    private final void observeGuideline(Guideline guideline) {
        ViewTreeObserver viewTreeObserver;
        removeBannerLayoutListener();
        computeGuidelinePosition(guideline);
        ViewerOverlayBinding bannerBinding = getBannerBinding();
        if (bannerBinding == null) {
            return;
        }
        View contentLayout = bannerBinding.contentLayout;
        if (contentLayout == null || (viewTreeObserver = contentLayout.getViewTreeObserver()) == null) {
            return;
        }
        bannerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                onBannerLayout(BaseOverlayFragment.this, guideline);
            }
        };
        bannerTreeObserver = viewTreeObserver;
        viewTreeObserver.addOnGlobalLayoutListener(bannerLayoutListener);
    }

    /**
     * True only when the banner view exists, both heights are recorded, and the view's measured
     * height differs from the stored current height. For example, stored 200 and measured 260
     * gives true, while stored 200 and measured 200 gives false.
     */
    private final boolean needsGuidelineUpdate() {
        View contentLayout;
        ViewerOverlayBinding bannerBinding = getBannerBinding();
        if (bannerBinding != null) {
            contentLayout = bannerBinding.contentLayout;
        } else {
            contentLayout = null;
        }
        if (contentLayout == null || getViewModel().getValidationState().getBannerDefaultHeight() == null || getViewModel().getValidationState().getBannerCurrentHeight() == null) {
            return false;
        }
        Integer bannerCurrentHeight = getViewModel().getValidationState().getBannerCurrentHeight();
        int height = contentLayout.getHeight();
        if (bannerCurrentHeight == null || bannerCurrentHeight.intValue() != height) {
            return true;
        }
        return false;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The toolbar and banner are shown, and the image is
     * removed from layout.
     */
    private final void showToolbarAndHideImage(MaterialToolbar materialToolbar, ImageView imageView) {
        materialToolbar.setVisibility(0);
        showBannerView();
        imageView.setVisibility(8);
    }

    /**
     * Returns the subclass's banner binding, or null when no banner is bound. observeGuideline,
     * needsGuidelineUpdate and showBannerView then skip their banner work.
     */
    public abstract ViewerOverlayBinding getBannerBinding();

    public final List getFormInputs() {
        return this.formInputs;
    }

    public final AppStartViewModel getViewModel() {
        return (AppStartViewModel) viewModel.getValue();
    }

    /**
     * Detaches the layout listener, has the view model clear errors for the stored inputs, and
     * dismisses every dialog still tracked in activeDialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeBannerLayoutListener();
        getViewModel().clearLayoutErrors(formInputs);
        for (Map.Entry entry : (Set<Map.Entry>) activeDialogs.entrySet()) {
            ((AlertDialog) entry.getValue()).dismiss();
        }
    }

    /**
     * Hides the banner, clears each given layout's error text, and forgets which fields were
     * invalid. A null list still clears the banner and the stored fields.
     */
    public final void clearErrors(List list) {
        clearBanner();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((TextInputLayout) it.next()).setError(null);
            }
        }
        getViewModel().getValidationState().setErrorInputFields(null);
    }

    /**
     * Each overlay view is set to GONE before the field takes focus. Focus is requested before
     * showKeyboard, so the keyboard opens for that field.
     */
    public final void focusInput(List list, TextInputEditText textInputEditText) {
        Intrinsics.checkNotNullParameter(list, "overlays");
        Intrinsics.checkNotNullParameter(textInputEditText, "inputField");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(8);
        }
        textInputEditText.requestFocus();
        KeyboardUtilsKt.showKeyboard(textInputEditText);
    }

    /**
     * Makes the view visible and routes its clicks to the given action, replacing any earlier
     * click listener on it.
     */
    public final void setClickableView(View view, Function0 function0) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        view.setVisibility(0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                performClickAction(function0, clickedView);
            }
        });
    }

    public final void setFormInputs(List list) {
        formInputs = list;
    }

    /**
     * Marks the state as full screen, starts a background fade lasting j milliseconds, shows the
     * toolbar and banner, and hides the image. A given guideline is tracked as well. The optional
     * callback is posted on the main thread 50ms after the fade's length, so j = 300 runs it at
     * 350ms.
     */
    public final void setupLayout(long j, ConstraintLayout constraintLayout, ImageView imageView, MaterialToolbar materialToolbar, Guideline guideline, Function0 function0) {
        Intrinsics.checkNotNullParameter(constraintLayout, "container");
        Intrinsics.checkNotNullParameter(imageView, "image");
        Intrinsics.checkNotNullParameter(materialToolbar, "toolbar");
        getViewModel().getValidationState().setFullScreen(true);
        applyBackground(constraintLayout, (int) j);
        showToolbarAndHideImage(materialToolbar, imageView);
        if (guideline != null) {
            observeGuideline(guideline);
        }
        long delay = j + 50;
        if (function0 != null) {
            HandlerUtils.postDelayedMain(delay, function0);
        }
    }

    /**
     * Binds the message into the banner and stores it in the state. showError uses this path with
     * an ERROR message.
     */
    public final void showBanner(Message message) {
        Intrinsics.checkNotNullParameter(message, "bannerData");
        ViewerOverlayBinding bannerBinding = getBannerBinding();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        BannerUtils.bindBanner(bannerBinding, context, message);
        getViewModel().getValidationState().setBannerData(message);
    }

    public final void showBannerView() {
        ViewerOverlayBinding bannerBinding = getBannerBinding();
        if (bannerBinding != null) {
            bannerBinding.contentLayout.setVisibility(0);
        }
    }

    /**
     * Returns without showing while the dialog recorded in the state is still tracked in
     * activeDialogs, so a second request waits until a button clears the first. Otherwise it
     * records the new dialog and shows it with only the buttons whose text is set. The dialog
     * cannot be cancelled by back press or by touching outside it, so only its buttons close it.
     * Finally it is tracked by its error hash.
     */
    public final void showDialog(DialogData dialogData) {
        final BaseOverlayFragment fragment = this;
        final DialogData dialogData2 = dialogData;
        Intrinsics.checkNotNullParameter(dialogData2, "dialogData");
        Map map = activeDialogs;
        DialogData dialogData3 = getViewModel().getValidationState().getDialogData();
        Integer valueOf = dialogData3 != null ? Integer.valueOf(dialogData3.getErrorHash()) : null;
        if (map.containsKey(valueOf)) {
            return;
        }
        getViewModel().getValidationState().setDialogData(dialogData2);
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        alertDialogBuilder.setTitle(dialogData.getTitle());
        alertDialogBuilder.setMessage(dialogData.getMessage());
        if (dialogData2.getPositiveText() != null) {
            alertDialogBuilder.setPositiveButton(dialogData2.getPositiveText(), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onPositiveButtonClicked(fragment, dialogData2, dialogInterface, i);
                }
            });
        }
        if (dialogData2.getNegativeText() != null) {
            alertDialogBuilder.setNegativeButton(dialogData2.getNegativeText(), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    onNegativeButtonClicked(fragment, dialogInterface, i);
                }
            });
        }
        AlertDialog create = alertDialogBuilder.show();
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        Map updatedMap = this.activeDialogs;
        Integer errorHash = dialogData.getErrorHash();
        Intrinsics.checkNotNull(create);
        updatedMap.put(errorHash, create);
        // -1 is DialogInterface.BUTTON_POSITIVE. Its colour is set here because the dialog's
        // buttons exist only once show() has built the dialog.
        TextView positiveButton = create.getButton(-1);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        positiveButton.setTextColor(ContextUtils.getAttrColor(context, 2130968940));
    }

    /**
     * Shows the text as an error banner and marks each given layout invalid. It stores the
     * layouts' resource names, in list order, in the state rather than the views. A null list
     * stores null.
     */
    public final void showError(List list, String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        showBanner(new Message(MessageType.ERROR, str));
        StartData validationState = getViewModel().getValidationState();
        ArrayList listOfViewNames;
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object textInputLayout : list) {
                InputFieldUtils.markInvalid((TextInputLayout) textInputLayout);
                arrayList.add(ContextUtils.getViewResourceName((TextInputLayout) textInputLayout));
            }
            listOfViewNames = arrayList;
        } else {
            listOfViewNames = null;
        }
        validationState.setErrorInputFields(listOfViewNames);
    }

    /**
     * Swaps the given fragment into the activity's container, then flags in the state that a
     * full-screen error is showing.
     */
    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ContextUtils.replaceFragment$default(activity, fragment, R.id.container, false, 4, null);
        getViewModel().getValidationState().setShowingFullscreenError(true);
    }
}
