package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'N'; the map is empty, so they resolve unchanged.
public final class UpperNTable {
    public static final UpperNTable INSTANCE = new UpperNTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private UpperNTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
