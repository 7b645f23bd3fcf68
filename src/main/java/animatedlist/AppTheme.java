package animatedlist;

import L.S_2;
import L.T_2;
import L.t0_2;

import P.F0_2;
import P.P0_2;

import app.context.AppContext;

import c8.J_2;

import i0.s0_2;

/**
 * Holds the light and dark color schemes and wraps content in the themed surface.
 */
public abstract class AppTheme {
    private static final L.q_2 lightColors;
    private static final L.q_2 darkColors;

    static {
        // Built once when the class loads, so every color is read from app resources then and a
        // later resource change is not picked up. The one literal, s0_2.d(4278190080L), is fixed
        // rather than read from a resource.
        lightColors = L.r_2.j(resolveColor(2131099854), resolveColor(2131099842), resolveColor(2131099855),
                resolveColor(2131099843), resolveColor(2131099857), resolveColor(2131099859), resolveColor(2131099844),
                resolveColor(2131099860), resolveColor(2131099845), resolveColor(2131099870), resolveColor(2131099849),
                resolveColor(2131099871), resolveColor(2131099850), resolveColor(2131099837), resolveColor(2131099846),
                resolveColor(2131099861), resolveColor(2131099846), resolveColor(2131099863), resolveColor(2131099848),
                resolveColor(2131099854), resolveColor(2131099868), resolveColor(2131099847), resolveColor(2131099838),
                resolveColor(2131099840), resolveColor(2131099839), resolveColor(2131099841), resolveColor(2131099852),
                resolveColor(2131099853), s0_2.d(4278190080L), resolveColor(2131099862), resolveColor(2131099863),
                resolveColor(2131099864), resolveColor(2131099865), resolveColor(2131099866), resolveColor(2131099867),
                0L, 0, 8, null);
        // Same argument layout as the light scheme, so each position must stay aligned with its
        // light counterpart when a color is added or moved.
        darkColors = L.r_2.e(resolveColor(2131099725), resolveColor(2131099713), resolveColor(2131099726),
                resolveColor(2131099714), resolveColor(2131099728), resolveColor(2131099730), resolveColor(2131099715),
                resolveColor(2131099731), resolveColor(2131099716), resolveColor(2131099741), resolveColor(2131099720),
                resolveColor(2131099742), resolveColor(2131099721), resolveColor(2131099708), resolveColor(2131099717),
                resolveColor(2131099732), resolveColor(2131099717), resolveColor(2131099734), resolveColor(2131099719),
                resolveColor(2131099725), resolveColor(2131099739), resolveColor(2131099718), resolveColor(2131099709),
                resolveColor(2131099711), resolveColor(2131099710), resolveColor(2131099712), resolveColor(2131099723),
                resolveColor(2131099724), s0_2.d(4278190080L), resolveColor(2131099733), resolveColor(2131099734),
                resolveColor(2131099735), resolveColor(2131099736), resolveColor(2131099737), resolveColor(2131099738),
                0L, 0, 8, null);
    }

    /**
     * Composable entry point: bit 1 of $default means dark was not passed and the system setting
     * is used, bit 2 means content was not passed.
     */
    public static final void ThemeSurface(boolean dark, final q8.p_2 content, P.l_2 $composer, final int $changed, final int $default) {
        int $dirty;
        final boolean resolvedDark;
        r8.s_2.f(content, "content");
        P.l_2 composer = $composer.p(-1555317841);
        // Only checks whether dark changed when the caller has not already said so in $changed; a
        // defaulted dark counts as changed (4) only if its value differs.
        if (($changed & 14) == 0) {
            $dirty = (($default & 1) == 0 && composer.c(dark) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.k(content) ? 32 : 16;
        }
        // Skips the body when nothing changed and the composer allows skipping; the dark value
        // then stays as passed.
        if (($dirty & 91) == 18 && composer.s()) {
            composer.y();
            resolvedDark = dark;
        } else {
            composer.o();
            // Defaults are resolved on first composition or when the composer asks for it;
            // otherwise they were already applied and are skipped.
            if (($changed & 1) == 0 || composer.D()) {
                if (($default & 1) != 0) {
                    // Follow the system setting when no explicit value is given
                    dark = v.l_2.a(composer, 0);
                    // Clears the dark bits because the value now comes from the system rather than
                    // the caller.
                    $dirty &= -15;
                }
            } else {
                composer.y();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }
            }
            composer.O();
            if (P.o_2.G()) {
                P.o_2.S(-1555317841, $dirty, -1, "com.calralia.drive.ui.composables.AppTheme (Theme.kt:93)");
            }
            L.q_2 colorScheme = dark ? darkColors : lightColors;
            // Shapes use a 12 dp rounded corner; content is passed through with its dirty bits
            // moved into the slot the callee expects.
            T_2.a(colorScheme, t0_2.b(S_2.a.b(composer, S_2.b), D.g_2.c(Q0.h_2.g(12)), null, null, null, null, 30, null),
                    null, content, composer, ($dirty << 6) & 7168, 4);
            if (P.o_2.G()) {
                P.o_2.R();
            }
            // Captured so a restart recomposes with the value actually used, including a resolved
            // system default.
            resolvedDark = dark;
        }
        P0_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            final class RecomposeLambda extends r8.t_2 implements q8.p_2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void invoke(P.l_2 restartComposer, int force) {
                    // Forces the first bit so the restarted call is treated as changed.
                    ThemeSurface(resolvedDark, content, restartComposer, F0_2.a($changed | 1), $default);
                }

                @Override
                public Object t(Object o, Object o1) {
                    invoke((P.l_2) o, ((Number) o1).intValue());
                    return J_2.a;
                }
            }
            scopeUpdate.a(new RecomposeLambda());
        }
    }

    /**
     * Reads an Android color resource through the app context and converts it to a packed Compose
     * color.
     */
    private static final long resolveColor(int colorRes) {
        return s0_2.b(AppContext.getContext().getColor(colorRes));
    }
}
