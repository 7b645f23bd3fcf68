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
 * Label for the confirm button. Despite the class name, it shows the confirm text.
 */
final class CancelButtonContent extends Lambda implements Function3 {
     final DialogConfig dialogConfig;
    CancelButtonContent(DialogConfig dialogConfig) {
        super(3);
        this.dialogConfig = dialogConfig;
    }

    public final void renderText(I_2 buttonScope, Composer composer, int changed) {
        Intrinsics.f(buttonScope, "$this$OxTextButton");
        // Same skip rule as the other button label: it returns early when nothing changed and the
        // composer can skip.
        if ((changed & 0x51) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(1837431183, changed, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous>.<anonymous> (Dialogs.kt:223)");
        }
        TextKt.b(dialogConfig.getConfirmButtonText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
