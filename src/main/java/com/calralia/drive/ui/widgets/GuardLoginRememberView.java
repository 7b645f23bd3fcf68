/*
 * Auto-complete text view that is used only as a drop-down picker. It takes no typed input and
 * hides the soft keyboard before opening its list.
 */
package com.calralia.drive.ui.widgets;

import app.deeplink.KeyboardUtilsKt;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class GuardLoginRememberView
        extends AppCompatAutoCompleteTextView {
    public GuardLoginRememberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // TYPE_NULL gives the field no editable text input, so the soft keyboard has nothing to
        // type into.
        setInputType(InputType.TYPE_NULL);
    }

    @Override // androidx.appcompat.widget.AppCompatAutoCompleteTextView, android.widget.AutoCompleteTextView
    public void showDropDown() {
        // The superclass drop-down is opened only from the callback passed to hideKeyboard.
        KeyboardUtilsKt.hideKeyboard(this, () -> super.showDropDown());
    }
}
