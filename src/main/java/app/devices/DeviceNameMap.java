package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

public final class DeviceNameMap {

    // Built on first access from the table in DeviceNameMapInit.
    private static final l_2 models = m_2.b(DeviceNameMapInit.INSTANCE);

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
