package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'Y'; the map is empty, so they resolve unchanged.
public final class UpperYTable {
    public static final UpperYTable INSTANCE = new UpperYTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private UpperYTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
