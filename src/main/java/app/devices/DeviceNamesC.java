package app.devices;

import java.util.Map;

/** Device codenames starting with "c", mapped to their display names. */
public final class DeviceNamesC {
    public static final DeviceNamesC INSTANCE = new DeviceNamesC();
    private static final kotlin.Lazy devices = kotlin.LazyKt.lazy(DeviceNamesCLoader.INSTANCE);

    private DeviceNamesC() {
    }

    /**
     * Keys are stored exactly as written, so a lookup only matches the same case, spacing and
     * punctuation.
     */
    public final Map getDevices() {
        return (Map) devices.getValue();
    }
}
