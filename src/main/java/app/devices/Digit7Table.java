package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

// No table data exists for models starting with '7'; the map is empty, so they resolve unchanged.
public final class Digit7Table {
    public static final Digit7Table INSTANCE = new Digit7Table();
    private static final Lazy<Map<String, String>> modelNames = LazyKt.lazy(MapsKt::emptyMap);

    private Digit7Table() {
    }

    public final Map<String, String> getModelNames() {
        return modelNames.getValue();
    }
}
