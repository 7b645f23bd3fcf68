package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds one shared lookup table from device model identifiers to display names. The table is built
 * on first use rather than when the class loads.
 */
public final class DeviceModelMap {
    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final DeviceModelMap INSTANCE = new DeviceModelMap();
    /**
     * LazyKt.lazy with no mode argument is synchronized, so ModelMapInit runs at most once even if
     * several threads ask for the table at the same moment. Later calls reuse the same Map.
     */
    private static final Lazy modelNames = LazyKt.lazy(ModelMapInit.INSTANCE);

    private DeviceModelMap() {
    }

    // Device model identifier -> display model name, built on first access.
    public final Map getModelNames() {
        // The cast is unchecked because Lazy is raw here. Callers get String keys and String
        // values, as ModelMapInit fills them. The first call on any thread pays the cost of
        // building the whole table.
        return (Map) modelNames.getValue();
    }
}
