/*
 * Builds a fixed lookup from model codes, all beginning with W, to display names and exposes it as
 * a zero-argument function for the market-name table's lazy holder. The static block makes one
 * shared instance; invoke keeps no state and builds a new map on every call, so wrapping it in a
 * lazy value limits this to one build. Lookups are exact string matches, so each spelling, letter
 * case and regional suffix that should resolve needs its own key. Many values join several names
 * with a slash separator and are returned as stored.
 */
package app.devices;

import kotlin.jvm.functions.Function0;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

/**
 * Lambda with arity 0 lets the instance be passed as a Function0, as the table's LazyKt.lazy call
 * does.
 */
final class MarketNameLoader extends Lambda implements Function0 {
    public static final MarketNameLoader instance;
    
    MarketNameLoader() {
        super(0);
    }
    
    // Maps device model codes to their market names
    @Override
    public final Map invoke() {
        // Entries go into a mutable builder first; put on an equal key replaces the earlier value,
        // so a repeated key would leave only the last one.
        Map map = MapsKt.createMapBuilder();
        // Dash-separated codes carry a region suffix after the model part; W-K130-BYT, -EEA and
        // -OPE share a value, but W-K130-TMV differs, so the suffix cannot be dropped before
        // lookup.
        map.put("W-K130-BYT", "Y50");
        map.put("W-K130-EEA", "Y50");
        map.put("W-K130-OPE", "Y50");
        map.put("W-K130-TMV", "Sunny4");
        map.put("W-K211-EEA", "Y51");
        map.put("W-K211-OPE", "Y51");
        map.put("W-K211-TH", "Sunny5 Lite");
        map.put("W-K211-TVM", "Sunny5 Lite");
        map.put("W-K360-TV", "sunny4 Plus");
        map.put("W-K380-TH", "Sunny5");
        map.put("W-K380-TVM", "Sunny5");
        map.put("W-K380-TVM2G", "Sunny5");
        // Different model parts can share a value: W-K420-EEA gives the same name as the W-K130
        // keys above while W-K420-TVM does not.
        map.put("W-K420-EEA", "Y50");
        map.put("W-K420-TVM", "Jerry4");
        map.put("W-K510-BYT", "Y60");
        map.put("W-K510-EEA", "Y60");
        map.put("W-K510-OPE", "Y60");
        map.put("W-K510-SFC", "Y60");
        map.put("W-K510-SUN", "Y60");
        map.put("W-K510-TH", "Y60");
        map.put("W-K510-TVM", "Y60");
        // W-K510S is a distinct model part from W-K510, so W-K510S-OPE needs its own key even
        // though it returns the same value.
        map.put("W-K510S-OPE", "Y60");
        map.put("W-K510S-SWI", "Y60");
        map.put("W-K521-EEA", "Y52");
        map.put("W-K521-OPE", "Y52");
        map.put("W-K560-EEA", "Y61");
        map.put("W-K560-ID", "Y61");
        map.put("W-K560-OPE", "Y61");
        map.put("W-K560-TVM", "Y61");
        map.put("W-K560-TVM1G", "Y61");
        map.put("W-K610-EEA", "Y62");
        // Within one model part the suffix can change the result: W-K610-FRA and -SUI differ from
        // the -EEA, -OPE and -TVM entries.
        map.put("W-K610-FRA", "Y62 Plus");
        map.put("W-K610-OPE", "Y62");
        map.put("W-K610-SUI", "Y62 Plus");
        map.put("W-K610-TVM", "Y62");
        map.put("W-K630-EEA", "Y82");
        map.put("W-K630-OPE", "Y82");
        map.put("W-K630-TRU", "Y82");
        map.put("W-K630-TVM", "Y82");
        map.put("W-P311-CA", "View3");
        map.put("W-P311-EEA", "P311 / View3");
        map.put("W-P311-JP", "View3");
        // Values keep their stored letter case, so W-P311-OPE and W-P311-CA return spellings that
        // differ only in case; no case folding is applied.
        map.put("W-P311-OPE", "VIEW3");
        map.put("W-P311-TVM", "VIEW3");
        map.put("W-P611-EEA", "View3 Pro");
        map.put("W-P611-OPE", "View3 Pro");
        map.put("W-P611-TVM", "View3 Pro");
        // Keys without a region suffix match only the bare code; W-V600-EEA, for example, has no
        // entry.
        map.put("W-U300", "Gallardo");
        map.put("W-V600", "Harry2 / Tommy3 Plus");
        map.put("W-V680-EEA", "Y81");
        map.put("W-V680-ID", "Y81");
        map.put("W-V680-OPE", "Y81");
        map.put("W-V680-SUN", "Y81");
        map.put("W-V720-CA", "Y80");
        map.put("W-V720-EEA", "Y80");
        map.put("W-V720-OPE", "Y80");
        map.put("W-V720-SUN", "Y80");
        map.put("W-V720-TVM", "Y80");
        map.put("W-V730-EEA", "View4 Lite");
        map.put("W-V730-ID", "View4 Lite");
        map.put("W-V730-OPE", "View4 Lite");
        map.put("W-V730-TVM", "View4 Lite");
        map.put("W-V745-EEA", "Power U10");
        map.put("W-V745-OPE", "Power U10");
        map.put("W-V745-TVM", "Power U10");
        map.put("W-V750BN-EEA", "Power U20");
        map.put("W-V750BN-OPE", "Power U20");
        map.put("W-V750BN-TVM", "Power U20");
        map.put("W-V755-EEA", "Power U30");
        map.put("W-V755-OPE", "Power U30");
        map.put("W-V755-TVM", "Power U30");
        map.put("W-V770", "T3");
        map.put("W-V800-CA", "View3 Lite");
        map.put("W-V800-DU", "View3 Lite");
        map.put("W-V800-EEA", "View3 Lite");
        map.put("W-V800-OPE", "View3 Lite");
        map.put("W-V800-TIM", "View3 Lite");
        map.put("W-V800-TVM", "View3 Lite");
        map.put("W-V830-EEA", "View4");
        map.put("W-V830-ID", "View4");
        map.put("W-V830-OPE", "View4");
        map.put("W-V850-EEA", "View5 Plus");
        map.put("W-V850-OPE", "View5 Plus");
        map.put("W-V851-EEA", "View5");
        map.put("W-V851-OPE", "View5");
        map.put("W-V851-TVM", "View5");
        // Keys that are not dash-separated follow; exact matching gives no prefix lookup, so a
        // code like W1X finds nothing even though W1 is a key.
        map.put("W032I", "WISKY W032I");
        map.put("W1", "W1 / Wpad1");
        map.put("W104Plus", "Fusion5");
        map.put("W2", "W2 / WPAD2 / Wpad2");
        map.put("W25042L", "Eternity W42");
        map.put("W25544L", "Eternity W44");
        map.put("W4", "W4 / W4 EEA");
        map.put("W5", "Wonder");
        map.put("W500_EEA", "W500 _EEA");
        map.put("W55_PLUS", "W55_PLUS_B125 / W55_PLUS_B18");
        map.put("W626", "Philips W626");
        map.put("W627", "Haier");
        map.put("W660", "KAICOM W660");
        map.put("W7", "W7 / \tW7 Q / W7_Q_EEA");
        map.put("W861", "Haier");
        map.put("W888", "UNIWA W888 / W888");
        // Keys may contain spaces, which must be present in the looked-up string exactly as
        // stored.
        map.put("W900 LTE", "Cherry W900 LTE");
        map.put("WA-P7", "Translation device");
        map.put("WALKMAN", "NW-F800 / NW-F880 Series / NW-ZX1 / NW-ZX2 / NWZ-ZX1");
        // Two spellings of one model, with and without the underscore, are separate keys mapping
        // to one value, since no normalization happens on lookup.
        map.put("WALPAD8G", "WALPAD 8G");
        map.put("WALPAD_8G", "WALPAD 8G");
        map.put("WALTON Android TV", "EU\u3001UK\u3001AP / Bangladesh and EU / EXPRESS");
        map.put("WAS-AL00", "nova \u9752\u6625\u7248\u672c");
        map.put("WAS-L03T", "P10 lite");
        map.put("WAS-LX1", "P10 lite");
        map.put("WAS-LX1A", "P10 lite");
        map.put("WAS-LX2", "P10 lite");
        map.put("WAS-LX2J", "P10 lite");
        map.put("WAS-LX3", "P10 lite");
        map.put("WAS-TL10", "nova \u9752\u6625\u7248\u672c");
        map.put("WDY-LX1", "HONOR X6a");
        map.put("WDY-LX2", "HONOR X6a");
        map.put("WDY-LX3", "HONOR X6a");
        map.put("WE A10", "A10");
        map.put("WE A50", "A50");
        map.put("WE E2", "E2");
        map.put("WEBPAD1002", "WEBPAD1002 / TM1088");
        map.put("WEIMEI_NEON2", "WEIMEI NEON2");
        map.put("WIKO T10", "T10");
        map.put("WIKO T50", "T50");
        map.put("WIKO-CINK SLIM", "CINK SLIM");
        map.put("WILLETT FHD Android TV", "India");
        map.put("WILLETT UHD Android TV", "India");
        map.put("WIN4", "Wintech");
        map.put("WIND", "Wind / WIND");
        map.put("WIZ Arc 8", "Arc8");
        map.put("WM26", "MobiTab");
        map.put("WOD-LX1", "HONOR X5 Plus");
        map.put("WOD-LX2", "HONOR X5 Plus");
        map.put("WOD-LX3", "HONOR X5 Plus");
        map.put("WOM", "SEI500W / WOM");
        map.put("WP1-N", "WP-N1");
        // Some values list several variant codes joined by a slash in a single string; the map
        // returns that whole string.
        map.put("WP12 Pro", "WP12_Pro / WP12_Pro_EEA");
        map.put("WP13", "WP13_EEA / WP13_RU");
        map.put("WP16", "WP16_EEA / WP16_RU");
        map.put("WP17", "WP17_EEA");
        map.put("WP18 Pro", "WP18_P_R_EEA / WP18_P_R_RU / WP18_Pro_EEA");
        map.put("WP19", "WP19_EEA");
        map.put("WP20", "WP20_EEA / WP20_RU / WP20");
        map.put("WP20 Pro", "WP20_Pro / WP20_Pro_EEA");
        map.put("WP21", "WP21_EEA / WP21_RU");
        map.put("WP21 Ultra", "S105B_RU / WP21 Ultra");
        map.put("WP22", "S109_RU / WP22");
        map.put("WP25", "WP15");
        map.put("WP26", "S115_EEA / S115_RU");
        map.put("WP27", "WP27_EEA / WP27_RU");
        map.put("WP28", "S118_EEA / S118_RU");
        map.put("WP30 Pro", "WP30_Pro_EEA");
        map.put("WP5 Pro", "WP5 Pro / WP5_Pro_row");
        map.put("WP6", "WP6 / WP6_EEA");
        map.put("WP8 Pro", "WP8_Pro");
        map.put("WS107", "WS107_eea");
        map.put("WSCU3", "WSCU");
        map.put("WT19a", "Ericsson Live with Walkman / Live with Walkman / Live with Walkman(TM) / Xperia live");
        map.put("WT19i", "Ericsson Live with Walkman / Live with Walkman");
        map.put("WT6300", "Zebra Technologies WT6300");
        map.put("WTCELERO5G", "Celero 5G");
        map.put("WTCKT01", "Cricket\u00ae Icon 4");
        map.put("WTVIS01", "Visible Midnight");
        map.put("WV10Q", "Wave_8_10");
        map.put("WV8R_N", "WV8R-N");
        map.put("WX04K", "DIGNO Dual");
        map.put("WX04SH", "AQUOS PHONE es WX04SH");
        map.put("WX05SH", "AQUOS PHONE WX05SH");
        map.put("WX442", "Citrus");
        map.put("WX445", "Citrus");
        // Listing order does not affect lookups, as the built map is keyed by string equality.
        map.put("W_C800S", "C800");
        map.put("W_C860", "C860 / W_C860");
        map.put("W_K300S", "K300S");
        map.put("W_K600", "Tommy3 / W_K600");
        // From here uppercase and mixed-case keys coexist, and matching is case-sensitive, so a
        // key typed in a different case finds nothing.
        map.put("Walpad_10H", "WALPAD 10H");
        map.put("Warp", "N860");
        // These two keys differ only by spaces yet map to different values, showing that spacing
        // is part of the match.
        map.put("WasabiMango 4K Android TV", "MTC");
        map.put("WasabiMango4KAndroidTV", "WasabiMango");
        map.put("Wave i007Kids", "Wave i007Kids / Wave_i007Kids");
        map.put("WayteQ Libra", "Blade");
        map.put("WeTap_Y10", "WeTap_Y10 / WeTap_Y10_EEA");
        map.put("Webpad_1002_02", "Web'Pad_1002_02");
        map.put("Webpad_7005", "webpad_7005");
        map.put("WelcomeTV", "HotelTV");
        map.put("Widevu UHD Android TV", "Korea");
        map.put("Wiko U316AT", "Wiko Life 3");
        map.put("Wiko U520AS", "U520AS");
        map.put("Wiko U614AS", "Wiko Ride 3");
        map.put("Wildfire E1 Plus", "Wildfire E1 Plus / Wildfire_E1_Plus");
        map.put("Wildfire R70", "Wildfire_R70");
        map.put("Wileyfox Spark", "Spark / Spark Add-X");
        // Symbols such as the trailing plus are part of the key as well.
        map.put("Wileyfox Spark +", "Spark / Spark Add-X");
        map.put("Wileyfox Spark X", "Spark / Spark X / Spark X Add-X");
        map.put("Wileyfox Storm", "Storm");
        map.put("Wileyfox Swift", "Swift");
        map.put("Wileyfox Swift 2 Plus", "Swift 2");
        map.put("Wings", "iBallSlide_Wings");
        map.put("Wink Glory SE", "Glory_SE");
        map.put("Wink World SE", "World SE");
        map.put("Wink_City_S", "City S");
        map.put("Wink_Share_SE", "Share SE");
        map.put("Winner7", "Winner 7");
        map.put("Winner8", "Winner 8");
        map.put("Wise Tech Wifi", "Wise_Tech_Wifi");
        map.put("Wiz", "WIZ");
        map.put("Wizard_1", "Wizard 1");
        map.put("Wizpad Valuer R10S", "Wizpad_Valuer_R10S");
        map.put("Wooze_I5", "Wooze I 5");
        map.put("Wooze_I55", "Wooze I 5.5 Gris");
        map.put("Wooze_L", "Wooze L");
        map.put("Wooze_XL", "Wooze XL");
        // The last entry; adding a model means another put before the build call below, after
        // which the map is fixed.
        map.put("Woxter_N70", "Woxter");
        // build turns the builder into a read-only map, so the table's callers cannot alter
        // entries; the builder must not be modified after this.
        return MapsKt.build(map);
    }
    
    static {
        // One shared instance made at class initialization; the table's lazy holder captures it by
        // reading this field.
        MarketNameLoader loader = new MarketNameLoader();
        instance = loader;
    }
}
