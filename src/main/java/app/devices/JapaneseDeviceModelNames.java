/*
 * Maps a short list of device model codes to display names, using a read-only table built on the
 * first call to getModels. The lazy models holder runs Loader.invoke once, which fills a map
 * builder and seals it. Every call then returns that same map, and codes that are not in it yield
 * null.
 */
package app.devices;

import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import java.util.Map;

/* Lookup table from device model codes to readable device names. */
public final class JapaneseDeviceModelNames {

    public static final JapaneseDeviceModelNames INSTANCE = new JapaneseDeviceModelNames();

    private static final kotlin.Lazy models = LazyKt.lazy(Loader.INSTANCE);

    /* Builds the read-only table on first access. */
    static final class Loader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final Loader INSTANCE = new Loader();

        Loader() {
            super(0);
        }

        @Override
        public final Map invoke() {
            Map map = MapsKt.createMapBuilder();

            map.put("301F", "ARROWS A SoftBank 301F");
            map.put("302HW", "P6S-L04");
            map.put("302KC", "DIGNO T");
            map.put("304SH", "AQUOS Xx 304SH");
            map.put("305SH", "SoftBank 305SH");
            map.put("31TL04", "Benesse");
            map.put("32S1U_Pro", "32S1U Pro");
            map.put("3600I", "3600i");
            map.put("3917JR", "Rakuten BIG s");
            map.put("3G", "3G MY8300");
            // Some values hold several names joined by " / ", and this entry's value includes the
            // key itself among them.
            map.put("3W_EEA", "Q5_EEA / W3_T_EEA / 3W_EEA");
            map.put("3W_US", "Q5_US / W3_T_US / 3W_US");

            // Sealing makes the returned map read-only, so writes through getModels fail.
            map = MapsKt.build(map);

            return map;
        }
    }

    private JapaneseDeviceModelNames() {
    }

    public final Map getModels() {
        return (Map) models.getValue();
    }
}
