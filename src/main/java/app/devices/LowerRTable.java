package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'r'; the map is empty, so they resolve unchanged.
public final class LowerRTable {
    public static final LowerRTable INSTANCE = new LowerRTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private LowerRTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
