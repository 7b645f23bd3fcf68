/*
 * A one-argument function object whose invoke casts its argument to String and returns true only
 * for the exact string "10". EventUtils exposes its single INSTANCE.
 */
package drive.timeline.event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootIdFilter extends Lambda implements Function1 {
    public static final RootIdFilter INSTANCE = new RootIdFilter();

    RootIdFilter() {
        super(1);
    }
    
    public final Boolean matches(String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        return Intrinsics.areEqual(rootId, "10");
    }

    @Override
    public Object invoke(Object o) {
        return matches((String) o);
    }
}
