/*
 * Shared do-nothing Function0 that createSingleChoice passes as onFinish to satisfy the
 * constructor's non-null check; invoke returns Unit.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction5 extends Lambda implements Function0 {
    public static final NoOpAction5 INSTANCE = new NoOpAction5();

    NoOpAction5() {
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
