package app.drive;

/**
 * Default onEnd for fadeIn. It does nothing and returns the shared unit value.
 */
final class EmptyActionHolder extends r8.t_2 implements q8.a_2 {
    public static final EmptyActionHolder INSTANCE = new EmptyActionHolder();

    EmptyActionHolder() {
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
