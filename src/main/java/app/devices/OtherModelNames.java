/*
 * A singleton that runs OtherModelMapFactory.INSTANCE on the first getModelNames call, casts the
 * result to Map, and returns that cached object on every later call.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class OtherModelNames {

    public static final OtherModelNames INSTANCE = new OtherModelNames();
    private static final Lazy modelNames = LazyKt.lazy(OtherModelMapFactory.INSTANCE);

    private OtherModelNames() {
    }

    public final Map getModelNames() {
        return (Map) modelNames.getValue();
    }
}
