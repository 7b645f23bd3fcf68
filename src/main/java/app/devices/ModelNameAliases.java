package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

/**
 * Lazily built table of device model names whose codes start with a lowercase "a".
 */
public final class ModelNameAliases {

    public static final ModelNameAliases INSTANCE = new ModelNameAliases();

    /**
     * Built from ModelNameTableBuilder the first time getModelMap is called, not at class load.
     */
    private static final Lazy modelMap = LazyKt.lazy(ModelNameTableBuilder.INSTANCE);

    private ModelNameAliases() {}

    public final Map getModelMap() {
        return (Map) modelMap.getValue();
    }
}
