/*
 * Click handler for the alert dialog's confirm button. It calls onConfirm, then onFinish, then
 * hides the optional view by setting it to GONE. Unlike the dismiss handlers, it never calls
 * onCancel.
 */
package animatedlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HideDialogAction extends Lambda implements Function0 {
     final DialogConfig dialogConfig;
     final View anchor;

    HideDialogAction(DialogConfig dialogConfig, View anchor) {
        super(0);
        this.dialogConfig = dialogConfig;
        this.anchor = anchor;
    }

    public final void run() {
        dialogConfig.getOnConfirm().invoke();
        dialogConfig.getOnFinish().invoke();
        View view = anchor;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
