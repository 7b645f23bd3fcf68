package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Registry mapping device model names to their marketing names.
 * The map is built lazily on first access.
 */
public final class DeviceModelRegistry {
    /**
     * The single shared instance; the constructor below is private, so no other instance can be
     * created.
     */
    public static final DeviceModelRegistry instance = new DeviceModelRegistry();

    private static final Lazy models = LazyKt.lazy(ModelNameInitializerZ.instance);

    private DeviceModelRegistry() {
    }

    /**
     * Returns the model-to-name table as a raw Map.
     */
    public final Map getModels() {
        return (Map) models.getValue();
    }
}
