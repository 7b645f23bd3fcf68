/*
 * Fills the lazily built map that DeviceNamesC hands out, keyed by exact, case-sensitive codename
 * strings. The holder's lazy value runs invoke on first access and keeps the returned map, so
 * every later lookup sees that same read-only instance.
 */
package app.devices;

import java.util.Map;

/** Builds the read-only codename map for {@link DeviceNamesC} on first use. */
final class DeviceNamesCLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DeviceNamesCLoader INSTANCE = new DeviceNamesCLoader();

    DeviceNamesCLoader() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map create = kotlin.collections.MapsKt.createMapBuilder();
        create.put("c71kw200", "DIRECTV STREAM");
        create.put("calgary", "Devour");
        create.put("cancun", "moto g14");
        create.put("caroline", "Chromebook Pro");
        create.put("cattail", "Redmi 9");
        // Keys may contain spaces, and several keys can share one value: these three all resolve
        // to the same display name.
        create.put("cello 2K Android TV", "Cello");
        create.put("cello 4K Android TV", "Cello");
        create.put("cello UK 4K Android TV", "Cello");
        create.put("chagall", "Olipad / chagall");
        create.put("cherry", "Mediatek MT8195 Chromebook");
        create.put("connect 2", "connect_2");
        // Hyphen and underscore spellings are separate keys, so conquest-S20 and conquest_S20
        // return different names.
        create.put("conquest-S20", "conquest-S20 / conquest-S20_RU");
        create.put("conquest_S16", "conquest_S16 / conquest_S16_RU");
        create.put("conquest_S20", "conquest_S20_EEA");
        create.put("coolpad Cool 12A", "Cool 12A");
        create.put("coolpad E2", "Coolpad 5370_I00");
        create.put("cooper", "Euskaltel");
        create.put("coral", "Intel Apollo Lake Chromebook");
        create.put("corsola", "Mediatek MT8186 Chromebook");
        create.put("cp250_gts", "CP250");
        create.put("cp3636a", "3636a / Coolpad 3636a_m");
        create.put("cp3705A", "3705A");
        create.put("curtana", "Redmi Note 9 Pro");
        create.put("cyprus", "moto e30");
        create.put("cyprus64", "Lenovo K14 Plus / moto e40");
        // A repeated key would silently keep only its last put value, so each codename above
        // appears once.
        return kotlin.collections.MapsKt.build(create);
    }
}
