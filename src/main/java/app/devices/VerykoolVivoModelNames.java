/*
 * Holds the table built by VerykoolVivoModelMapInit behind a Kotlin lazy value, so the map is
 * created on the first getModels call and that same instance is returned afterwards.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VerykoolVivoModelNames {
    public static final VerykoolVivoModelNames instance;
    private static final Lazy models;

    static {
        VerykoolVivoModelNames verykoolVivoModelNames = new VerykoolVivoModelNames();
        instance = verykoolVivoModelNames;
        models = LazyKt.lazy(VerykoolVivoModelMapInit.instance);
    }

    private VerykoolVivoModelNames() {
    }

    public final Map getModels() {
        Object object = models.getValue();
        return (Map)object;
    }
}
