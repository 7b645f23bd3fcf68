package app.drive;

/**
 * Default onEnd for fadeOut. It does nothing and returns the shared unit value.
 */
final class FadeOutEndHolder extends r8.t_2 implements q8.a_2 {
    public static final FadeOutEndHolder INSTANCE = new FadeOutEndHolder();

    FadeOutEndHolder() {
        super(0);
    }

    public final void noop() {
    }

    @Override
    public Object e() {
        noop();
        return coroutines.internal.J_2.a;
    }
}
