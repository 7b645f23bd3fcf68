/*
 * Exposes one shared display-name map keyed by model code, built on first request by
 * ModelNameMapInit5 and then cached for later calls.
 */
package app.devices;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceModelNames5 {

    public static final DeviceModelNames5 INSTANCE = new DeviceModelNames5();
    private static final Lazy<Map<String, String>> modelNames =
            LazyKt.lazy(ModelNameMapInit5.INSTANCE);

    private DeviceModelNames5() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
