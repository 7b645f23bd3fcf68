package app.devices;

import java.util.Map;

/** Device codenames starting with "d", mapped to their display names. */
public final class DeviceNamesD {
    public static final DeviceNamesD INSTANCE = new DeviceNamesD();
    private static final kotlin.Lazy devices = kotlin.LazyKt.lazy(DeviceNamesDLoader.INSTANCE);

    private DeviceNamesD() {
    }

    /**
     * Keys are stored exactly as written, so a lookup only matches the same case, spacing and
     * punctuation.
     */
    public final Map getDevices() {
        return (Map) devices.getValue();
    }
}
