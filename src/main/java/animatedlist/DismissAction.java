/*
 * Click handler for the selection dialog's closing button. It calls the config's onCancel when
 * that callback is set, then calls onFinish, so onFinish runs whether or not a cancel callback
 * exists.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function0 {
    final DialogConfig dialogConfig;

    DismissAction(DialogConfig dialogConfig) {
        super(0);
        this.dialogConfig = dialogConfig;
    }

    public final void run() {
        Function0 onCancel = dialogConfig.getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
        dialogConfig.getOnFinish().invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
