/*
 * Supplies the codename-to-display-name map behind DeviceNamesB. The lazy holder calls invoke
 * once, on the first getDevices call, and caches the read-only result it returns.
 */
package app.devices;

import java.util.Map;

/** Builds the read-only codename map for {@link DeviceNamesB} on first use. */
final class DeviceNamesBLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DeviceNamesBLoader INSTANCE = new DeviceNamesBLoader();

    DeviceNamesBLoader() {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Map invoke() {
        Map create = kotlin.collections.MapsKt.createMapBuilder();
        create.put("b1-720", "B1-720");
        create.put("b1-721", "B1-721");
        create.put("ba101", "BANDOTT / BandOTT");
        create.put("ba201", "BANDOTT Sandwich");
        create.put("base10_3g_silver", "base10.3g silver");
        create.put("bbox-M752A", "bbox");
        create.put("begonia", "Redmi Note 8 Pro");
        create.put("bob", "Chromebook Flip C101PA");
        create.put("bomb", "Redmi 10X pro");
        create.put("bq Aquaris", "Aquaris I8");
        create.put("brask", "Intel Alder Lake Chromebox");
        create.put("brown 2", "Brown2");
        create.put("brya", "Intel Alder Lake Chromebook");
        // build freezes the builder, so any later put on the returned map fails instead of
        // changing the shared cached map.
        return kotlin.collections.MapsKt.build(create);
    }
}
