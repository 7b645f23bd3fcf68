package animatedlist;

import L.N0_2;

import c8.J_2;

import q8.p_2;

import r8.t_2;

/**
 * Composable lambda that draws the dropdown label from a string resource, using the default text
 * styling.
 */
final class DropdownLabelContent extends t_2 implements p_2 {
    final int $labelRes;

    DropdownLabelContent(int i) {
        this.$labelRes = i;
        super(2);
    }

    public final void RenderLabel(P.l_2 composer, int i) {
        // Skips drawing when no input changed and the composer allows skipping.
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(-308530681, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:319)");
        }
        N0_2.b(A0.h_2.a(this.$labelRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderLabel((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
