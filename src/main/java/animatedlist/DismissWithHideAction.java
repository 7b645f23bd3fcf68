/*
 * Click handler for the alert dialog's optional dismiss button. It runs onCancel when present,
 * then onFinish, then sets the supplied view to GONE. Both callbacks run before the view is
 * hidden, and a null view is simply left alone.
 */
package animatedlist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissWithHideAction extends Lambda implements Function0 {
    final DialogConfig dialogConfig;
     final View anchor;

    DismissWithHideAction(DialogConfig dialogConfig, View anchor) {
        super(0);
        this.dialogConfig = dialogConfig;
        this.anchor = anchor;
    }

    public final void run() {
        Function0 onCancel = dialogConfig.getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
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
