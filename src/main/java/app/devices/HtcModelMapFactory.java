/*
 * A zero-argument Kotlin function object whose invoke fills a map builder with eight code-to-name
 * pairs and seals the result. HtcModelNames passes INSTANCE to LazyKt.lazy, so the map is built
 * once, on first use.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the read-only map of device model codes starting with "0" to their display names.
final class HtcModelMapFactory extends Lambda implements Function0 {

    public static final HtcModelMapFactory INSTANCE = new HtcModelMapFactory();

    HtcModelMapFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map map = MapsKt.createMapBuilder();
        map.put("001DL", "Streak");
        map.put("001HT", "Desire HD");
        map.put("003Z", "Blade");
        map.put("0PAJ5", "One (E8)");
        map.put("0PCV1", "Desire 510");
        map.put("0PJA10", "One M9");
        map.put("0PJA2", "One M9");
        map.put("0PM92", "Desire 626s");
        // Once built, the map is read-only, so callers cannot add or replace entries.
        return MapsKt.build(map);
    }
}
