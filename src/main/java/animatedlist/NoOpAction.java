package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless no-op callback, used as the list dialog's dismiss request.
 * Shared singleton action that does nothing; use it where an action is required.
 */
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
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
