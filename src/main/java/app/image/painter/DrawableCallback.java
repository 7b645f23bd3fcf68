/*
 * Forwards a Drawable's redraw and scheduling requests to a DrawablePainter. An invalidation bumps
 * the painter's frame counter and refreshes its stored size. Scheduled runnables go through the
 * one main-thread Handler that DrawableUtils shares.
 */
package app.image.painter;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallback implements Drawable.Callback { 
    final DrawablePainter painter;

    DrawableCallback(DrawablePainter painter) {
        this.painter = painter;
    }

    @Override 
    public void invalidateDrawable(Drawable d) {
        Intrinsics.f(d, "d");
        DrawablePainter owner = painter;
        // Adds one on each invalidation, for example each animation frame, so the painter always
        // sees a new counter value.
        DrawablePainter.writeFrameCounter(owner, DrawablePainter.readFrameCounter(owner) + 1);
        DrawablePainter sizeOwner = painter;
        // The size is read again because a drawable may change its intrinsic size between
        // invalidations.
        DrawablePainter.writeSize(sizeOwner, DrawableUtils.getIntrinsicSize(sizeOwner.getDrawable()));
    }

    @Override 
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        Intrinsics.f(d, "d");
        Intrinsics.f(what, "what");
        DrawableUtils.getMainHandler().postAtTime(what, when);
    }

    @Override 
    public void unscheduleDrawable(Drawable d, Runnable what) {
        Intrinsics.f(d, "d");
        Intrinsics.f(what, "what");
        // Removes every pending post of this runnable from the shared Handler, whichever drawable
        // scheduled it.
        DrawableUtils.getMainHandler().removeCallbacks(what);
    }
}
