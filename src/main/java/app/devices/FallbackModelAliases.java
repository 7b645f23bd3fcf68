/*
 * Holds one shared instance whose fallback map comes from ModelNameTable.INSTANCE through Kotlin's
 * lazy. The map is built on the first getFallbackMap call and the same map is returned on every
 * later call.
 */
package app.devices;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FallbackModelAliases {
    public static final FallbackModelAliases INSTANCE;
    private static final Lazy fallbackMap$delegate;

    static {
        FallbackModelAliases instance = new FallbackModelAliases();
        INSTANCE = instance;
        fallbackMap$delegate = LazyKt.lazy(ModelNameTable.INSTANCE);
    }

    private FallbackModelAliases() {
    }

    public final Map getFallbackMap() {
        return (Map)fallbackMap$delegate.getValue();
    }
}
