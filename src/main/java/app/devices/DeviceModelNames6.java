/*
 * Holds one fixed table from model identifier strings to display-name strings, built on first use
 * and then shared read-only. The singleton instance exposes the table through getModelNames, which
 * forces the lazy holder. The holder runs the nested initializer, which fills a Kotlin map builder
 * with every pair in source order and then seals it. A lookup is one exact, case-sensitive get
 * that returns the stored string as written, or null when the key is absent. Several keys share
 * one value, and some values pack several names joined by " / ", so callers that need a single
 * name must split the value themselves.
 */
package app.devices;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Final with a private constructor, so the static instance below is the only object of this type;
 * it carries no instance state, and the table itself lives in a static field.
 */
public final class DeviceModelNames6 {
    /**
     * Created when the class initializes; callers reach the table through
     * instance.getModelNames(), since there is no static accessor.
     */
    public static final DeviceModelNames6 instance = new DeviceModelNames6();
    /**
     * LazyKt.lazy given only an initializer uses its synchronized mode, so concurrent first calls
     * wait for a single successful run of the initializer and then all see the same map. The
     * constructor above never reads this field, so it does not matter that the field is assigned
     * after instance.
     */
    private static final Lazy modelNameMap = LazyKt.lazy(ModelNameMapInitializer.instance);

    /**
     * Empty and private, so nothing outside this class can create a second instance.
     */
    private DeviceModelNames6() {
    }

    /**
     * Returns the same sealed map on every call; only the first call pays for building all
     * entries, and later calls read the cached value. The return type is a raw Map, so callers get
     * Object keys and values and must cast. For example, (String) getModelNames().get("X3-KC")
     * yields "X3", while a key that differs in case or spacing yields null.
     */
    public final Map getModelNames() {
        // getValue on Kotlin's Lazy is typed Object here, hence the cast; it either returns the
        // cached map or first runs ModelNameMapInitializer.invoke and stores its result.
        return (Map) modelNameMap.getValue();
    }

    /**
     * Zero-argument function object that lazy calls to produce the table; it holds no state, so
     * one shared instance is enough.
     */
    static final class ModelNameMapInitializer extends Lambda implements Function0 {
        /**
         * Passed to LazyKt.lazy in the outer class's static initializer; because it is stateless,
         * reusing this single object is harmless.
         */
        public static final ModelNameMapInitializer instance = new ModelNameMapInitializer();

        ModelNameMapInitializer() {
            // The argument is the function's arity, zero to match Function0.
            super(0);
        }

