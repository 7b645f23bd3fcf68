package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

// Lookup of device model identifiers to marketing names, built on first access.
public final class DeviceModelMap2 {
    /**
     * Single shared instance. The constructor is private, so this is the only one.
     */
    public static final DeviceModelMap2 INSTANCE = new DeviceModelMap2();
    /**
     * Held as a raw Lazy, so getModels must cast the value. The entries are put in only when the
     * value is first requested, not when this class loads.
     */
    private static final Lazy models = LazyKt.lazy(ModelMapInitializerE.INSTANCE);

    private DeviceModelMap2() {
    }

    public final Map getModels() {
        // The first call runs ModelMapInitializer and builds the whole table; later calls return
        // that same object. kotlin.lazy with no mode argument is synchronized, so concurrent first
        // calls still build it only once.
        return (Map) (models.getValue());
    }
}
