/*
 * Static helpers for Android UI code: swapping fragments, converting between dp and pixels,
 * reading theme colours and night mode, wiring toolbar navigation, filtering obscured touches and
 * running work after layout. The methods keep no state of their own; each reads what it needs from
 * the view, context or system resources passed in. Each $default twin fills in the arguments whose
 * bit is set in mask, then calls the full method.
 */
package app.drive;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.color.MaterialColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.ComposeToolbarBinding;
import logging.AppLogger;
import drive.settings.DriveSettings;

public abstract class ContextUtils {
    public static final void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // TRANSIT_FRAGMENT_OPEN
        transaction.setTransition(4097);
        // Reordering is only enabled for back-stack transactions; a plain replace keeps the
        // default ordering.
        if (addToBackStack) {
            transaction.setReorderingAllowed(true);
            transaction.addToBackStack((String) null);
        }
        // Tagging with the simple class name, e.g. SettingsFragment, lets the fragment be found by
        // tag later.
        transaction.replace(containerId, fragment, Reflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName());
        // commit schedules the transaction instead of running it now, and throws
        // IllegalStateException once the activity has saved its state.
        transaction.commit();
    }

    /**
     * Bit 4 in mask means addToBackStack was omitted, and it then defaults to true.
     */
    public static void replaceFragment$default(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack, int mask, Object marker) {
        if ((mask & 4) != 0) {
            addToBackStack = true;
        }
        replaceFragment(activity, fragment, containerId, addToBackStack);
    }

    public static final void animateColorProperty(View view, String propertyName, int targetColor, int startColor, long duration) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        // Four keyframes (start, target, start, target) swing the colour back and forth over three
        // legs; the property name must match a view setter taking an int, e.g. backgroundColor.
        ObjectAnimator ofObject = ObjectAnimator.ofObject(view, propertyName, new ArgbEvaluator(), Integer.valueOf(startColor), Integer.valueOf(targetColor), Integer.valueOf(startColor), Integer.valueOf(targetColor));
        // The run takes four times duration, e.g. 250 gives 1000 ms.
        ofObject.setDuration(duration * 4);
        ofObject.start();
    }

    public static final void applyDarkModeSetting(String mode) {
        // With no mode given, the stored preference is read, defaulting to -1, which
        // AppCompatDelegate treats as follow-system; a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (mode == null) {
            mode = DriveSettings.INSTANCE.getString("com.calralia.drive.model.Settings.mDarkMode", "-1");
        }
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt(mode));
    }

    public static void applyDarkModeSetting$default(String mode, int mask, Object marker) {
        // Bit 1 in mask drops the mode so the stored preference is used.
        if ((mask & 1) != 0) {
            mode = null;
        }
        applyDarkModeSetting(mode);
    }

    public static final int dpToPx(float dp) {
        // Uses the system density and truncates, e.g. 10.5 dp at density 2.75 is 28.875, returned
        // as 28.
        return (int) (((float) Resources.getSystem().getDisplayMetrics().density) * dp);
    }

    public static final void runIfNotNull(ViewBinding binding, Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The binding is only tested, not passed to block, so block must capture what it uses.
        if (binding != null) {
            block.invoke();
        }
    }

    public static final int getAttrColor(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Throws IllegalArgumentException, with this string in the message, when the theme does
        // not set attr.
        return MaterialColors.getColor(context, attr, "Context.getAttrColor()");
    }

    public static final String getViewResourceName(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Throws Resources.NotFoundException when the view has no id or the id is not a known
        // resource.
        String resourceName = view.getContext().getResources().getResourceName(view.getId());
        Intrinsics.checkNotNullExpressionValue(resourceName, "getResourceName(...)");
        return resourceName;
    }

    public static final MenuItem findMenuItem(ComposeToolbarBinding binding, int itemId) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        return binding.includedToolbar.toolbar.getMenu().findItem(itemId);
    }

    public static final boolean isNightMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // night-mode bits of uiMode set to "night"
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public static final boolean isWindowTranslucent(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        // An attribute that does not resolve, or resolves to false (data 0), counts as not
        // translucent.
        if (context.getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, typedValue, true) && typedValue.data != 0) {
            return true;
        }
        return false;
    }

    public static final float pxToDp(int px) {
        // No rounding, e.g. 100 px at density 2.0 gives 50.0 dp.
        return ((float) px) / Resources.getSystem().getDisplayMetrics().density;
    }

    public static final Unit protectFromTapjacking(Window window) {
        Unit unit;
        View decorView;
        View rootView;
        // Returns null when the window, decor view or root view is missing, and Unit once the root
        // view drops touches arriving while another window covers it.
        if (window == null || (decorView = window.getDecorView()) == null || (rootView = decorView.getRootView()) == null) {
            unit = null;
        } else {
            rootView.setFilterTouchesWhenObscured(true);
            AppLogger.INSTANCE.log("" + rootView + " was secured against tap-jacking");
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public static final void setupToolbarNavigation(MaterialToolbar toolbar, Activity activity, int tintAttr, Function0 onNavigationClick) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // navigation icon drawable
        Drawable icon = ContextCompat.getDrawable(toolbar.getContext(), 2131231187);
        // Mutating gives this icon its own state, so the tint below does not spread to other
        // drawables from the same resource; a missing drawable leaves no icon.
        Drawable mutableIcon = icon != null ? icon.mutate() : null;
        toolbar.setNavigationIcon(mutableIcon);
        toolbar.setNavigationIconTint(getAttrColor(activity, tintAttr));
        toolbar.setNavigationOnClickListener(view -> handleNavigationClick(onNavigationClick, activity, view));
    }

    public static void setupToolbarNavigation$default(MaterialToolbar toolbar, Activity activity, int tintAttr, Function0 onNavigationClick, int mask, Object marker) {
        // Bit 2 defaults the tint to the app's toolbarNavigationTint attribute; bit 4 drops the
        // callback so clicks fall back to onBackPressed.
        if ((mask & 2) != 0) {
            tintAttr = com.calralia.drive.R.attr.toolbarNavigationTint;
        }
        if ((mask & 4) != 0) {
            onNavigationClick = null;
        }
        setupToolbarNavigation(toolbar, activity, tintAttr, onNavigationClick);
    }

    private static final void handleNavigationClick(Function0 onNavigationClick, Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // A supplied callback replaces the back action entirely.
        if (onNavigationClick != null) {
            onNavigationClick.invoke();
        } else {
            activity.onBackPressed();
        }
    }

    public static final int visibilityFromBoolean(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so false also removes the view from layout.
        return visible ? 0 : 8;
    }

    /** Runs block once the binding's root view has been laid out. */
    public static final void awaitLayout(ViewBinding binding, Function0<Unit> block) {
        // binding must be non-null; getRoot is called on it directly.
        View root = binding.getRoot();
        // A laid-out view with no pending layout request already has its bounds, so block runs at
        // once.
        if (root.isLaidOut() && !root.isLayoutRequested()) {
            block.invoke();
            return;
        }
        root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first makes block run once, on the next layout only.
                view.removeOnLayoutChangeListener(this);
                block.invoke();
            }
        });
    }

    /** View visibility for a flag: VISIBLE when true, GONE when false. */
    public static final int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /** Writes [message] to the app's log as a debug line. */
    public static final void logDebug(String message) {
        AppLogger.INSTANCE.debug(message);
    }
}
