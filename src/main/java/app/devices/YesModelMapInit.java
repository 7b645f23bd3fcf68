/*
 * Zero-argument lazy initializer that builds a read-only one-entry map whose single value joins
 * two labels with a slash, returned as one string.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class YesModelMapInit
extends Lambda
implements Function0 {
    public static final YesModelMapInit instance = new YesModelMapInit();

    YesModelMapInit() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map<String, String> map = MapsKt.createMapBuilder();
        map.put("yes", "Yes / yes");
        return MapsKt.build(map);
    }
}
