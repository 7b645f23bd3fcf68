/*
 * Composable content with no parameters that draws a single icon. The icon uses a cloud drawable,
 * a content description from the drodid_cancelled string resource, and a tint that
 * ColorsKt.colorResource resolves from a theme attribute. ComposableSingletonsBannerKt wraps the
 * shared INSTANCE so that every caller reuses one lambda object.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.compose.ComposeJava;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class BannerLambda1 extends Lambda implements Function2 {
    public static final BannerLambda1 INSTANCE = new BannerLambda1();

    BannerLambda1() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object p1, Object p2) {
        // The generic entry point unboxes the flags and returns Unit, because the typed overload
        // returns nothing.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the bits kept by mask 11 equal exactly 2 and the composer allows
        // skipping. For example, changed 6 masks to 2 and may skip, while changed 3 masks to 3 and
        // always redraws.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1939879525, changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$BannerKt.lambda-1.<anonymous> (Banner.kt:85)");
            }
            // colorResource receives defaultMask 1, so its id argument is forced to null and the
            // tint comes from the errorBackground attribute alone.
            ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_baseline_cloud_24, composer, 6), StringResources_androidKt.stringResource(R.string.drodid_cancelled, composer, 6), null, ColorsKt.colorResource(null, Integer.valueOf(R.attr.errorBackground), composer, 48, 1), composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
