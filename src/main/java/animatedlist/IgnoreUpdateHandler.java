/*
 * Shared singleton callback that takes a TextLayoutResult, ignores it and returns Unit, for a
 * Function1 slot where no layout result needs handling.
 */
package animatedlist;

import androidx.compose.ui.text.TextLayoutResult;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreUpdateHandler extends Lambda implements Function1 {
    public static final IgnoreUpdateHandler INSTANCE = new IgnoreUpdateHandler();

    IgnoreUpdateHandler() {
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
