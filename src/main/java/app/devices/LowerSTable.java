package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 's'; the map is empty, so they resolve unchanged.
public final class LowerSTable {
    public static final LowerSTable INSTANCE = new LowerSTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerSTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
