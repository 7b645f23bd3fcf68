/*
 * Row click handler for the selection dialog. It passes the clicked entry's value to the config's
 * onSelected callback when one is set, and does nothing when it is null. It calls neither onFinish
 * nor onCancel.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class SelectItemAction extends Lambda implements Function0 {
    final DialogConfig dialogConfig;
    final Map.Entry entry;

    SelectItemAction(DialogConfig dialogConfig, Map.Entry entry) {
        super(0);
        this.dialogConfig = dialogConfig;
        this.entry = entry;
    }

    public final void run() {
        Function1 onSelected = dialogConfig.getOnSelected();
        if (onSelected != null) {
            onSelected.invoke(entry.getValue());
        }
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
