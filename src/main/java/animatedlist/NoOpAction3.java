/*
 * Shared do-nothing Function0 used as the default onFinish in createMessage$default; invoke runs
 * the empty run() and returns Unit.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    NoOpAction3() {
        super(0);
    }

    @Override // q8.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
