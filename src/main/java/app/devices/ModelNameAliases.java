package app.devices;

import c8.Lazy;
import c8.m_2;
import java.util.Map;

/**
 * Lazily built table of device model names whose codes start with a lowercase "a".
 */
public final class ModelNameAliases {

    public static final ModelNameAliases INSTANCE = new ModelNameAliases();

    /**
     * Built from ModelNameTableBuilder the first time getModelMap is called, not at class load.
     */
    private static final Lazy modelMap = m_2.b(ModelNameTableBuilder.INSTANCE);

    private ModelNameAliases() {}

    public final Map getModelMap() {
        return (Map) modelMap.getValue();
    }
}
