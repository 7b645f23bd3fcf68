package animatedlist;

import L.E_2;

import P.l0_2;

import c8.J_2;

import q8.p_2;

import r8.t_2;

/**
 * Composable lambda that draws the expand arrow, following the current expanded state.
 */
final class DropdownIconContent extends t_2 implements p_2 {
    final l0_2 $expandedState;

    DropdownIconContent(l0_2 expandedState) {
        this.$expandedState = expandedState;
        super(2);
    }

    public final void RenderIcon(P.l_2 composer, int i) {
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(1595256759, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:320)");
        }
        // Reads the expanded state while composing, so a change to it redraws the arrow.
        E_2.a.a(InteractionsKt.isExpanded(this.$expandedState), composer, E_2.c << 3);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderIcon((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
