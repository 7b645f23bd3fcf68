/*
 * Compound control that inflates a MaterialButton with a CircularProgressIndicator and styles them
 * from the ProgressButton attributes: text, enabled state, text color (also used for the
 * indicator) and background tint. setLoading shows the indicator and hides the label by making it
 * transparent, then restores the styled text colors. Enabled state and clicks are forwarded to the
 * inner button.
 */
package com.calralia.drive.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.R;

public final class ProgressButton extends CoordinatorLayout {

    /**
     * Captured in the constructor after the styled text color is applied, so setLoading(false)
     * restores that color rather than the layout's color.
     */
    private ColorStateList defaultTextColors;
    private final MaterialButton button;
    private final CircularProgressIndicator progressIndicator;


    public final void setText(int resId) {
        button.setText(resId);
    }

    public final void setText(String text) {

        button.setText(text);
    }

    public ProgressButton(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.progress_button, this);

        View findViewById = findViewById(R.id.progress_button_button);
        button = (MaterialButton)findViewById;

        View findViewById2 = findViewById(R.id.progress_button_indicator);
        progressIndicator = (CircularProgressIndicator)findViewById2;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);

        try {
            // Index 2 supplies the label. When it is absent, the text from the inflated layout is
            // kept.
            String string = typedArray.getString(2);
            if (string != null) {
                button.setText(string);
            }

            button.setEnabled(typedArray.getBoolean(1, true));
            // Index 3 colors both the label and the indicator. The indicator takes the list's
            // default color only.
            ColorStateList it = typedArray.getColorStateList(3);
            if (it != null) {
                button.setTextColor(it);
                progressIndicator.setIndicatorColor(it.getDefaultColor());
            }

            // Index 0 sets the button's background tint.
            ColorStateList it2 = typedArray.getColorStateList(0);
            if (it2 != null) {
                button.setBackgroundTintList(it2);
            }
            ColorStateList colorStateList = button.getTextColors();

            defaultTextColors = colorStateList;

        } finally {
            typedArray.recycle();
        }

        button.setVisibility(View.VISIBLE);
    }

    public final void setLoading(boolean loading) {
        // While loading, the label stays in place but is transparent, so the button keeps its size
        // and the indicator shows on its own.
        progressIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            int color = getContext().getColor(android.R.color.transparent);
            button.setTextColor(color);
        } else {
            button.setTextColor(defaultTextColors);
        }
    }

    public boolean isEnabled() {
        return button.isEnabled();
    }

    public void setEnabled(boolean value) {
        button.setEnabled(value);
    }

    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