        /**
         * Builds and returns a new read-only map each time it is called. The outer Lazy calls it
         * once and caches the result, so a direct call would only build a second, equal copy. If a
         * key were repeated below, put would keep only the later value.
         */
        @Override
        public final Map invoke() {
            // The builder is mutable only until MapsKt.build is called at the end, so every put
            // below must come before that call.
            Map map = MapsKt.createMapBuilder();
            // This key and "XBot_Senior" further down differ only in spacing and case, yet both
            // map to the same value: lookups match exactly, so each spelling needs its own entry.
            map.put("X Bot Senior", "XBOT_SENIOR");
            // A value can hold several alternative names joined by " / "; here the lookup returns
            // the whole string "X Pro / X_Pro", not either part.
            map.put("X Pro", "X Pro / X_Pro");
            map.put("X-Max", "X Max");
            map.put("X-Style_S5502", "X-Style S5502");
            map.put("X-TIGI_JOY10 Mate", "JOY10_Mate");
            map.put("X-TIGI_JOY8 Mate", "JOY8_Mate");
            map.put("X-TIGI_Kids8 Pro", "Kids8 Pro");
            map.put("X-TIGI_V21", "V21");
            map.put("X-TIGI_V28", "V28");
            map.put("X-TIGI_V28 LTE", "V28 LTE");
            map.put("X-TIGI_V3+", "V3+");
            map.put("X-TREME_PQ37", "X-TREME PQ37");
            map.put("X-TREME_PQ38", "X-treme PQ38");
            map.put("X-ViewTablet", "X_ViewTablet10");
            map.put("X-ViewTablet7", "X-View");
            map.put("X-treme PQ55", "X-treme_PQ55");
            map.put("X-treme Play Tab", "xtreme");
            map.put("X-treme_PQ18_MAX", "X-treme PQ18 MAX");
            map.put("X-treme_PQ20", "X-treme PQ20");
            map.put("X-treme_PQ24", "X-TREME PQ24");
            map.put("X-treme_PQ28", "X-TREME PQ28");
            map.put("X-treme_PQ29", "X-treme PQ29");
            map.put("X-treme_PQ36", "X-treme PQ36");
            map.put("X-treme_PQ54", "X-treme PQ54");
            map.put("X-tremer", "DARKNIGHT");
            map.put("X01A", "BALMUDA Phone");
            map.put("X06HT", "Desire");
            map.put("X1 7.0", "MediaPad X1 7.0");
            // "X1 Light" maps to "X1_Light", while the key "X1_Light" below maps back to "X1
            // Light". A lookup does one get and never treats a value as a new key, so this pair
            // does not loop.
            map.put("X1 Light", "X1_Light");
            map.put("X1 Pro", "X1_Pro");
            map.put("X10", "X10 / IRULU_MID / M-SP1X10 / Irulu");
            map.put("X10 Tablet", "Punos X10");
            map.put("X1030X", "X1030x");
            map.put("X1060X", "P1060X");
            // Many keys share one value, as these two do, so the table is many-to-one and cannot
            // be inverted into value-to-key without losing keys.
            map.put("X10a", "Xperia X10");
            map.put("X10i", "Xperia X10");
            map.put("X120C", "Ilium X120C / X120C");
            map.put("X13", "Streamachine");
            map.put("X19 S", "X19_S");
            map.put("X1_Light", "X1 Light");
            map.put("X2 Max", "X2 Max / X2_Max");
            // This value contains two consecutive spaces, and it is stored and returned exactly
            // so; callers comparing it to a normalized name must collapse the spaces themselves.
            map.put("X2 SE", "AGM  X2");
            map.put("X20 PRO", "X20_PRO");
            map.put("X28 Plus", "X28 Plus / X28plus");
            // A different spelling of the key above with an identical value, including the double
            // space.
            map.put("X2_SE", "AGM  X2");
            map.put("X2_Soul_Lite", "X2 Soul Lite");
            map.put("X2_Soul_Lite_TM", "X2 Soul Lite");
            map.put("X2_Soul_Mini", "X2 Soul Mini");
            map.put("X2_Soul_PRO", "X2 Soul PRO");
            map.put("X2_Soul_Style", "X2 Soul Style");
            map.put("X2_Soul_Style_Plus", "X2 Soul Style+");
            map.put("X2_Soul_Style_TM", "X2 Soul Style");
            map.put("X2_Soul_Xtreme", "X2 Soul Xtreme");
            map.put("X3", "X3 / STKX3");
            map.put("X3 PRO SLIM", "X3_PRO_SLIM");
            map.put("X3-55 Pro", "Super TV X3-55 Pro");
            map.put("X3-KC", "X3");
            map.put("X300", "RX300 / X300");
            map.put("X35T", "Selecline X35T");
            map.put("X3_Soul", "X3Soul");
            map.put("X3_Soul_Lite", "X3 Soul Lite");
            map.put("X3_Soul_Lite_TM", "X3 Soul Lite");
            map.put("X3_Soul_PLUS", "X3 Soul Plus");
            map.put("X3_Soul_PRO", "X3 Soul Pro");
            map.put("X3_Soul_Style", "X3 Soul Style");
            map.put("X3_Soul_mini", "X3 Soul mini");
            map.put("X4-40", "LeTV X40");
            // Not every multi-name value uses " / ": this one groups names with parentheses and
            // commas, so a split on " / " leaves it as one piece.
            map.put("X4-55", "X Serials(X43 Pro, X55, X65)");
            map.put("X4-SH", "X4");
            map.put("X40", "LOGIC_X40 / x40 / X40");
            map.put("X40E", "Lazer X40E");
            map.put("X41 Plus", "X41Plus");
            map.put("X450-Locked to Life Wireless", "X450");
            map.put("X4UPlus", "X4U+");
            map.put("X4_Plus", "X4 Plus");
            map.put("X4_Soul", "X4 Soul");
            map.put("X4_Soul_Infinity_L", "X4 Soul Infinity L");
            map.put("X4_Soul_Infinity_N", "X4 Soul Infinity N");
            map.put("X4_Soul_Infinity_Plus", "X4 Soul Infinity Plus");
            map.put("X4_Soul_Infinity_S", "X4 Soul Infinity S / X4 Soul Infinity SV");
            map.put("X4_Soul_Infinity_Z", "X4 Soul Infinity Z");
            map.put("X4_Soul_Lite", "X4 Soul Lite");
            map.put("X4_Soul_Mini", "X4 Soul Mini");
            map.put("X4_Soul_Mini_S", "X4 Soul Mini S");
            // Keys ending in "_TM" map to the same value as the key without that suffix. For
            // example, "X4_Soul_Mini_S_TM" and "X4_Soul_Mini_S" both give "X4 Soul Mini S". No
            // suffix is stripped at lookup time, so each variant is listed explicitly.
            map.put("X4_Soul_Mini_S_TM", "X4 Soul Mini S");
            map.put("X4_Soul_Style", "X4 Soul Style");
            map.put("X4_Soul_Vision", "X4 Soul Vision");
            map.put("X4_Soul_Xtreme", "X4 Soul Xtreme");
            map.put("X5-LG", "X5");
            map.put("X501_USA_RS", "X501_USA_Cricket");
            map.put("X55", "X55 / Xmobile X55");
            map.put("X55_PLUS", "X55_PLUS_B125 / X55_PLUS_B18");
            map.put("X5C", "UNONU X5C");
            map.put("X5_Soul_Mini", "X5 Soul Mini");
            map.put("X5_Soul_Pro", "X5 Soul Pro");
            // The double space inside this value is kept as written, like the earlier entry with
            // two spaces.
            map.put("X5max", "X5  MAX");
            map.put("X5max_PRO", "X5 max pro");
            map.put("X600", "x600 / X600");
            map.put("X650", "X650 / X650_tigo");
            map.put("X6_Soul_Xtreme", "X6 Soul Xtreme");
            map.put("X6_Soul_mini", "X6 Soul mini");
            map.put("X7", "X7 / x7 / Irulu X7");
            map.put("X75-2021", "X750-2021");
            map.put("X7_Soul_Pro", "X7_Soul_Pro_EEA");
            map.put("X7_Soul_Style", "X7 Soul Style");
            map.put("X7pro", "X7Pro");
            map.put("X8", "X8 / X8_3gb / Xmovi_X8 / X8_EEA");
            map.put("X8 PRO", "X8PRO");
            map.put("X8 Tablet", "Punos X8 PTX822G");
            map.put("X82", "NEON_RAY_2");
            map.put("X8607", "Blade L3");
            // The value "X8 PRO" is itself a key, whose entry above maps to "X8PRO". Because
            // lookups are not chained, "X8_Soul_Pro" yields "X8 PRO" and stops there.
            map.put("X8_Soul_Pro", "X8 PRO");
            map.put("X8_Soul_Style", "X8 Soul Style");
            map.put("X9", "X9 / IRULU X9");
            map.put("X900", "XOLO");
            map.put("X9079", "R9Plus / X9079");
            map.put("X909", "Find 5 / Find5 / X909");
            map.put("X909T", "Find5 / X909");
            map.put("X9_16GB", "X9");
            map.put("X9pro", "X9 Pro");
            map.put("XBot_Senior", "XBOT_SENIOR");
            map.put("XCD 28", "Racer");
            map.put("XCD35", "Blade");
            map.put("XD 2K Andriod TV", "XD");
            map.put("XD 4K Andriod TV", "ITALY");
            map.put("XENON ANDROID TV", "PHILIPPINES / XENON ANDROID TV");
            map.put("XIG01", "Mi 10 Lite 5G");
            map.put("XIG02", "Redmi Note 10 JE");
            map.put("XIG03", "Redmi 12 5G");
            map.put("XIG04", "Xiaomi 13T");
            map.put("XL150", "DNS_DEXP XL150 Project");
            map.put("XL39h", "Xperia Z Ultra");
            map.put("XLDRCAV1", "XLD Series");
            map.put("XM-SW1", "X-mobile SmartWiFi");
            map.put("XM75", "XM75 / XT75");
            map.put("XMOBILE X7", "X7");
            map.put("XO Learning tablet", "Vivitar XO Tablet");
            map.put("XOLO T1000", "XOLO");
            map.put("XOLO X910", "X910");
            map.put("XP6700", "XP6");
            map.put("XP7700", "XP7 / XP7705");
            map.put("XP8800", "XP8");
            map.put("XP9900", "XP10");
            // The runs of keys that follow often differ only in their trailing digits and share a
            // value. Each code is a separate entry because matching is exact, with no prefix or
            // pattern rule.
            map.put("XQ-AD51", "Xperia L4");
            map.put("XQ-AD52", "Xperia L4");
            map.put("XQ-AQ52", "Xperia PRO");
            map.put("XQ-AQ62", "Xperia PRO");
            map.put("XQ-AS42", "Xperia 5 II");
            map.put("XQ-AS52", "Xperia 5 II");
            map.put("XQ-AS62", "Xperia 5 II");
            map.put("XQ-AS72", "Xperia 5 II");
            map.put("XQ-AT42", "Xperia 1 II");
            map.put("XQ-AT51", "Xperia 1 II");
            map.put("XQ-AT52", "Xperia 1 II");
            map.put("XQ-AT72", "Xperia 1 II");
            map.put("XQ-AU42", "Xperia 10 II");
            map.put("XQ-AU51", "Xperia 10 II");
            map.put("XQ-AU52", "Xperia 10 II");
            map.put("XQ-BC42", "Xperia 1 III");
            map.put("XQ-BC52", "Xperia 1 III");
            map.put("XQ-BC62", "Xperia 1 III");
            map.put("XQ-BC72", "Xperia 1 III");
            map.put("XQ-BE42", "Xperia PRO-I");
            map.put("XQ-BE52", "Xperia PRO-I");
            map.put("XQ-BE62", "Xperia PRO-I");
            map.put("XQ-BE72", "Xperia PRO-I");
            map.put("XQ-BQ42", "Xperia 5 III");
            map.put("XQ-BQ52", "Xperia 5 III");
            map.put("XQ-BQ62", "Xperia 5 III");
            map.put("XQ-BQ72", "Xperia 5 III");
            map.put("XQ-BT44", "Xperia 10 III Lite");
            map.put("XQ-BT52", "Xperia 10 III");
            map.put("XQ-CC44", "Xperia 10 IV");
            map.put("XQ-CC54", "Xperia 10 IV");
            map.put("XQ-CC72", "Xperia 10 IV");
            map.put("XQ-CQ44", "Xperia 5 IV");
            map.put("XQ-CQ54", "Xperia 5 IV");
            map.put("XQ-CQ62", "Xperia 5 IV");
            map.put("XQ-CQ72", "Xperia 5 IV");
            map.put("XQ-CT44", "Xperia 1 IV");
            map.put("XQ-CT54", "Xperia 1 IV");
            map.put("XQ-CT62", "Xperia 1 IV");
            map.put("XQ-CT72", "Xperia 1 IV");
            map.put("XQ-DC44", "Xperia 10 V");
            map.put("XQ-DC54", "Xperia 10 V");
            map.put("XQ-DC72", "Xperia 10 V");
            map.put("XQ-DE44", "Xperia 5 V");
            map.put("XQ-DE54", "Xperia 5 V");
            map.put("XQ-DE72", "Xperia 5 V");
            map.put("XQ-DQ44", "Xperia 1 V");
            map.put("XQ-DQ54", "Xperia 1 V");
            map.put("XQ-DQ62", "Xperia 1 V");
            map.put("XQ-DQ72", "Xperia 1 V");
            map.put("XStream_Smart_Box_001", "XStream Smart Box");
            map.put("XT0000", "Moto E (2nd Gen)");
            map.put("XT1002", "Moto G (1st Gen)");
            map.put("XT1003", "Moto G (1st Gen)");
            map.put("XT1008", "Moto G (1st Gen)");
            map.put("XT1019", "Moto E (1st Gen)");
            // Four names joined by " / " in one value; a caller splitting on " / " gets four
            // parts, in the order written here.
            map.put("XT1021", "DROID MAXX 2 / Moto E (1st Gen) / Moto E (2nd Gen) / Moto X Play");
            map.put("XT1022", "Moto E (1st Gen)");
            map.put("XT1023", "Moto E (1st Gen)");
            map.put("XT1025", "Moto E (1st Gen)");
            map.put("XT1028", "Moto G (1st Gen)");
            map.put("XT1030", "Droid Mini");
            map.put("XT1031", "Moto G (1st Gen)");
            map.put("XT1032", "Moto G (1st Gen) / Moto G Google Play edition");
            map.put("XT1033", "Moto G (1st Gen)");
            map.put("XT1034", "Moto G (1st Gen)");
            map.put("XT1039", "Moto G with 4G LTE (1st Gen)");
            map.put("XT1040", "Moto G with 4G LTE (1st Gen)");
            map.put("XT1042", "Moto G with 4G LTE (1st Gen)");
            map.put("XT1045", "Moto G with 4G LTE (1st Gen)");
            map.put("XT1049", "Moto X (1st Gen)");
            map.put("XT1050", "Moto X (1st Gen)");
            map.put("XT1052", "Moto X (1st Gen)");
            map.put("XT1053", "Moto X (1st Gen)");
            map.put("XT1055", "Moto X (1st Gen)");
            map.put("XT1056", "Moto X (1st Gen)");
            map.put("XT1058", "Moto X (1st Gen)");
            map.put("XT1060", "Moto X (1st Gen)");
            map.put("XT1063", "Moto G (2nd Gen) / Moto G with 4G LTE (2nd Gen)");
            map.put("XT1064", "Moto G (2nd Gen)");
            map.put("XT1068", "Moto G (2nd Gen)");
            map.put("XT1069", "Moto G (2nd Gen)");
            map.put("XT1072", "Moto G with 4G LTE (2nd Gen)");
            map.put("XT1077", "Moto G with 4G LTE (2nd Gen)");
            map.put("XT1078", "Moto G with 4G LTE (2nd Gen)");
            map.put("XT1079", "Moto G with 4G LTE (2nd Gen)");
            map.put("XT1080", "Droid MAXX / Droid Ultra");
            map.put("XT1085", "Moto X (2nd Gen)");
            map.put("XT1092", "Moto X (2nd Gen)");
            map.put("XT1093", "Moto X (2nd Gen)");
            map.put("XT1094", "Moto X (2nd Gen)");
            map.put("XT1095", "Moto X (2nd Gen)");
            map.put("XT1096", "Moto X (2nd Gen)");
            map.put("XT1097", "Moto X (2nd Gen)");
            map.put("XT1098", "Moto X (2nd Gen)");
            map.put("XT1225", "Moto MAXX / Moto Turbo");
            map.put("XT1250", "Droid Turbo");
            map.put("XT1254", "Droid Turbo");
            map.put("XT1526", "Moto E with 4G LTE (2nd Gen)");
            map.put("XT1528", "Moto E with 4G LTE (2nd Gen)");
            map.put("XT1528O", "Moto E with 4G LTE (2nd Gen)");
            map.put("XT1562", "Moto X Play");
            map.put("XT1563", "Moto X Play / Moto Z Play");
            map.put("XT1564", "Moto X Play");
            map.put("XT1565", "DROID MAXX 2");
            map.put("XT1570", "Moto X Style");
            map.put("XT1572", "Moto X Style");
            map.put("XT1575", "Moto X Pure Edition");
            map.put("XT1580", "Moto X Force");
            map.put("XT1581", "Moto X Force");
            map.put("XT1585", "DROID Turbo 2");
            map.put("XT1609", "Moto G4 Play");
            map.put("XT1635-01", "Moto Z Play Droid");
            map.put("XT1635-02", "Moto Z Play");
            map.put("XT1635-03", "Moto Z Play");
            map.put("XT1650", "Moto Z / Moto Z Droid");
            map.put("XT1650-05", "Moto Z");
            map.put("XT1662", "Motorola Moto M");
            map.put("XT1663", "Motorola M");
            map.put("XT1700", "Moto E3");
            map.put("XT1706", "Moto E3 Power");
            map.put("XT1710-02", "Moto Z (2) Play");
            map.put("XT1710-08", "Moto Z (2) Play");
            map.put("XT1710-11", "Moto Z (2) Play");
            map.put("XT1754", "Moto C");
            map.put("XT1755", "Moto C");
            map.put("XT1789-05", "Moto X (4) / Moto Z (2) Force");
            map.put("XT1790", "moto g(6)");
            map.put("XT1799-1", "Moto G (5S)");
            map.put("XT1799-2", "Moto G (5S)");
            map.put("XT1902-3", "Lenovo K8 Note");
            map.put("XT1924-9", "moto e5 plus");
            map.put("XT1925-10", "moto g(6)");
            map.put("XT1929-15", "Moto Z(3)");
            map.put("XT1941-2", "moto p30 play");
            map.put("XT1942-1", "moto P30 NOTE");
            map.put("XT1943-1", "moto p30");
            map.put("XT1965-6", "moto g(7) plus");
            map.put("XT1970-5", "motorola p50");
            map.put("XT2125-4", "motorola edge s / motorola egde s");
            map.put("XT2137-2", "moto g(50)");
            // Values may contain non-ASCII characters. They are ordinary Java string literals,
            // stored and returned unchanged, so any display or encoding step downstream must
            // handle them.
            map.put("XT2143-1", "motorola edge 轻奢版");
            map.put("XT2153-1", "motorola edge s pro");
            map.put("XT2169-2", "moto g82 5G");
            map.put("XT2171-3", "moto g51");
            map.put("XT2175-2", "motorola edge S30");
            map.put("XT2201-2", "moto edge X30");
            map.put("XT2201-6", "moto X30 屏下摄像版");
            map.put("XT2225-2", "moto g82 5G");
            map.put("XT2243-2", "moto S30");
            map.put("XT2251-1", "motorola razr 2022");
            map.put("XT2261-1", "moto tab g62");
            map.put("XT2261-2", "moto tab g62 LTE");
            map.put("XT2301-5", "moto X40");
            map.put("XT2321-2", "moto razr 40 Ultra");
            map.put("XT2323-3", "moto razr 40");
            map.put("XT2335-3", "moto G53");
            map.put("XT2343-3", "moto g54 5G");
            map.put("XT2363-4", "moto g34");
            map.put("XT300", "Spice");
            map.put("XT301", "Citrus");
            map.put("XT303", "Motosmart");
            map.put("XT305", "Motosmart");
            map.put("XT320", "Defy Mini");
            map.put("XT321", "Defy Mini");
            map.put("XT389", "Motosmart");
            map.put("XT390", "Motosmart");
            map.put("XT535", "Moto Defy XT");
            map.put("XT555C", "Moto Defy XT");
            map.put("XT556", "Moto Defy XT");
            map.put("XT557", "Moto Defy XT");
            map.put("XT560", "Defy Pro");
            map.put("XT610", "Droid Pro");
            map.put("XT611", "Motoluxe");
            map.put("XT615", "Motoluxe");
            map.put("XT621", "Master Touch / Master Touch XT621");
            map.put("XT626", "Motoluxe");
            map.put("XT627", "Iron Rock / Motoluxe / XT627");
            map.put("XT682", "Motoluxe");
            map.put("XT685", "Motoluxe");
            map.put("XT687", "Motoluxe");
            map.put("XT701", "Droid");
            map.put("XT702", "Droid");
            map.put("XT720", "Droid / Motoroi");
            map.put("XT800", "Glam XT800");
            map.put("XT830C", "Moto E (1st Gen)");
            map.put("XT881", "ELECTRIFY 2");
            map.put("XT885", "Razr V");
            map.put("XT886", "Razr V");
            map.put("XT890", "DROID RAZR i / RAZR i");
            map.put("XT897", "Photon");
            map.put("XT897S", "Photon");
            map.put("XT901", "Electrify M");
            map.put("XT907", "DROID RAZR M / RAZR M");
            map.put("XT910", "Droid RAZR");
            map.put("XT914", "RAZR D1");
            map.put("XT915", "RAZR D1");
            map.put("XT916", "RAZR D1");
            map.put("XT918", "RAZR D1");
            map.put("XT919", "RAZR D3");
            map.put("XT920", "RAZR D3");
            map.put("XT925", "DROID RAZR HD");
            map.put("XT937C", "Moto G (1st Gen)");
            map.put("XT939G", "Moto G (1st Gen)");
            map.put("XTOUCH_A5", "A5");
            // This value is not a name list: it contains a comma with no following space and no "
            // / ", so a " / " split returns it whole.
            map.put("XTRATECH Android TV", "South America,Ecuador");
            map.put("XT_50IP600", "XT-50IP600");
            map.put("XTouch X", "XTOUCH X");
            map.put("X_Game", "X game");
            map.put("X_TIGI_JOY7_Mate", "JOY7_Mate");
            map.put("X_TIGI_JOY7_TV", "JOY7_TV");
            map.put("X_TIGI_Photo P16", "X-TIGI P16");
            map.put("X_TIGI_V18", "V18");
            map.put("X_TIGI_V19", "X-TIGI V19");
            map.put("X_Ultra", "X-Ultra");
            map.put("Xavy_L8", "Xavy L8 A6 / Xavy_L8");
            map.put("Xavy_T7", "Xavy T7 A6 / Xavy_T7");
            // The key uses the ASCII characters "(R)", while the value uses the single
            // registered-sign character, so an input that carries the symbol itself would not
            // match this key.
            map.put("Xiphos(R)TMD", "Xiphos®TMD");
            map.put("Xlife-415", "Xlife-441Q");
            map.put("Xlife-Proton5 Pro", "Xlife-Proton 5 pro");
            map.put("Xlife-Victor5", "Victor5");
            map.put("Xolo_X500", "Xolo X500");
            map.put("Xoom", "XOOM");
            map.put("Xpad_M9_3G", "Xpad");
            map.put("Xtreme 1", "Xtreme_1");
            map.put("Xtreme 6", "GDL Xtreme6");
            map.put("Xtreme XT84", "Xtreme  XT84");
            // Another " / " value whose first part is not a model name, so taking the first part
            // of a split does not always give a model name.
            map.put("Xview+", "Mexico / XView+");
            map.put("Xylo", "Xylo_Z");
            // As in earlier entries, the double space inside this value is preserved verbatim.
            map.put("Xylo P", "Xylo  P");
            map.put("Xylo X", "Xylo X A6 / Xylo_X_TM");
            // Seals the builder and returns it as a read-only map. Any later attempt to modify it
            // through getModelNames throws UnsupportedOperationException, so callers cannot alter
            // the shared table.
            return MapsKt.build(map);
        }
    }
}
