package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with '9'; the map is empty, so they resolve unchanged.
public final class Digit9Table {
    public static final Digit9Table INSTANCE = new Digit9Table();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private Digit9Table() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
