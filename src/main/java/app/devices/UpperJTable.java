package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with 'J'; the map is empty, so they resolve unchanged.
public final class UpperJTable {
    public static final UpperJTable INSTANCE = new UpperJTable();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private UpperJTable() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
