/*
 * Supplies the app's Material 3 theme. Light and dark color schemes are built once from
 * application color resources when the class loads, so the app context must be available before
 * first use. ThemeSurface picks one of them, following the system dark setting when no flag is
 * given. It wraps the content in MaterialTheme with the current shapes, except that the first,
 * extra-small shape becomes a 12 dp rounded rectangle.
 */
package animatedlist;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.ui.compose.ComposeJava;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.context.AppContext;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppTheme {
    /**
     * Used when the resolved dark flag is false; darkColors is used when it is true.
     */
    private static final androidx.compose.material3.ColorScheme lightColors;
    private static final androidx.compose.material3.ColorScheme darkColors;

    static {
        // Built once when the class loads, so every color is read from app resources then and a
        // later resource change is not picked up. The one literal, ColorKt.Color(4278190080L), is fixed
        // rather than read from a resource.
        lightColors = ComposeJava.lightColorSchemeDefault(resolveColor(2131099854), resolveColor(2131099842), resolveColor(2131099855),
                resolveColor(2131099843), resolveColor(2131099857), resolveColor(2131099859), resolveColor(2131099844),
                resolveColor(2131099860), resolveColor(2131099845), resolveColor(2131099870), resolveColor(2131099849),
                resolveColor(2131099871), resolveColor(2131099850), resolveColor(2131099837), resolveColor(2131099846),
                resolveColor(2131099861), resolveColor(2131099846), resolveColor(2131099863), resolveColor(2131099848),
                resolveColor(2131099854), resolveColor(2131099868), resolveColor(2131099847), resolveColor(2131099838),
                resolveColor(2131099840), resolveColor(2131099839), resolveColor(2131099841), resolveColor(2131099852),
                resolveColor(2131099853), ColorKt.Color(4278190080L), resolveColor(2131099862), resolveColor(2131099863),
                resolveColor(2131099864), resolveColor(2131099865), resolveColor(2131099866), resolveColor(2131099867),
                0L, 0, 8, null);
        darkColors = ComposeJava.darkColorSchemeDefault(resolveColor(2131099725), resolveColor(2131099713), resolveColor(2131099726),
                resolveColor(2131099714), resolveColor(2131099728), resolveColor(2131099730), resolveColor(2131099715),
                resolveColor(2131099731), resolveColor(2131099716), resolveColor(2131099741), resolveColor(2131099720),
                resolveColor(2131099742), resolveColor(2131099721), resolveColor(2131099708), resolveColor(2131099717),
                resolveColor(2131099732), resolveColor(2131099717), resolveColor(2131099734), resolveColor(2131099719),
                resolveColor(2131099725), resolveColor(2131099739), resolveColor(2131099718), resolveColor(2131099709),
                resolveColor(2131099711), resolveColor(2131099710), resolveColor(2131099712), resolveColor(2131099723),
                resolveColor(2131099724), ColorKt.Color(4278190080L), resolveColor(2131099733), resolveColor(2131099734),
                resolveColor(2131099735), resolveColor(2131099736), resolveColor(2131099737), resolveColor(2131099738),
                0L, 0, 8, null);
    }

    /**
     * Bit 1 of $default marks dark as omitted, in which case the system setting is used; content
     * is always required.
     */
    public static final void ThemeSurface(boolean dark, final Function2 content, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        final boolean resolvedDark;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = $composer.startRestartGroup(-1555317841);
        // When the caller gave no stability for dark, it is compared with the last value: 4 means
        // changed and 2 means unchanged. An omitted dark counts as unchanged.
        if (($changed & 14) == 0) {
            $dirty = (($default & 1) == 0 && composer.changed(dark) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            // Content is compared by instance: 32 means a different lambda and 16 means the same
            // one.
            $dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Mask 91 picks the force bit and both parameters' change bits. A result of 18 means dark
        // is unchanged (2), content is unchanged (16) and there is no force, so the call can be
        // skipped.
        if (($dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedDark = dark;
        } else {
            composer.startDefaults();
            // Defaults are computed on a normal call or when the composer marks them invalid. A
            // restart sets bit 1 of $changed and reuses the value it carries.
            if (($changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if (($default & 1) != 0) {
                    // Follow the system setting when no explicit value is given
                    dark = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
                    // -15 is ~14, which clears the change bits for dark because its value came
                    // from the default.
                    $dirty &= -15;
                }
            } else {
                composer.skipToGroupEnd();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1555317841, $dirty, -1, "com.calralia.drive.ui.composables.AppTheme (Theme.kt:93)");
            }
            androidx.compose.material3.ColorScheme colorScheme = dark ? darkColors : lightColors;
            // Shifting left by 6 moves content's change bits from bits 4 to 6 into bits 10 to 12,
            // the slot of MaterialTheme's content parameter. Default mask 4 leaves typography at
            // its default.
            MaterialThemeKt.MaterialTheme(colorScheme, ComposeJava.shapesCopyDefault(MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable), ComposeJava.roundedCornerShape(ComposeJava.dp(12)), null, null, null, null, 30, null),
                    null, content, composer, ($dirty << 6) & 7168, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Capturing the resolved flag lets the restart lambda pass it back, so a restart keeps
            // the same theme without querying the system setting again unless defaults are
            // invalid.
            resolvedDark = dark;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    ThemeSurface(resolvedDark, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new RecomposeLambda());
        }
    }

    /**
     * Reads a color int from the app context and converts it to a Compose color value. A resource
     * that cannot be found throws during class initialization.
     */
    private static final long resolveColor(int colorRes) {
        return ColorKt.Color(AppContext.getContext().getColor(colorRes));
    }
}
