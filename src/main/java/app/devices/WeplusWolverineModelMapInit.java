/*
 * Supplies a four-entry read-only string map as a zero-argument lazy initializer; each invoke call
 * fills a fresh Kotlin map builder with the fixed keys and freezes it before returning.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WeplusWolverineModelMapInit
extends Lambda
implements Function0 {
    public static final WeplusWolverineModelMapInit instance = new WeplusWolverineModelMapInit();

    WeplusWolverineModelMapInit() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map<String, String> map = MapsKt.createMapBuilder();
        map.put("weplus_3", "weplus 3");
        map.put("willow", "Redmi Note 8T");
        map.put("wolverine12", "Wolverine12");
        map.put("wolverine7", "Wolverine7");
        return MapsKt.build(map);
    }
}
