/*
 * Compound control that inflates a layout holding a MaterialButton and a
 * CircularProgressIndicator. Enabled state and click listeners are forwarded to the inner button,
 * and setProgress switches the indicator into determinate mode before applying a value.
 */
package com.calralia.drive.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calralia.drive.R;

public final class CancelProgressButton extends CoordinatorLayout {

    private final MaterialButton button;
    private final CircularProgressIndicator progressIndicator;

    public CancelProgressButton(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout to this view, which is why the
        // findViewById calls below find the children.
        View.inflate(context, R.layout.cancel_progress_button, this);

        View findViewById = findViewById(R.id.button);
        button = (MaterialButton)findViewById;

        View findViewById2 = findViewById(R.id.progress_indicator);
        progressIndicator = (CircularProgressIndicator)findViewById2;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);

        try {
            // Reads index 1 of the ProgressButton styleable as the initial enabled state,
            // defaulting to true. The finally block recycles the TypedArray even if reading
            // throws.
            button.setEnabled(typedArray.getBoolean(1, true));

        } finally {
            typedArray.recycle();
        }

    }

    @Override
    public boolean isEnabled() {
        return button.isEnabled();
    }

    @Override
    public void setEnabled(boolean value) {
        button.setEnabled(value);
    }

    public final void setIndeterminateProgress(boolean indeterminate) {
        progressIndicator.setIndeterminate(indeterminate);
    }

    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * Turns indeterminate mode off first, otherwise the indicator keeps spinning and the value is
     * not shown.
     */
    public final void setProgress(int progress) {
        setIndeterminateProgress(false);
        progressIndicator.setProgress(progress);
    }
}
