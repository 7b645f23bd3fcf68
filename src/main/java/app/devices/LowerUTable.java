package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'u'; the map is empty, so they resolve unchanged.
public final class LowerUTable {
    public static final LowerUTable INSTANCE = new LowerUTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerUTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
