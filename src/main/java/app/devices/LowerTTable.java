package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 't'; the map is empty, so they resolve unchanged.
public final class LowerTTable {
    public static final LowerTTable INSTANCE = new LowerTTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerTTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
