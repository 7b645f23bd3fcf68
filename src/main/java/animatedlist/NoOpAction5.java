package animatedlist;

import c8.Unit;
import q8.Function0;
import r8.Lambda;

/**
 * Placeholder onFinish for single-choice configs; invoking it does nothing and returns Unit.
 */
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
