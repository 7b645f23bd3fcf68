/*
 * Zero-argument callback that forwards each call to the captured onDismiss and returns Unit, so it
 * can fill any Function0 click or dismiss slot.
 */
package animatedlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ActionClickHandler extends Lambda implements Function0 {
    final Function0 $onDismiss;

    ActionClickHandler(Function0 onDismiss) {
        super(0);
        this.$onDismiss = onDismiss;
    }

    public final void dismiss() {
        this.$onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
