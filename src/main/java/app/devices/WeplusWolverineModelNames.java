/*
 * Exposes the WeplusWolverineModelMapInit table through a static singleton; the synchronized
 * Kotlin lazy runs the initializer once, on the first getModels call, and caches the map for later
 * calls.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WeplusWolverineModelNames {
    public static final WeplusWolverineModelNames instance;
    private static final Lazy models;

    static {
        WeplusWolverineModelNames weplusWolverineModelNames = new WeplusWolverineModelNames();
        instance = weplusWolverineModelNames;
        models = LazyKt.lazy(WeplusWolverineModelMapInit.instance);
    }

    private WeplusWolverineModelNames() {
    }

    public final Map getModels() {
        Object object = models.getValue();
        return (Map)object;
    }
}
