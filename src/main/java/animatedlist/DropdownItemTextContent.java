package animatedlist;

import L.N0_2;

import c8.J_2;

import q8.p_2;

import r8.t_2;

/**
 * Composable lambda that draws one dropdown item's text with the default styling.
 */
final class DropdownItemTextContent extends t_2 implements p_2 {
    final String $itemText;

    DropdownItemTextContent(String str) {
        this.$itemText = str;
        super(2);
    }

    public final void RenderItemText(P.l_2 composer, int i) {
        // Skips drawing when the text didn't change and the composer allows skipping.
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(-903124410, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:329)");
        }
        N0_2.b(this.$itemText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderItemText((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
