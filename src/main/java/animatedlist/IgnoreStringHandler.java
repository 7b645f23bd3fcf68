package animatedlist;

import c8.J_2;

import q8.l_2;

import r8.t_2;

/**
 * Shared singleton that ignores the string it gets; use it when text changes need no reaction.
 */
final class IgnoreStringHandler extends t_2 implements l_2 {
    public static final IgnoreStringHandler INSTANCE = new IgnoreStringHandler();

    IgnoreStringHandler() {
        super(1);
    }

    public final void accept(String it) {
    }

    @Override
    public Object d(Object obj) {
        accept((String) obj);
        return J_2.a;
    }
}
