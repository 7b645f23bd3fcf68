/*
 * Draws the config's cancel-button text as a single text element inside a button's row scope.
 * OxDialog wraps it in a composable lambda and uses it as the label of the alert dialog's dismiss
 * button. invoke casts the generic scope, composer and flags arguments and forwards them to
 * renderText.
 */
package animatedlist;

import app.ui.compose.ComposeJava;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;

final class ButtonTextContent extends Lambda implements Function3 {
     final DialogConfig dialogConfig;

    ButtonTextContent(DialogConfig dialogConfig) {
        super(3);
        this.dialogConfig = dialogConfig;
    }

    public final void renderText(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$OxTextButton");
        // Skip test on the changed flags: for changed = 16, 16 & 0x51 = 16, so if the composer
        // also allows skipping, the group is jumped over and the text is not redrawn.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end use the same guard, so the two events are emitted as a pair
        // around the text call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2005933137, changed, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous>.<anonymous> (Dialogs.kt:235)");
        }
        ComposeJava.text(dialogConfig.getCancelButtonText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderText((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

}
