/*
 * Exposes a singleton string-to-string model map that ModelMapFactory builds on first request and
 * then reuses.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceModelNames4 {
    public static final DeviceModelNames4 INSTANCE = new DeviceModelNames4();
    // Model table, built on first access.
    private static final Lazy models$delegate = LazyKt.lazy(ModelMapFactory.INSTANCE);

    private DeviceModelNames4() {
    }

    /**
     * Every call returns the same map the first call computed.
     */
    public final Map<String, String> getModels() {
        return (Map) models$delegate.getValue();
    }
}
