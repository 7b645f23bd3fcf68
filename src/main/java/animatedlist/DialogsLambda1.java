/*
 * Composable row content that shows one text label, the platform's standard cancel string. The
 * RowScope argument is received but not used. ComposableSingletonsDialogsKt exposes this content
 * as a shared wrapper for callers to reuse.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.compose.ComposeJava;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

final class DialogsLambda1 extends Lambda implements Function3 {
    public static final DialogsLambda1 INSTANCE = new DialogsLambda1();

    DialogsLambda1() {
        super(3);
    }

    @Override // Function3
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the flags, casts the scope and composer, and returns Unit for the generic
        // Function3 contract.
        invoke((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // Skips only when the bits kept by mask 81 equal 16 and the composer allows skipping. For
        // example, changed 16 may skip, while changed 17 masks to 17 and always recomposes.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2061134297, changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$DialogsKt.lambda-1.<anonymous> (Dialogs.kt:198)");
            }
            // Only the string and the composer carry real values here; the other text parameters
            // are zero, null or false placeholders.
            ComposeJava.text(StringResources_androidKt.stringResource(android.R.string.cancel, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
