/*
 * Shares one device-name map, loaded on first request and reused afterward.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceNames {
    public static final DeviceNames instance = new DeviceNames();
    /**
     * Kotlin's default lazy runs the loader at most once, even across threads.
     */
    private static final Lazy names = LazyKt.lazy(DeviceNamesLoader.instance);
    
    private DeviceNames() {
    }
    
    public final Map getNames() {
        return (Map)names.getValue();
    }
}
