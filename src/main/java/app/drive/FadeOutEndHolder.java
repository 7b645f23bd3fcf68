/*
 * Singleton callback that does nothing and returns Unit; TextAnimator.fadeOut$default passes it
 * when the caller omits onEnd.
 */
package app.drive;

final class FadeOutEndHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FadeOutEndHolder INSTANCE = new FadeOutEndHolder();

    FadeOutEndHolder() {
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
