/*
 * Builds, when invoked, the read-only table behind ModelNameAliases, mapping device codes that all
 * begin with a lowercase "a" to display names. As a no-argument singleton it serves as that
 * class's lazy initializer, so it runs once on the first getModelMap call. Entries keep their
 * listed order, and lookups match the whole key exactly.
 */
package app.devices;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModelNameTableBuilder extends Lambda implements Function0 {
    public static final ModelNameTableBuilder INSTANCE = new ModelNameTableBuilder();

    ModelNameTableBuilder() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map m = MapsKt.createMapBuilder();
        m.put("a37dj dugl", "Desire 10 compact");
        m.put("a5", "Blade");
        m.put("a500", "A500");
        m.put("abxylute_one_EEA", "abxylute_one");
        m.put("access", "TN502A1");
        m.put("aegean", "VCU");
        m.put("alcatel_5098O", "5098O");
        m.put("ampliaTV", "sti6160d327");
        m.put("andrino 2K Android TV", "Andrino");
        m.put("andrino 4K Android TV", "Andrino / ANDRINO");
        m.put("angelica", "Redmi 9C");
        // "angelican" is a separate key, not an extension of "angelica": the two return "Redmi 9C
        // NFC" and "Redmi 9C" respectively.
        m.put("angelican", "Redmi 9C NFC");
        m.put("arc 10HD", "Arc 10HD");
        m.put("arc 7", "Arc 7");
        m.put("arc 7HD", "Arc 7HD");
        m.put("arcelik_uhd_powermax_at", "B55L 9682 5AS");
        m.put("archer", "Galaxy A");
        m.put("arrowsM03", "arrows M03");
        m.put("arrowsM04", "arrows M04");
        m.put("arrowsM04-PREMIUM", "arrows M04 PREMIUM");
        m.put("arrowsM05", "arrows M05");
        m.put("arrowsRX", "arrows RX");
        m.put("aruba", "moto e20");
        m.put("asurada", "Mediatek MT8192 Chromebook");
        m.put("asus_google_cube", "Cube");
        m.put("atlas", "Pixelbook");
        m.put("atom", "Redmi 10X");
        return MapsKt.build(m);
    }
}
