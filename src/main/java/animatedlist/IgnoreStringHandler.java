/*
 * Shared singleton string callback that does nothing with its argument and returns Unit, for slots
 * where a Function1 of String is required but no reaction is wanted.
 */
package animatedlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IgnoreStringHandler extends Lambda implements Function1 {
    public static final IgnoreStringHandler INSTANCE = new IgnoreStringHandler();

    IgnoreStringHandler() {
        super(1);
    }

    public final void accept(String it) {
    }

    @Override
    public Object invoke(Object obj) {
        accept((String) obj);
        return Unit.INSTANCE;
    }
}
