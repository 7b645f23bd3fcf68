package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

/**
 * Device names that start with U
 */
public final class DeviceNamesU {
    /**
     * Single shared holder; the private constructor keeps this the only instance.
     */
    public static final DeviceNamesU instance = new DeviceNamesU();
    
    private static final l_2 modelNames = m_2.b(DeviceNamesUBuilder.instance);
    
    private DeviceNamesU() {
    }
    
    /**
     * Each call returns the same map; the builder runs once, on first use.
     */
    public final Map getModelNames() {
        return (Map)modelNames.getValue();
    }
}
