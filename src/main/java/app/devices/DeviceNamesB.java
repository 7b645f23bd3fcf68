package app.devices;

import java.util.Map;

/** Device codenames starting with "b", mapped to their display names. */
public final class DeviceNamesB {
    public static final DeviceNamesB INSTANCE = new DeviceNamesB();
    private static final kotlin.Lazy devices = kotlin.LazyKt.lazy(DeviceNamesBLoader.INSTANCE);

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
