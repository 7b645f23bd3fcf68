/*
 * Holds one shared table of device codes beginning with "K", built by KModelTableBuilder on the
 * first getModelMap call and reused on every later call.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Lazily built table of K-series device model names.
 */
public final class KModelNames {

    public static final KModelNames INSTANCE = new KModelNames();

    private static final Lazy modelMap = LazyKt.lazy(KModelTableBuilder.INSTANCE);

    private KModelNames() {}

    public final Map getModelMap() {
        return (Map) modelMap.getValue();
    }
}
