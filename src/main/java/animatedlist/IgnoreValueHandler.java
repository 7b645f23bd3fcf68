/*
 * Shared singleton Function1 that accepts a TextLayoutResult and discards it, returning Unit; it
 * behaves like IgnoreUpdateHandler but is a separate type and instance.
 */
package animatedlist;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreValueHandler extends Lambda implements Function1 {
    public static final IgnoreValueHandler INSTANCE = new IgnoreValueHandler();

    IgnoreValueHandler() {
        super(1);
    }

    public final void accept(TextLayoutResult it) {
    }

    @Override
    public Object invoke(Object obj) {
        accept((TextLayoutResult) obj);
        return Unit.INSTANCE;
    }
}
