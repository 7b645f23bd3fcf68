/*
 * Text change callback that first stores the new string in the shared text state and then passes
 * the same string to onUpdate, so the field and the listener see the same value; it returns Unit.
 */
package animatedlist;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TextUpdateHandler extends Lambda implements Function1 {
    final MutableState $textState;
    final Function1 $onUpdate;

    TextUpdateHandler(MutableState textState, Function1 onUpdate) {
        super(1);
        this.$textState = textState;
        this.$onUpdate = onUpdate;
    }

    public final void updateText(String it) {
        this.$textState.setValue(it);
        this.$onUpdate.invoke(it);
    }

    @Override
    public Object invoke(Object obj) {
        updateText((String) obj);
        return Unit.INSTANCE;
    }
}
