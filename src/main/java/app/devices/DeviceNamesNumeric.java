/*
 * Gives read-only access to a model-to-name map that the builder fills on the first getModelNames
 * call; later calls reuse the cached map.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Device names that start with numbers.
 */
public final class DeviceNamesNumeric {
    public static final DeviceNamesNumeric instance = new DeviceNamesNumeric();
    
    private static final Lazy modelNames = LazyKt.lazy(DeviceNamesNumericBuilder.instance);
    
    private DeviceNamesNumeric() {
    }
    
    public final Map getModelNames() {
        return (Map)modelNames.getValue();
    }
}
