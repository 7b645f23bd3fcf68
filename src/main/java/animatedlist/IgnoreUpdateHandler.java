package animatedlist;

import c8.J_2;

import q8.l_2;

import r8.t_2;

/**
 * Shared singleton that ignores the value it gets; use it where an update handler must be
 * supplied.
 */
final class IgnoreUpdateHandler extends t_2 implements l_2 {
    public static final IgnoreUpdateHandler INSTANCE = new IgnoreUpdateHandler();

    IgnoreUpdateHandler() {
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
