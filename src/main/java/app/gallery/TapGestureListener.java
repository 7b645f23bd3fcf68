/*
 * Touch listener that sends every event on a view through a gesture detector and runs the given
 * callback on a single tap-up.
 */
package app.gallery;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final GestureDetectorCompat gestureDetector;
    private final Function0 onTapListener;

    public TapGestureListener(Context context, Function0 onClicked) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.onTapListener = onClicked;
        // The detector is created with this object as its listener, so the detector calls the
        // overridden onSingleTapUp.
        this.gestureDetector = new GestureDetectorCompat(context, this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.onTapListener.invoke();
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.gestureDetector.onTouchEvent(event);
        // Returning true consumes every touch, so the view's own click and long-click handling
        // never receives these events.
        return true;
    }
}
