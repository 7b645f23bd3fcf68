package animatedlist;

import c8.J_2;

import q8.a_2;

import r8.t_2;

/**
 * Zero-argument wrapper that calls the wrapped action; it is the cached click target of the icon
 * button.
 */
final class ClickForwarder extends t_2 implements a_2 {
    final a_2 $onClick;

    ClickForwarder(a_2 onClick) {
        this.$onClick = onClick;
        super(0);
    }

    public final void onClick() {
        this.$onClick.e();
    }

    @Override
    public Object e() {
        onClick();
        return J_2.a;
    }
}
