package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'p'; the map is empty, so they resolve unchanged.
public final class LowerPTable {
    public static final LowerPTable INSTANCE = new LowerPTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerPTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
