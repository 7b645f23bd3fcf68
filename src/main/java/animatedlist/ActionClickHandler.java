package animatedlist;

import c8.J_2;

import q8.a_2;

import r8.t_2;

/**
 * Zero-argument action that only calls the dismiss callback it was given.
 */
final class ActionClickHandler extends t_2 implements a_2 {
    final a_2 $onDismiss;

    ActionClickHandler(a_2 onDismiss) {
        this.$onDismiss = onDismiss;
        super(0);
    }

    public final void dismiss() {
        this.$onDismiss.e();
    }

    @Override
    public Object e() {
        dismiss();
        return J_2.a;
    }
}
