package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class DeviceNameMap {

    // Built on first access from the table in DeviceNameMapInit.
    private static final Lazy models = LazyKt.lazy(DeviceNameMapInit.INSTANCE);

    public static final DeviceNameMap INSTANCE = new DeviceNameMap();

    private DeviceNameMap() {
    }

    /**
     * Returns the lookup table built by DeviceNameMapInit, keyed by model code with display-name
     * values.
     */
    public final Map getModelNames() {
        return (Map) models.getValue();
    }
}
