package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Singleton holder for the model-code lookup table; callers reach it through INSTANCE because the
 * constructor is private.
 */
public final class DeviceModelNames {
    public static final DeviceModelNames INSTANCE = new DeviceModelNames();
    // Model code to marketing name, built on first access
    private static final Lazy modelNames = LazyKt.lazy(ModelNameInitializer.INSTANCE);

    private DeviceModelNames() {
    }

    /**
     * Returns the same map on every call; the first call runs ModelNameInitializer once under the
     * lazy lock, later calls only read the cached value.
     */
    public final Map getModelNames() {
        return (Map) modelNames.getValue();
    }
}
