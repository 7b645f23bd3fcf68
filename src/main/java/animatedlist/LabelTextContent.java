package animatedlist;

import L.L_2;
import L.S_2;

import c8.J_2;

import q8.p_2;

import r8.t_2;

/**
 * Composable lambda that draws the label icon with a start padding and the surface-variant tint.
 */
final class LabelTextContent extends t_2 implements p_2 {
    final int $labelRes;

    LabelTextContent(int i) {
        this.$labelRes = i;
        super(2);
    }

    public final void RenderContent(P.l_2 composer, int i) {
        // Skips drawing when the composer reports nothing changed and it may skip; the mask 11
        // covers the changed bits of the composer argument.
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(-1012943632, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:381)");
        }
        l0.d_2 painter = A0.e_2.d(this.$labelRes, composer, 0);
        long colorOnSurfaceVariant = S_2.a.a(composer, S_2.b).v();
        String stringResource = A0.h_2.a(2131952513, composer, 6);
        c0.i_2.a_2 modifier = c0.i_2.a_5;
        // Start padding in dp; the other three sides stay zero.
        float f = 16;
        L_2.a(painter, stringResource, androidx.compose.foundation.layout.m_2.m(modifier, Q0.h_2.g(f), 0.0F, 0.0F, 0.0F, 14, null), colorOnSurfaceVariant, composer, 392, 0);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderContent((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
