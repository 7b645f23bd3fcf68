package animatedlist;

import L.TextKt;

import P.Composer;
import P.ComposerKt;

import c8.Unit;
import q8.Function3;
import r8.Intrinsics;
import r8.Lambda;
import y.I_2;

/**
 * Button label for the dismiss button. Despite the class name, it shows the cancel text.
 */
final class ButtonTextContent extends Lambda implements Function3 {
     final DialogConfig dialogConfig;

    ButtonTextContent(DialogConfig dialogConfig) {
        super(3);
        this.dialogConfig = dialogConfig;
    }

    public final void renderText(I_2 buttonScope, Composer composer, int changed) {
        Intrinsics.f(buttonScope, "$this$OxTextButton");
        // Skips when the changed bits for the composer argument and this receiver report no change
        // and skipping is allowed.
        if ((changed & 0x51) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-2005933137, changed, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous>.<anonymous> (Dialogs.kt:235)");
        }
        // Only composed when cancel text is non-null, because the dismiss button is built only in
        // that case.
        TextKt.b(dialogConfig.getCancelButtonText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderText((I_2) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

}
