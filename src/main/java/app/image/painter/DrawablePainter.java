/*
 * Adapts an Android Drawable to a Compose Painter whose frame counter and size live in snapshot
 * state. DrawableCallback raises the counter and refreshes the size on each invalidation, m()
 * reads the counter while drawing, and k() reports the stored size. d() attaches the lazily built
 * callback, shows the drawable and starts it if it is Animatable. c() stops, hides and detaches
 * it, and b() does the same as c(). Alpha, color filter and layout direction calls are passed
 * straight to the drawable.
 */
package app.image.painter;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DrawablePainter extends Painter implements RememberObserver {
    private final Drawable drawable;
    /**
     * DrawableCallback adds one per invalidation; a change in the value matters, not its size, so
     * wrapping past Integer.MAX_VALUE still yields a different value.
     */
    private final MutableIntState frameCounter$delegate;
    private final MutableState sizeState$delegate;
    /**
     * Built on the first getCallback() call and then reused, so every d() attaches the same
     * DrawableCallback instance.
     */
    private final Lazy callback$delegate;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.f(drawable, "drawable");
        this.drawable = drawable;
        frameCounter$delegate = SnapshotIntStateKt.a(0);
        sizeState$delegate = SnapshotStateKt.i(Size.c(DrawableUtils.getIntrinsicSize(drawable)), null, 2, null);
        final class DrawableCallbackFactory extends Lambda implements Function0 {
            DrawableCallbackFactory() {
                super(0);
            }

            @Override
            public final DrawableCallback e() {
                return new DrawableCallback(DrawablePainter.this);
            }
        }
        callback$delegate = LazyKt.b(new DrawableCallbackFactory());
        // A 48x24 drawable gets bounds (0,0,48,24) here; a drawable with a negative intrinsic
        // width or height keeps its bounds until m() sets them.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Static bridges that give DrawableCallback access to the painter's private state accessors.
     */
    public static final int readFrameCounter(DrawablePainter painter) {
        return painter.getFrameCounter();
    }

    public static final void writeFrameCounter(DrawablePainter painter, int value) {
        painter.setFrameCounter(value);
    }

    public static final void writeSize(DrawablePainter painter, long size) {
        painter.setSize(size);
    }

    private final Drawable.Callback getCallback() {
        return (Drawable.Callback) callback$delegate.getValue();
    }

    private final int getFrameCounter() {
        return frameCounter$delegate.d();
    }

    private final long getSize() {
        return ((Size) sizeState$delegate.getValue()).m();
    }

    private final void setFrameCounter(int value) {
        frameCounter$delegate.j(value);
    }

    private final void setSize(long size) {
        sizeState$delegate.setValue(Size.c(size));
    }

    @Override
    public void b() {
        c();
    }

    @Override
    public void c() {
        Drawable drawable = this.drawable;
        // Animation stops before the drawable is hidden; clearing the callback afterwards means
        // later invalidations no longer change this painter's state.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        this.drawable.setVisible(false, false);
        this.drawable.setCallback(null);
    }

    @Override
    public void d() {
        // The callback is attached first so any invalidation raised by setVisible or start()
        // reaches the painter.
        this.drawable.setCallback(getCallback());
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    protected boolean a(float alpha) {
        // Painter alpha is scaled to the 0..255 range of Drawable.setAlpha, so 0.5 becomes 127.5
        // before it is passed to MathKt.d.
        this.drawable.setAlpha(RangesKt.k(MathKt.d(alpha * 255), 0, 255));
        return true;
    }

    @Override
    protected boolean e(ColorFilter colorFilter) {
        Drawable drawable = this.drawable;
        // A null filter is passed on as null, which clears any filter on the drawable.
        drawable.setColorFilter(colorFilter != null ? AndroidColorFilter_androidKt.b(colorFilter) : null);
        return true;
    }

    @Override
    protected boolean f(LayoutDirection layoutDirection) {
        int i2;
        Intrinsics.f(layoutDirection, "layoutDirection");
        Drawable drawable = this.drawable;
        // Ltr maps to 0 and Rtl to 1, the platform's layout direction codes; the result of
        // setLayoutDirection is returned as is.
        switch (layoutDirection) {
            case Ltr:
                i2 = 0;
                break;
            case Rtl:
                i2 = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return drawable.setLayoutDirection(i2);
    }



    @Override
    public long k() {
        // Returns the intrinsic size from construction or from the latest invalidation, not the
        // area drawn into.
        return getSize();
    }

    @Override
    protected void m(DrawScope drawScope) {
        Intrinsics.f(drawScope, "<this>");
        Canvas canvas = drawScope.P0().d();
        // Read so that drawing is redone whenever the frame counter changes.
        getFrameCounter();
        // Bounds come from drawScope.b() on every draw and override the intrinsic bounds set in
        // the constructor.
        this.drawable.setBounds(0, 0, MathKt.d(Size.i(drawScope.b())), MathKt.d(Size.g(drawScope.b())));
        try {
            canvas.k();
            this.drawable.draw(AndroidCanvas_androidKt.d(canvas));
        } finally {
            // Runs in finally so canvas.x() always pairs with canvas.k(), even if draw throws.
            canvas.x();
        }
    }

    /**
     * DrawableCallback also reads this when it refreshes the size.
     */
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
