/*
 * Gives static access to the ZorkZx70ModelMapInit table: the class initializer sets up the
 * singleton and an unevaluated lazy, and getModels triggers the build and then reuses the map.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ZorkZx70ModelNames {
    public static final ZorkZx70ModelNames instance;
    private static final Lazy models;

    static {
        ZorkZx70ModelNames zorkZx70ModelNames = new ZorkZx70ModelNames();
        instance = zorkZx70ModelNames;
        models = LazyKt.lazy(ZorkZx70ModelMapInit.instance);
    }

    private ZorkZx70ModelNames() {
    }

    public final Map getModels() {
        Object object = models.getValue();
        return (Map)object;
    }
}
