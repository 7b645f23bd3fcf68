package app.fileversions;

import c8.Unit;
import q8.Function0;
import r8.Lambda;

/**
 * Shared no-op action, used to clear the retry action after a response is applied.
 */
final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
