/*
 * Keeps the one-entry map from X600ModelMapInit in a static lazy value; getModels builds it on
 * first use and casts the cached object back to Map.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class X600ModelNames {
    public static final X600ModelNames instance;
    private static final Lazy models;

    static {
        X600ModelNames x600ModelNames = new X600ModelNames();
        instance = x600ModelNames;
        models = LazyKt.lazy(X600ModelMapInit.instance);
    }

    private X600ModelNames() {
    }

    public final Map getModels() {
        Object object = models.getValue();
        return (Map)object;
    }
}
