/*
 * Singleton wrapper that defers building the YesModelMapInit map until getModels is first called,
 * then returns the same cached map on every later call.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class YesModelNames {
    public static final YesModelNames instance;
    private static final Lazy models;

    static {
        YesModelNames yesModelNames = new YesModelNames();
        instance = yesModelNames;
        models = LazyKt.lazy(YesModelMapInit.instance);
    }

    private YesModelNames() {
    }

    public final Map getModels() {
        Object object = models.getValue();
        return (Map)object;
    }
}
