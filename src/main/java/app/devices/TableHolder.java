/*
 * Holds one map that TableHolderLoader builds through Kotlin's lazy on first access; later calls
 * reuse that same map.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class TableHolder {
    public static final TableHolder INSTANCE = new TableHolder();
    private static final Lazy lazyTable = LazyKt.lazy(TableHolderLoader.INSTANCE);

    private TableHolder() {}

    public final Map<String, String> getLazyTable() {
        return (Map<String, String>) lazyTable.getValue();
    }
}
