/*
 * Shared stateless callback whose run does nothing. OxDialog passes its single INSTANCE as the
 * alert dialog's dismiss request, so that request has no effect.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void run() {
        // No operation
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
