/*
 * Shared helpers for DrawablePainter: the intrinsic size of a drawable as a long, and one
 * main-thread Handler that MainHandlerProvider builds lazily and every caller reuses.
 */
package app.image.painter;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableUtils {
    /**
     * LazyThreadSafetyMode.NONE takes no lock while the Handler is first built.
     */
    private static final Lazy mainHandlerLazy = LazyKt.a(LazyThreadSafetyMode.NONE, MainHandlerProvider.INSTANCE);

    public static final long getIntrinsicSize(Drawable drawable) {
        return computeIntrinsicSize(drawable);
    }

    public static final Handler getMainHandler() {
        return lazyMainHandler();
    }

    private static final long computeIntrinsicSize(Drawable drawable) {
        // Both dimensions must be non-negative: 48x24 yields SizeKt.a(48, 24), while a width of -1
        // yields Size.b.a().
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0 ? SizeKt.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : Size.b.a();
    }

    private static final Handler lazyMainHandler() {
        return (Handler) mainHandlerLazy.getValue();
    }
}
