/*
 * Zero-argument initializer for a Kotlin lazy value; each invoke builds and freezes a new
 * two-entry string map in insertion order, so later changes to the result throw.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZorkZx70ModelMapInit
extends Lambda
implements Function0 {
    public static final ZorkZx70ModelMapInit instance = new ZorkZx70ModelMapInit();

    ZorkZx70ModelMapInit() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map<String, String> map = MapsKt.createMapBuilder();
        map.put("zork", "AMD Raven Ridge Chromebook");
        map.put("zx70", "ZX70");
        return MapsKt.build(map);
    }
}
