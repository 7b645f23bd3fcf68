package animatedlist;

import c8.J_2;

import q8.l_2;

import r8.t_2;

/**
 * Shared singleton callback that takes a boolean and does nothing; use it where a handler is
 * required but no reaction is wanted.
 */
final class NoOpBooleanHandler extends t_2 implements l_2 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    NoOpBooleanHandler() {
        super(1);
    }

    public final void accept(boolean z) {
    }

    @Override
    public Object d(Object obj) {
        accept(((Boolean) obj).booleanValue());
        return J_2.a;
    }
}
