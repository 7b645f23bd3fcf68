/*
 * Composable content with no parameters that shows one text label, read from the drodid_new_folder
 * string resource. ComposableSingletonsInteractionsKt exposes it as its third shared lambda, so
 * every use shares the single INSTANCE.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.compose.ComposeJava;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class InteractionsLambda3 extends Lambda implements Function2 {
    public static final InteractionsLambda3 INSTANCE = new InteractionsLambda3();

    InteractionsLambda3() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object p1, Object p2) {
        // Unboxes the flags and returns Unit, satisfying the generic Function2 contract.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the bits kept by mask 11 equal 2 and the composer allows skipping. For
        // example, changed 6 masks to 2 and may skip, while changed 10 masks to 10 and always
        // recomposes.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1508077970, changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$InteractionsKt.lambda-3.<anonymous> (Interactions.kt:388)");
            }
            // Only the string and the composer carry real values; the remaining text parameters
            // are zero, null or false placeholders.
            ComposeJava.text(StringResources_androidKt.stringResource(R.string.drodid_new_folder, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
