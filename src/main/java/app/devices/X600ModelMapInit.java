/*
 * Zero-argument lazy initializer returning a read-only map with one fixed entry; a lookup of any
 * other key, or of that key in another case, yields null.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class X600ModelMapInit
extends Lambda
implements Function0 {
    public static final X600ModelMapInit instance = new X600ModelMapInit();

    X600ModelMapInit() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map<String, String> map = MapsKt.createMapBuilder();
        map.put("x600", "Le1");
        return MapsKt.build(map);
    }
}
