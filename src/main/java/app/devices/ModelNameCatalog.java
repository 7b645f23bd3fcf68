/*
 * Exposes through INSTANCE a map that LazyKt builds on the first getModelMap call by running
 * ModelNameMapL.instance, then returns that same map on every later call.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Lazily built table of device model names.
 */
public final class ModelNameCatalog {

    public static final ModelNameCatalog INSTANCE = new ModelNameCatalog();

    private static final Lazy modelMap = LazyKt.lazy(ModelNameMapL.instance);

    private ModelNameCatalog() {}

    public final Map getModelMap() {
        return (Map) modelMap.getValue();
    }
}
