/*
 * Exposes one shared, lazily built model-name map: the first getModels call runs
 * ModelMapInitializer, and later calls reuse that same map.
 */
package app.devices;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceModelNames8 {
    public static final DeviceModelNames8 INSTANCE = new DeviceModelNames8();
    private static final Lazy models = LazyKt.lazy(ModelMapInitializer.INSTANCE);

    private DeviceModelNames8() {}

    public final Map getModels() {
        return (Map) models.getValue();
    }
}
