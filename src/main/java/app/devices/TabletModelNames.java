/*
 * A singleton that builds the TabletModelMapFactory map on the first getModelNames call and
 * returns that same map on every later call.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TabletModelNames {

    public static final TabletModelNames INSTANCE = new TabletModelNames();
    private static final Lazy modelNames = LazyKt.lazy(TabletModelMapFactory.INSTANCE);

    private TabletModelNames() {
    }

    public final Map getModelNames() {
        return (Map) modelNames.getValue();
    }
}
