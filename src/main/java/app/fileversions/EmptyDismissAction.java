/*
 * A second do-nothing callback that returns Unit when invoked; runOrConfirm passes its shared
 * INSTANCE as one of the callbacks of its message dialog.
 */
package app.fileversions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyDismissAction extends Lambda implements Function0 {
    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    EmptyDismissAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
