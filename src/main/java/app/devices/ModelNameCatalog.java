package app.devices;

import c8.Lazy;
import c8.m_2;
import java.util.Map;

/**
 * Lazily built table of device model names.
 */
public final class ModelNameCatalog {

    public static final ModelNameCatalog INSTANCE = new ModelNameCatalog();

    /**
     * Built from ModelNameMap.instance on the first getModelMap call.
     */
    private static final Lazy modelMap = m_2.b(ModelNameMap.instance);

    private ModelNameCatalog() {}

    public final Map getModelMap() {
        return (Map) modelMap.getValue();
    }
}
