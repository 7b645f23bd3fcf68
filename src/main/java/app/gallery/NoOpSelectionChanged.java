/*
 * Stateless two-argument function that ignores its inputs. The boxed invoke unboxes both arguments
 * as Number, calls the int overload and returns Unit, so a non-Number argument throws
 * ClassCastException.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpSelectionChanged extends Lambda implements Function2 {
    public static final NoOpSelectionChanged INSTANCE = new NoOpSelectionChanged();

    NoOpSelectionChanged() {
        super(2);
    }

    public final void invoke(int i, int j) {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke(((Number) p1).intValue(), ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
