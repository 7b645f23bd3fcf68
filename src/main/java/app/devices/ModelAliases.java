/*
 * Holds one shared instance that exposes the map built by ModelMapInitializerF. Kotlin's lazy runs
 * that builder on the first getModelMap call and returns the same map on every later call.
 */
package app.devices;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ModelAliases {
    public static final ModelAliases INSTANCE;
    private static final Lazy modelMap$delegate;

    static {
        ModelAliases instance = new ModelAliases();
        INSTANCE = instance;
        modelMap$delegate = LazyKt.lazy(ModelMapInitializerF.INSTANCE);
    }

    private ModelAliases() {
    }

    public final Map getModelMap() {
        return (Map)modelMap$delegate.getValue();
    }
}
