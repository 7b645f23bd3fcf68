package animatedlist;

import c8.J_2;

import q8.l_2;

import r8.t_2;

/**
 * Shared singleton that ignores the value it gets; use it where a handler is needed but unused.
 */
final class IgnoreValueHandler extends t_2 implements l_2 {
    public static final IgnoreValueHandler INSTANCE = new IgnoreValueHandler();

    IgnoreValueHandler() {
        super(1);
    }

    public final void accept(D0.B_2 it) {
    }

    @Override
    public Object d(Object obj) {
        accept((D0.B_2) obj);
        return J_2.a;
    }
}
