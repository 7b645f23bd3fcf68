/*
 * Composable trailing icon for the dropdown field that shows the ExposedDropdownMenuDefaults
 * arrow. It reads the shared expanded state at composition time so the arrow follows whether the
 * menu is open.
 */
package animatedlist;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.ExposedDropdownMenuDefaults;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class DropdownIconContent extends Lambda implements Function2 {
    final MutableState $expandedState;

    DropdownIconContent(MutableState expandedState) {
        super(2);
        this.$expandedState = expandedState;
    }

    public final void RenderIcon(Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the previous icon is
        // kept.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1595256759, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:320)");
        }
        // Reading the state inside this lambda subscribes it, so a change to expanded recomposes
        // this icon.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(InteractionsKt.access$isExpanded(this.$expandedState), composer, ExposedDropdownMenuDefaults.$stable << 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
