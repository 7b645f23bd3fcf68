package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'n'; the map is empty, so they resolve unchanged.
public final class LowerNTable {
    public static final LowerNTable INSTANCE = new LowerNTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerNTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
