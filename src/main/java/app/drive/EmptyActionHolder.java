/*
 * Singleton no-argument callback that does nothing and returns Unit; TextAnimator.fadeIn$default
 * uses it when onEnd is omitted.
 */
package app.drive;

final class EmptyActionHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyActionHolder INSTANCE = new EmptyActionHolder();

    EmptyActionHolder() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object invoke() {
        noop();
        return kotlin.Unit.INSTANCE;
    }
}
