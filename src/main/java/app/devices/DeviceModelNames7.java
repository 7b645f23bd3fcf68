/*
 * Exposes one shared instance whose Map is built on the first getModels call, by
 * ModelNameInitializerC.
 */
package app.devices;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceModelNames7 {
    public static final DeviceModelNames7 instance = new DeviceModelNames7();
    /**
     * Kotlin's default lazy is synchronized, so the initializer runs once even under concurrent
     * first calls.
     */
    private static final Lazy models = LazyKt.lazy(ModelNameInitializerC.instance);

    private DeviceModelNames7() {
    }


    public final Map getModels() {
        return (Map) models.getValue();
    }
}
