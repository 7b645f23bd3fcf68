/*
 * Composable label for the dropdown field that looks up the captured string resource id and shows
 * the resolved text with ComposeJava.text.
 */
package animatedlist;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposeJava;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class DropdownLabelContent extends Lambda implements Function2 {
    final int $labelRes;

    DropdownLabelContent(int i) {
        super(2);
        this.$labelRes = i;
    }

    public final void RenderLabel(Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the previous label
        // is kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-308530681, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:319)");
        }
        // The resource is resolved on each composition, so the label follows the current
        // configuration's locale.
        ComposeJava.text(StringResources_androidKt.stringResource(this.$labelRes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderLabel((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
