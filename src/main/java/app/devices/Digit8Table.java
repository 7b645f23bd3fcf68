package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with '8'; the map is empty, so they resolve unchanged.
public final class Digit8Table {
    public static final Digit8Table INSTANCE = new Digit8Table();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private Digit8Table() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
