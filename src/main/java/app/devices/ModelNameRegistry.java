/*
 * Holds one shared, lazily built map from model codes to display names, reached through the
 * singleton INSTANCE.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;

public final class ModelNameRegistry {
    public static final ModelNameRegistry INSTANCE = new ModelNameRegistry();

    // Model-code to display-name table, built on first access.
    private static final Lazy models = LazyKt.lazy(ModelNameTableI.INSTANCE);

    private ModelNameRegistry() {}

    public final Map<String, String> getModels() {
        // The raw Lazy type forces an unchecked cast here.
        return (Map<String, String>) models.getValue();
    }
}
