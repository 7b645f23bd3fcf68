/*
 * Shared singleton Function1 that unboxes a Boolean, ignores it and returns Unit, for a boolean
 * callback slot that needs no reaction. A null argument would fail the unboxing.
 */
package animatedlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    NoOpBooleanHandler() {
        super(1);
    }

    public final void accept(boolean z) {
    }

    @Override
    public Object invoke(Object obj) {
        accept(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
