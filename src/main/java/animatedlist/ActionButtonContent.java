package animatedlist;

import L.L_2;
import L.S_2;

import c8.J_2;

import q8.a_2;
import q8.p_2;

import r8.t_2;

/**
 * Composable lambda that draws a clickable trailing icon which forwards clicks to the given
 * action.
 */
final class ActionButtonContent extends t_2 implements p_2 {
    final int $iconRes;
    final a_2 $onClick;

    ActionButtonContent(int i, a_2 onClick) {
        this.$iconRes = i;
        this.$onClick = onClick;
        super(2);
    }

    public final void RenderButton(P.l_2 composer, int i) {
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(-771517762, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:390)");
        }
        l0.d_2 painter = A0.e_2.d(this.$iconRes, composer, 0);
        long colorOnSurfaceVariant = S_2.a.a(composer, S_2.b).v();
        String stringResource = A0.h_2.a(2131952514, composer, 6);
        c0.i_2.a_2 modifier = c0.i_2.a_5;
        // The click wrapper is remembered and rebuilt only when the action instance changes, so
        // recomposition doesn't allocate a new lambda every time.
        composer.e(-587288870);
        boolean changed = composer.k(this.$onClick);
        a_2 onClick = this.$onClick;
        Object cached = composer.f();
        // An empty slot means first composition, so a wrapper must be created even if nothing
        // changed.
        if (changed || cached == P.l_2.a.a()) {
            cached = new ClickForwarder(onClick);
            composer.H(cached);
        }
        a_2 clickAction = (a_2) cached;
        composer.M();
        // End padding of 16 dp; the clickable modifier is applied before padding, so the padding
        // is outside the click area.
        L_2.a(painter, stringResource, androidx.compose.foundation.layout.m_2.m(androidx.compose.foundation.e_2.e(modifier, false, null, null, clickAction, 7, null), 0.0f, 0.0f, Q0.h_2.g(16), 0.0f, 11, null), colorOnSurfaceVariant, composer, 8, 0);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderButton((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
