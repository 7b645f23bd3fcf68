/*
 * TextView that takes its line height from its text appearance when the theme allows it, unless
 * the view's own attributes or style already set one. The constructor wraps the context in a theme
 * overlay, reads the text appearance id from the view's attributes, and applies that appearance's
 * line height. setTextAppearance repeats the line-height step when the appearance changes later.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calralia.drive.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import app.ui.theme.ThemeOverlays;

public class StyledTextView extends AppCompatTextView {
    /**
     * Reads a boolean theme attribute, which counts as true when the theme does not define it.
     */
    private static boolean isThemeEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay wraps the context before super runs, and getContext returns that wrapped
        // context afterwards, so the line-height lookups below read its theme.
        super(ThemeOverlays.wrapWithTheme(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyTextAppearanceFromAttrs(attrs, defStyleAttr, 0);
    }

    private void applyTextAppearanceFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isThemeEnabled(context)) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // A line height set on the view or its style wins, so the appearance's value is applied
        // only when none is set there.
        if (hasLineHeightOverride(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }
        int appearanceId = readTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
        if (appearanceId != -1) {
            applyLineHeight(theme, appearanceId);
        }
    }

    private static int readTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // -1 marks a missing text appearance, and applyTextAppearanceFromAttrs then skips applying
        // a line height.
        int value = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        attributes.recycle();
        return value;
    }

    private void applyLineHeight(Resources.Theme theme, int appearanceId) {
        TypedArray lineHeightAttrs = theme.obtainStyledAttributes(appearanceId, R.styleable.MaterialTextAppearance);
        // The platform android:lineHeight is tried before the library's lineHeight, and the first
        // non-negative size wins.
        int lineHeightPx = findFirstAttrValue(getContext(), lineHeightAttrs, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        lineHeightAttrs.recycle();
        if (lineHeightPx >= 0) {
            setLineHeight(lineHeightPx);
        }
    }

    private static boolean hasLineHeightOverride(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int explicitLineHeight = findFirstAttrValue(context, attributes, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        attributes.recycle();
        return explicitLineHeight != -1;
    }

    /**
     * Tries each attribute index in order and stops at the first that yields a size of 0 or more,
     * returning -1 when none is set. For example, if the first is absent and the second is 24px,
     * the result is 24.
     */
    private static int findFirstAttrValue(Context context, TypedArray attrs, int... attrResources) {
        int result = -1;
        for (int i = 0; i < attrResources.length && result < 0; i++) {
            result = MaterialResources.getDimensionPixelSize(context, attrs, attrResources[i], -1);
        }
        return result;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // This path has no explicit-line-height check, so an appearance that defines a line height
        // always sets it.
        if (isThemeEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
