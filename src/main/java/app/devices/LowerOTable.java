package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'o'; the map is empty, so they resolve unchanged.
public final class LowerOTable {
    public static final LowerOTable INSTANCE = new LowerOTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerOTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
