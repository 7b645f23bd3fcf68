package app.devices;

import java.util.Map;

import c8.l_2;
import c8.m_2;

/**
 * Holds the single shared table of display names keyed by device model code, reached through
 * INSTANCE.
 */
public final class ModelAliases {
    public static final ModelAliases INSTANCE;
    private static final l_2 modelMap$delegate;

    static {
        ModelAliases instance = new ModelAliases();
        INSTANCE = instance;
        modelMap$delegate = m_2.b(ModelMapInitializer.INSTANCE);
    }

    private ModelAliases() {
    }

    /**
     * Casts the held value to a raw Map, so callers get no key or value types and must treat both
     * as strings.
     */
    public final Map getModelMap() {
        return (Map)modelMap$delegate.getValue();
    }
}
