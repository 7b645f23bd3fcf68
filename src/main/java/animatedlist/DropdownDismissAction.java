package animatedlist;

import P.l0_2;

import c8.J_2;

import q8.a_2;

import r8.t_2;

/**
 * Closes the dropdown by setting the expanded state to false.
 */
final class DropdownDismissAction extends t_2 implements a_2 {
    final l0_2 $expandedState;

    DropdownDismissAction(l0_2 expandedState) {
        this.$expandedState = expandedState;
        super(0);
    }

    public final void dismiss() {
        InteractionsKt.updateExpanded(this.$expandedState, false);
    }

    @Override
    public Object e() {
        dismiss();
        return J_2.a;
    }
}
