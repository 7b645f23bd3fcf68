/*
 * Builds the table for model keys beginning with U and maps each key to a display name.
 * DeviceNamesU passes the single instance to LazyKt.lazy, so the builder runs once and the
 * read-only result is cached. Entries go into a Kotlin map builder that keeps insertion order, and
 * build then freezes them. Keys match exactly, so case, spaces and underscores all count.
 */
package app.devices;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-0 Lambda implementing Function0 so it can act as the lazy initializer.
 */
final class DeviceNamesUBuilder extends Lambda implements Function0 {
    public static final DeviceNamesUBuilder instance = new DeviceNamesUBuilder();
    
    DeviceNamesUBuilder() {
        super(0);
    }
    
    @Override
    public final Map invoke() {
        // Mutable only until build below; puts after that are rejected.
        Map map = MapsKt.createMapBuilder();
        map.put("U1 MINI", "U1_MINI");
        // Spelling variants need separate keys: 'U10 Kid' and 'U10Kid' resolve to the same value
        // because lookup does not ignore spaces.
        map.put("U10 Kid", "U10KID");
        map.put("U10Kid", "U10KID");
        map.put("U2", "HCL ME TABLET PC U2 / U2");
        map.put("U20a", "Xperia X10 mini pro");
        map.put("U20i", "Xperia X10 Mini Pro");
        map.put("U25_Pro", "U25 Pro");
        // The escapes in this value and the next are the registered and trademark signs, which the
        // Java compiler turns into single characters.
        map.put("U380AA", "AT&T Calypso\u00ae 4");
        map.put("U380AC", "Cricket Debut S2\u2122");
        map.put("U3_4G", "U3 4G");
        map.put("U4001", "UNONU U4001");
        map.put("U5", "Artel U5 / U5");
        map.put("U601S Pro", "U601S  Pro");
        map.put("U6080AA", "AT&T Propel\u2122 5G");
        map.put("U6080AC", "Cricket\u00ae Magic 5G");
        map.put("U616AT", "WIKO VOIX");
        map.put("U680C", "UMX U680C");
        map.put("U705T", "Ulike2");
        map.put("U705W", "Ulike2");
        map.put("U7900", "laoshan_Toshiba");
        map.put("U8100", "T-Mobile Pulse");
        map.put("U8220PLUS", "U8220");
        map.put("U8800", "Ideos X5");
        map.put("U8800-51", "Ideos X5");
        map.put("U9500", "Ascend D");
        map.put("U972", "u972");
        map.put("U98", "HS-U98");
        map.put("UBC Android TV", "Vietnam");
        map.put("UGE013AM", "CTOUCH Droid OPS Module");
        map.put("UH0342", "UH0342  UHTABLET10.1INCH");
        map.put("UHD Pro TV", "Altus UHD Android TV");
        map.put("UHD-S63AT", "UHD_S63AT");
        map.put("UK 2K Android TV", "UK");
        map.put("UK 4K Android TV", "Dixons");
        // 'ULTRA' here and 'Ultra' further down are two entries with different values, since
        // String keys compare case-sensitively.
        map.put("ULTRA", "Ultra / ULTRA / ULTRA_Plus");
        map.put("ULTRAMINTT A6", "ULTRAMINTT_A6");
        map.put("ULTRAMINTT X5", "ULTRAMINTT_X5");
        map.put("ULTRAMINTT X6", "ULTRAMINTT_X6");
        map.put("ULTRA_10", "ULTRA 10");
        map.put("ULTRA_DS11386", "Daelim System_IFPD");
        // Likewise 'UMAX 4K Android TV' and 'UMAX4KAndroidTV' stay apart, and their values also
        // differ in case.
        map.put("UMAX 4K Android TV", "UMAX");
        map.put("UMAX4KAndroidTV", "Umax");
        map.put("UMIX LITE L", "Lite L");
        map.put("UMIX LITE M", "Lite M");
        map.put("UMIX LITE XL", "Lite XL");
        map.put("UMIX VINCI M", "Vinci M");
        map.put("UNIA62_S01", "TickTock-E");
        map.put("UNICO 2K AI Smart TV", "Smart TV");
        map.put("UNIWA M101", "M101");
        map.put("UNI_GO", "UNI GO");
        map.put("UNONU N55S", "UNONU_N55S");
        map.put("UNONU N63", "N63A");
        map.put("UNONU W57A", "W57A");
        map.put("UNONU X4G", "X4G");
        map.put("UNONU_W60_PLUS", "UNONU_W60_PLUSt");
        map.put("UNO_X8", "UNO X8");
        map.put("UP 32", "Twist 4 Pro");
        map.put("UP Octa", "up_octa");
        map.put("UP_Groove", "UP Groove");
        map.put("UP_Selfie", "UP Selfie");
        map.put("UP_Xtreme", "UP Xtreme");
        map.put("UPad", "UPAD2021_EEA");
        map.put("URBAN 1 Pro", "AS0518");
        map.put("US 2K Android TV", "JVC");
        map.put("US740", "Ally");
        map.put("USCC-C6721", "Hydro XTRM");
        map.put("USCC-E6762", "DuraForce");
        map.put("USCCADR3305", "M865");
        map.put("USCCADR6230US", "Wildfire S A515c");
        map.put("USI-7000NA", "Skylife android 2nd TV");
        map.put("USP-201901", "USP- 201901");
        map.put("UT30", "UT30 / UT30_EEA");
        map.put("UT3G", "UT3G / UT3GPlus");
        // Keys with the 'UZTE ' prefix are stored as whole strings; nothing here strips the prefix
        // before lookup.
        map.put("UZTE Blade Q Lux", "Blade Q Lux");
        map.put("UZTE Blade Q Pro", "V831W");
        map.put("UZTE GRAND V7", "V815W");
        map.put("UZTE GRAND X Quad", "V987");
        map.put("UZTE V807", "V807");
        map.put("UZTE V808", "V808");
        map.put("UZTE V889M", "V889M");
        map.put("UZTE V970", "V970");
        // Keys whose second character is lowercase come after those with an uppercase or digit
        // second character such as 'UZTE V970', because lowercase letters have higher code points;
        // the built map iterates in this order.
        map.put("Ulefone S7", "S7 / Ulefone_S7");
        map.put("Ulefone S8", "S8 / S8_");
        map.put("Ulefone Tab A7", "Tab A7 / Ulefone Tab A7");
        map.put("Ulefone_Armor_5", "Armor_5");
        map.put("Ulefone_Note 7", "Ulefone_Note_7");
        map.put("Ulefone_S11", "Ulefone_S11 / Ulfone_S11");
        map.put("Ultra", "ULTRA / Ultra");
        map.put("Ultra 2", "AG Ultra2");
        map.put("Ultra 4K GTV", "UMAX");
        map.put("UltraJ8", "Ultra J8");
        map.put("UltraMintt_T10", "UltraMinttT10");
        map.put("Ultra_Vision_Plus", "Ultra Vision Plus");
        map.put("Ultym5", "G535-L11");
        map.put("Umi", "Mi 10");
        map.put("UniQ", "uniQ");
        map.put("UnionTV", "Union TV");
        map.put("Unionaire Android TV", "UnionaireATV4K");
        map.put("Unionaire Android TV 2K", "Africa");
        map.put("Unitel Smart 1", "Unitel_Smart_1");
        // Returns the frozen map; DeviceNamesU's Lazy stores it, so later lookups through that
        // Lazy do not re-run this method.
        return MapsKt.build(map);
    }
}
