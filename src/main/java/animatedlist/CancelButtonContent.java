/*
 * Draws the config's confirm-button text as a single text element inside a button's row scope.
 * OxDialog wraps it in a composable lambda and uses it as the label of the alert dialog's confirm
 * button, whose click runs HideDialogAction. invoke casts the generic arguments and forwards them
 * to renderText.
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

final class CancelButtonContent extends Lambda implements Function3 {
     final DialogConfig dialogConfig;
    CancelButtonContent(DialogConfig dialogConfig) {
        super(3);
        this.dialogConfig = dialogConfig;
    }

    public final void renderText(RowScope buttonScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonScope, "$this$OxTextButton");
        // With changed = 16, 16 & 0x51 = 16, so a composer that may skip jumps to the group end
        // and keeps the previous text.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1837431183, changed, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous>.<anonymous> (Dialogs.kt:223)");
        }
        ComposeJava.text(dialogConfig.getConfirmButtonText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
