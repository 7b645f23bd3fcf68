package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'm'; the map is empty, so they resolve unchanged.
public final class LowerMTable {
    public static final LowerMTable INSTANCE = new LowerMTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerMTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
