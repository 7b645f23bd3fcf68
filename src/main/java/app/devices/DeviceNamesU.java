/*
 * Same lazy pattern for keys starting with U: the first getModelNames call runs the builder once,
 * and later calls reuse its map.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Device names that start with U
 */
public final class DeviceNamesU {
    public static final DeviceNamesU instance = new DeviceNamesU();
    
    private static final Lazy modelNames = LazyKt.lazy(DeviceNamesUBuilder.instance);
    
    private DeviceNamesU() {
    }
    
    public final Map getModelNames() {
        return (Map)modelNames.getValue();
    }
}
