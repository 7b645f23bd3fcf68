/*
 * Builds a new Handler on the main Looper each time it is invoked; DrawableUtils calls it through
 * a lazy, so only one Handler is kept.
 */
package app.image.painter;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    MainHandlerProvider() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
