package animatedlist;

import c8.J_2;

import q8.a_2;

import r8.t_2;

/**
 * Shared singleton action that does nothing; use it where an action is required.
 */
final class NoOpAction extends t_2 implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object e() {
        run();
        return J_2.a;
    }
}
