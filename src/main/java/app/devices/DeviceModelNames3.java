package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/** Lazily built lookup from device model identifiers to their display names. */
public final class DeviceModelNames3 {

    /**
     * Single shared instance; the constructor is private, so this is the only way to reach
     * getModels().
     */
    public static final DeviceModelNames3 INSTANCE = new DeviceModelNames3();

    private DeviceModelNames3() {}

    /**
     * The table is built by ModelMapInit only when first requested through getValue(), not when
     * this class loads.
     */
    private static final Lazy<Map<String, String>> models = LazyKt.lazy(ModelMapInitT.INSTANCE);

    /**
     * Keys are matched exactly and case-sensitively, with no trimming or normalising of spaces,
     * hyphens or underscores. An unknown identifier gives null.
     */
    public final Map<String, String> getModels() {
        return (Map) models.getValue();
    }
}
