/*
 * Edit text that shows a clear icon in the end compound drawable slot while it holds text.
 * Optionally the icon shows only while the field is focused. Focus and text changes decide
 * visibility through setClearIconVisible, which also records the state in isClearVisible. A touch
 * inside the end padding then clears the text and notifies an optional listener. The visible flag
 * survives state saving through SavedState, which is used only when the icon was showing.
 */
package com.calralia.drive.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calralia.drive.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ClearableEditText
        extends AppCompatEditText
        implements TextWatcher {

    /**
     * Loaded once in initAttributes and reused each time the icon is shown.
     */
    private Drawable clearDrawable;
    private OnTextClearedListener onTextClearedListener;

    /**
     * When true, the icon is only shown while the field has focus.
     */
    private boolean clearOnFocusOnly;
    /**
     * Mirrors whether the clear drawable currently sits in the end slot. isTouchOnClearIcon and
     * onSaveInstanceState depend on it.
     */
    private boolean isClearVisible;

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Default in case initAttributes does not run; initAttributes overwrites it from attribute
        // index 0.
        clearOnFocusOnly = true;

        initAttributes(context, attrs, defStyleAttr);
    }

    public ClearableEditText(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int $mask,
            DefaultConstructorMarker $constructor_marker) {
        // Default-argument constructor: bit 2 of $mask replaces attrs with null, and bit 4
        // replaces the style with android.R.attr.editTextStyle.
        this(context, ($mask & 2) != 0 ? null : attrs, ($mask & 4) != 0 ? android.R.attr.editTextStyle : defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray attributes;

        attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText, defStyleAttr, 0);

        // Attribute index 1 overrides the icon, falling back to the default clear drawable.
        // Registering this view as the drawable's callback lets drawable invalidations redraw the
        // field.
        clearDrawable = attributes.hasValue(1) ? attributes.getDrawable(1) : ContextCompat.getDrawable(context, DEFAULT_CLEAR_ICON_RES);// <ic_clear_24dp>
        if (clearDrawable != null) {
            clearDrawable.setCallback(this);
        }

        clearOnFocusOnly = attributes.getBoolean(0, true);

        attributes.recycle();
    }

    /**
     * Returns false whenever the icon is hidden, so taps near the end edge are handled normally in
     * that case.
     */
    private boolean isTouchOnClearIcon(MotionEvent event) {
        if (!isClearVisible) {
            return false;
        }

        return (int)event.getX() >= (getWidth() - getCompoundPaddingEnd()); // the touch lies within the end padding, where the clear icon is drawn
    }

    private void setClearIconVisible(boolean visible) {
        final Drawable[] drawables;

        // The array holds start, top, end and bottom drawables. Only index 2 (end) is replaced, so
        // any start, top or bottom drawables are kept.
        drawables = getCompoundDrawablesRelative();


        if (visible) {
            // The WithIntrinsicBounds variant sets the clear drawable's bounds from its intrinsic
            // size, so the icon is drawn at its own dimensions.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    clearDrawable,
                    drawables[3]);
        } else {
            setCompoundDrawablesRelative(
                    drawables[0],
                    drawables[1],
                    null,
                    drawables[3]);
        }

        isClearVisible = visible;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable text) {
        // nothing to do here
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // nothing to do here
    }

    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Shows the icon only when the field has text and either focus is not required or the
        // field just gained focus. With clearOnFocusOnly true, losing focus hides the icon even if
        // text remains.
        setClearIconVisible((!clearOnFocusOnly || focused) && !TextUtils.isEmpty(getText()));
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override // androidx.appcompat.widget.AppCompatEditText, android.view.View
    public void onRestoreInstanceState(Parcelable state) {
        // onSaveInstanceState returns the plain superclass state when the icon was hidden, so such
        // a state is passed through unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);

        } else {
            final SavedState savedState = (SavedState)state;

            super.onRestoreInstanceState(savedState.getSuperState());
            setClearIconVisible(savedState.getClearVisible());
            isClearVisible = savedState.getClearVisible();
        }
    }

    @Override // androidx.appcompat.widget.AppCompatEditText, android.view.View
    public Parcelable onSaveInstanceState() {
        final Parcelable superState;

        superState = super.onSaveInstanceState();

        // Wraps the state only when the icon is visible. A restore without SavedState therefore
        // leaves the icon hidden.
        if (isClearVisible) {
            return new SavedState(superState, true);
        } else {
            return superState;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // With clearOnFocusOnly set and no focus, text changes leave the icon as it is.
        // onFocusChanged sets it on the next focus change.
        if (!clearOnFocusOnly || hasFocus()) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the icon empties the field and hides the icon. The event's action is changed to
        // ACTION_CANCEL, the listener is notified, and false is returned without passing the event
        // to the superclass.
        if (isTouchOnClearIcon(event)) {
            setText(null);
            event.setAction(MotionEvent.ACTION_CANCEL);
            setClearIconVisible(false);

            if (onTextClearedListener != null) {
                onTextClearedListener.onTextCleared();
            }

            return false;

        } else {
            return super.onTouchEvent(event);
        }
    }

    public final void setOnTextClearedListener(OnTextClearedListener listener) {
        onTextClearedListener = listener;
    }

    /**
     * Adds the clear-icon flag to the superclass state. The Parcel constructor must read the
     * superclass data first and then one byte, matching writeToParcel.
     */
    protected static final class SavedState
            extends BaseSavedState {

        private final boolean clearVisible;

        public SavedState(Parcelable superState, boolean clearVisible) {
            super(superState);
            this.clearVisible = clearVisible;
        }

        private SavedState(Parcel in) {
            super(in);
            this.clearVisible = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public final boolean getClearVisible() {
            return clearVisible;
        }

        @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(clearVisible ? (byte)1 : (byte)0);
        }
    }

    public static interface OnTextClearedListener {

        void onTextCleared();
    }

    public static final Companion Companion = new Companion(null);

    private static final int DEFAULT_CLEAR_ICON_RES = R.drawable.ic_clear_24dp;

    public static final int DEFAULT_PADDING = 8;

    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }

}
