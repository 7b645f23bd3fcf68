/*
 * Same decoration logic as InteractionsLambda1, under a different key. It renders nothing but the
 * inner text field it receives, and it fills in that argument's change flags when the caller left
 * them unset.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class InteractionsLambda2 extends Lambda implements Function3 {
    public static final InteractionsLambda2 INSTANCE = new InteractionsLambda2();

    InteractionsLambda2() {
        super(3);
    }

    @Override // Function3
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((Function2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Function2 innerTextField, Composer composer, int changed) {
        if ((changed & 14) == 0) {
            // With no caller flags in mask 14, sets 4 if the field instance changed since the last
            // composition, otherwise 2.
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // Example: changed 16 plus an unchanged field gives 18, which passes the mask and may
        // skip. A changed field gives 20, which masks to 16 and forces the field to be drawn
        // again.
        if ((changed & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-112321569, changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$InteractionsKt.lambda-2.<anonymous> (Interactions.kt:270)");
            }
            // Strips every bit except those describing the inner text field before handing the
            // composer on.
            innerTextField.invoke(composer, changed & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
