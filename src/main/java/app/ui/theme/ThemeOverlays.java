/*
 * Wraps a view's Context with the theme overlay named by materialThemeOverlay, taken from the XML
 * attributes or the default style, and then applies any theme set directly in the attributes on
 * top. It returns the original Context when no overlay is set or when the Context is already a
 * ContextThemeWrapper using that overlay, which avoids stacking a second wrapper.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.calralia.drive.R;

public abstract class ThemeOverlays {
    private static final int[] overlayAttrs = new int[] {
            R.attr.materialThemeOverlay
    };
    private static final int[] themeAttrs = new int[]{
            /* theme and themeOverlay */ 16842752,
            R.attr.theme
    };

    private static int resolveThemeOverlay(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // The first entry of themeAttrs wins; R.attr.theme is used only when the first is unset,
        // and 0 means neither is set.
        int i = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        return i == 0 ? resourceId : i;
    }

    private static int resolveStyleAttr(Context context, AttributeSet attributeSet,
            int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static Context wrapWithTheme(Context context, AttributeSet attributeSet,
            int defStyleAttr, int defStyleRes) {
        int resolveStyleAttr = resolveStyleAttr(context, attributeSet, defStyleAttr, defStyleRes);
        boolean isWrapper = (context instanceof ContextThemeWrapper) &&
                ((ContextThemeWrapper) context).getThemeResId() == resolveStyleAttr;
        if (resolveStyleAttr == 0 || isWrapper) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, resolveStyleAttr);
        int resolveThemeOverlay = resolveThemeOverlay(context, attributeSet);
        if (resolveThemeOverlay != 0) {
            // Passing force=true lets the view's own theme override values that the overlay
            // already set.
            themedContext.getTheme().applyStyle(resolveThemeOverlay, true);
        }
        return themedContext;
    }
}
