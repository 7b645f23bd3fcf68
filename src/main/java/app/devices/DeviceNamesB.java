package app.devices;

import java.util.Map;

/** Device codenames starting with "b", mapped to their display names. */
public final class DeviceNamesB {
    public static final DeviceNamesB INSTANCE = new DeviceNamesB();
    private static final c8.l_2 devices = c8.m_2.b(DeviceNamesBLoader.INSTANCE);

    private DeviceNamesB() {
    }

    /**
     * Keys are stored exactly as written, so a lookup only matches the same case, spacing and
     * punctuation.
     */
    public final Map getDevices() {
        return (Map) devices.getValue();
    }
}
