/*
 * Shared do-nothing Function0 that createSingleChoice passes as onConfirm to satisfy the
 * constructor's non-null check; invoke returns Unit.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction4 extends Lambda implements Function0 {
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    NoOpAction4() {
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
