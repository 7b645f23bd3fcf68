/*
 * Composable text of one dropdown item: it shows the captured item string with ComposeJava.text,
 * with every other argument passed as null, zero or false.
 */
package animatedlist;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposeJava;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class DropdownItemTextContent extends Lambda implements Function2 {
    final String $itemText;

    DropdownItemTextContent(String str) {
        super(2);
        this.$itemText = str;
    }

    public final void RenderItemText(Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the previous text is
        // kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-903124410, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:329)");
        }
        // The string captured at construction is shown on every composition; a different item
        // string needs a new instance.
        ComposeJava.text(this.$itemText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderItemText((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
