/*
 * A singleton that builds the HtcModelMapFactory map on the first getModelNames call and returns
 * that same map on every later call.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HtcModelNames {

    public static final HtcModelNames INSTANCE = new HtcModelNames();
    private static final Lazy modelNames = LazyKt.lazy(HtcModelMapFactory.INSTANCE);

    private HtcModelNames() {
    }

    public final Map getModelNames() {
        return (Map) modelNames.getValue();
    }
}
