/*
 * Supplies, as a no-argument function, a read-only map from raw device model codes starting with F
 * to the names shown for them. ModelAliases hands the shared INSTANCE to Kotlin's lazy, so invoke
 * runs when getModelMap is first called. On that call it fills a map builder with fixed string
 * pairs and seals it. Later calls reuse that sealed map. Lookups are plain exact string matches,
 * with no prefix, case or spacing tolerance, so every accepted spelling of a code needs its own
 * entry.
 */
package app.devices;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the table from device model codes to display names.
final class ModelMapInitializerF extends Lambda implements Function0 {
    /**
     * Stateless singleton handed to the lazy holder in ModelAliases; because that holder caches
     * the first result, the table below is built once there and reused by every getModelMap
     * caller.
     */
    public static final ModelMapInitializerF INSTANCE = new ModelMapInitializerF();

    /**
     * An arity of 0 tells the Kotlin lambda base class that invoke takes no arguments, which
     * matches the Function0 contract the lazy holder calls through.
     */
    ModelMapInitializerF() {
        super(0);
    }

    /**
     * Each call allocates and fills a new map and keeps nothing between calls, so calling invoke
     * directly instead of through ModelAliases repeats all the puts and returns a distinct map.
     */
    @Override
    public final Map invoke() {
        // The builder stays mutable until build at the end, which the puts below rely on. A put on
        // a key already present replaces its value, so a repeated key would keep only its later
        // entry without any error.
        Map modelMap = MapsKt.createMapBuilder();

        // Keys appear in ascending code-point order. Keys whose second character is a space,
        // hyphen, digit, capital or underscore come before those whose second character is lower
        // case. The order only helps a reader find or place a key and has no effect on lookups.
        modelMap.put("F VIZZION TV", "VIZZION / vizzion");
        // Matching is exact, including spaces: this key and "FandU Android TV" differ only by
        // spacing yet return different values, so normalising spaces before a lookup would change
        // the result.
        modelMap.put("F and U Android TV", "Greece");
        modelMap.put("F-01D", "ARROWS Tab LTE F-01D");
        modelMap.put("F-02E", "ARROWS X F-02E");
        modelMap.put("F-03D", "ARROWS Kiss F-03D");
        modelMap.put("F-03E", "ARROWS Kiss F-03E");
        modelMap.put("F-04E", "ARROWS V F-04E");
        modelMap.put("F-05D", "ARROWS X LTE F-05D");
        modelMap.put("F-05E", "ARROWS Tab F-05E");
        modelMap.put("F-06E", "ARROWS NX F-06E");
        // Several codes share one value: "F-074", "F-07D" and "FJJB091" all return the same
        // string, so the map cannot be inverted to recover a single code from a name.
        modelMap.put("F-074", "ARROWS mu F-07D");
        modelMap.put("F-07D", "ARROWS mu F-07D");
        modelMap.put("F-07E", "Disney Mobile on docomo F-07E");
        modelMap.put("F-08D", "Disney Mobile on docomo F-08D");
        modelMap.put("F-08E", "Raku-Raku SMART PHONE2 F-08E");
        modelMap.put("F-09D", "F-09D ANTEPRIMA");
        modelMap.put("F-10D", "ARROWS X F-10D");
        modelMap.put("F-11D", "ARROWS Me F-11D");
        modelMap.put("F-12D", "Raku-Raku SMART PHONE F-12D");
        modelMap.put("F-41A", "arrows Be4 F-41A");
        modelMap.put("F-41B", "arrows Be4 Plus F-41B");
        modelMap.put("F-51B", "arrows We F-51B");
        modelMap.put("F-51C", "arrows N F-51C");
        modelMap.put("F-52A", "arrows NX9 F-52A");
        // Many values list alternatives joined by " / ". A get returns the whole joined string, so
        // showing only one alternative requires splitting on that separator outside this map.
        modelMap.put("F1", "F1 / Fpad1 / F1_EEA");
        modelMap.put("F1 Prime 4G", "Telma_F1Prime4G");
        modelMap.put("F10 Pro", "NOA_F10_Pro_EEA");
        modelMap.put("F100", "F100 / F100_EEA");
        modelMap.put("F102", "F102 / F102 ROW");
        modelMap.put("F10L", "F10L ROW / F10L");
        modelMap.put("F1f", "F1f / F1fw / F1w");
        // Overlapping values are kept per key: "F1f" lists three variants while "F1fw" and "F1w"
        // each list a two-item subset. One device family can therefore display differently
        // depending on which code it reports.
        modelMap.put("F1fw", "F1f / F1fw");
        modelMap.put("F1w", "F1f / F1w");
        modelMap.put("F2", "F2 / F2A");
        modelMap.put("F22 star", "F22 Star");
        modelMap.put("F22Pro", "F22 Pro");
        modelMap.put("F2_Plus", "F2 Plus / F2_Plus");
        modelMap.put("F3", "F3 / Fpad3");
        // Each variant code of a family needs its own entry. Here "F3111", "F3112", "F3113",
        // "F3115" and "F3116" resolve to one value, while an unlisted sibling such as "F3114"
        // makes get return null.
        modelMap.put("F3111", "Xperia XA");
        modelMap.put("F3112", "Xperia XA");
        modelMap.put("F3113", "Xperia XA");
        modelMap.put("F3115", "Xperia XA");
        modelMap.put("F3116", "Xperia XA");
        modelMap.put("F3211", "Xperia XA Ultra");
        modelMap.put("F3212", "Xperia XA Ultra");
        modelMap.put("F3213", "Xperia XA Ultra");
        modelMap.put("F3215", "Xperia XA Ultra");
        modelMap.put("F3216", "Xperia XA Ultra");
        modelMap.put("F3311", "Xperia E5");
        modelMap.put("F3313", "Xperia E5");
        modelMap.put("F5", "Conquest-F5 / conquest-F5 / F5");
        modelMap.put("F503V", "F503V / F5O3V");
        modelMap.put("F5121", "Xperia X");
        modelMap.put("F5122", "Xperia X");
        modelMap.put("F5281", "Sero 8 pro");
        modelMap.put("F52_05", "F52");
        modelMap.put("F5321", "Xperia X Compact");
        modelMap.put("F8", "F8 / F8_1");
        modelMap.put("F80s_plus", "F2 F80s_plus");
        modelMap.put("F8131", "Xperia X Performance");
        modelMap.put("F8132", "Xperia X Performance");
        modelMap.put("F81L", "F81L_EEA");
        modelMap.put("F8331", "Xperia XZ");
        modelMap.put("F8332", "Xperia XZ");
        // A value need not be shorter or more readable than its key; here a short code maps to a
        // longer code-like string, so callers cannot treat the result as a cleaned-up form of the
        // input.
        modelMap.put("F910", "F910B0101");
        modelMap.put("F9prime", "F9Prime");
        // This value starts with a no-break space (U+00A0). String.trim removes only characters up
        // to U+0020, so trimming keeps it, and the value never equals its own key.
        modelMap.put("FALCON_10_PLUS_3G", "\u00a0FALCON_10_PLUS_3G");
        modelMap.put("FAN-M300H", "FANTEC M300H");
        modelMap.put("FAR7", "ARROWS Tab Wi-Fi FAR75A/70A");
        modelMap.put("FAR70B", "ARROWS Tab Wi-Fi FAR70B");
        modelMap.put("FAST7_4G", "FAST7 4G");
        modelMap.put("FCG01", "arrows We FCG01");
        modelMap.put("FDR-A01L", "MediaPad T2 10.0 pro");
        modelMap.put("FDR-A01w", "MediaPad T2 10.0 pro");
        modelMap.put("FDR-A03L", "MediaPad T2 10.0 pro");
        modelMap.put("FDR-A05L", "MediaPad T2 10.0 Pro");
        modelMap.put("FG60", "FG60 / FG60 EEA");
        modelMap.put("FHD Android TV", "2K Android TV");
        // Values include non-ASCII text such as these CJK names. The source must be compiled as
        // UTF-8 for the literals to be stored correctly, and any output path must keep Unicode
        // intact.
        modelMap.put("FIG-AL00", "华为畅享7S");
        modelMap.put("FIG-AL10", "华为畅享7S");
        modelMap.put("FIG-LA1", "HUAWEI P smart");
        modelMap.put("FIG-LX2", "HUAWEI P smart");
        modelMap.put("FIG-LX3", "HUAWEI P smart");
        modelMap.put("FIG-TL00", "华为畅享7S");
        modelMap.put("FIG-TL10", "华为畅享7S");
        // Lookups are not chained: "FILY" yields "F8", which is itself a key here, but one get
        // returns "F8" rather than the value stored under "F8".
        modelMap.put("FILY", "F8");
        modelMap.put("FINE 7B", "Fine 7B");
        modelMap.put("FINNEY U1", "FINNEY PHONE");
        modelMap.put("FIRE_V8", "Fire V8");
        modelMap.put("FJJB091", "ARROWS mu F-07D");
        modelMap.put("FJL21", "ARROWS ef FJL21");
        modelMap.put("FJL22", "ARROWS Z FJL22");
        modelMap.put("FJT21", "ARROWS Tab FJT21");
        modelMap.put("FL02", "Flash Plus 2");
        modelMap.put("FLA-AL00", "华为畅享8 Plus");
        modelMap.put("FLA-AL10", "华为畅享8 Plus");
        modelMap.put("FLA-AL20", "华为畅享8 Plus");
        modelMap.put("FLA-LX1", "HUAWEI Y9 2018");
        modelMap.put("FLA-LX2", "HUAWEI Y9 2018");
        modelMap.put("FLA-LX3", "HUAWEI Y9 2018");
        modelMap.put("FLA-TL00", "华为畅享8 Plus");
        modelMap.put("FLA-TL10", "华为畅享8 Plus");
        modelMap.put("FLAME_X555", "FLAME X555");
        modelMap.put("FLARE S5 MAX", "Flare S5 Max");
        modelMap.put("FLARE S6 POWER", "Flare S6 Power");
        modelMap.put("FLOW 7", "FLOW_7");
        modelMap.put("FLOW5PLUS", "FLOW 5+");
        modelMap.put("FLOW_5", "FLOW 5");
        modelMap.put("FLY IQ4503", "IQ4503");
        modelMap.put("FLY IQ4511", "Tornado One");
        modelMap.put("FLY_IQ4400_AF", "Iris");
        modelMap.put("FMT-NM7058-02", "Flash");
        modelMap.put("FMT-NM7108-01", "DRONE");
        modelMap.put("FMT-NM7116-01", "netsurferDUAL 7");
        modelMap.put("FMT-NT8A42-01", "Dual 8");
        modelMap.put("FNE-NX9", "HONOR 70");
        // The 2021 and 2023 keys share a value within each pair, while the H and non-H keys differ
        // by one letter and map to different values, so a single character in the code decides the
        // result.
        modelMap.put("FONDATION_ORANGEH_2021", "MDDDI13311");
        modelMap.put("FONDATION_ORANGEH_2023", "MDDDI13311");
        modelMap.put("FONDATION_ORANGE_2021", "MDDDI13310");
        modelMap.put("FONDATION_ORANGE_2023", "MDDDI13310");
        modelMap.put("FORZA", "HW-I509-W");
        modelMap.put("FP3", "Fairphone3");
        modelMap.put("FP4", "Fairphone4");
        modelMap.put("FP5", "Fairphone 5 5G");
        // Keys may contain '+', spaces and mixed punctuation. Since matching is exact, a reported
        // code with a trailing space or different punctuation misses its entry.
        modelMap.put("FPT Play Box +", "FPT Play Box + / SEI500FPT");
        modelMap.put("FPT Play Box S", "FPT Play Box S / SEI610FPT");
        modelMap.put("FPT X50", "FPT_X50 / X50");
        modelMap.put("FPT_X10", "FPT X10");
        modelMap.put("FPT_X9", "FPT X9");
        modelMap.put("FRC1-ESTL", "FRC1-Eastlink");
        modelMap.put("FRC1-MOBI", "FRC1-MOBI / MOBI-Buckeye / MOBI-SECTV");
        // Nine FRD codes map to one value. There is no prefix matching, so another code in this
        // series needs its own put to be found.
        modelMap.put("FRD-AL00", "Honor 8");
        modelMap.put("FRD-AL10", "Honor 8");
        modelMap.put("FRD-DL00", "Honor 8");
        modelMap.put("FRD-L04", "Honor 8");
        modelMap.put("FRD-L09", "Honor 8");
        modelMap.put("FRD-L14", "Honor 8");
        modelMap.put("FRD-L19", "Honor 8");
        modelMap.put("FRD-L24", "Honor 8");
        modelMap.put("FRD-TL00", "Honor 8");
        modelMap.put("FREEDOM C105", "FREEDOM C100");
        modelMap.put("FREEDOM_M303", "Freedom M303");
        modelMap.put("FRI-NX9", "HONOR Magic Vs");
        modelMap.put("FS401", "Stratus 1");
        modelMap.put("FS404", "Stratus 3");
        modelMap.put("FS405", "Stratus 4");
        modelMap.put("FS406", "Stratus 5");
        modelMap.put("FS407", "Stratus");
        modelMap.put("FS408", "Stratus 8");
        modelMap.put("FS409", "Stratus 9");
        modelMap.put("FS452", "Nimbus 2");
        modelMap.put("FS454", "Nimbus 8");
        modelMap.put("FS455", "Nimbus 11");
        modelMap.put("FS456", "Nimbus 14");
        modelMap.put("FS457", "Nimbus 15");
        modelMap.put("FS458", "Stratus 7");
        modelMap.put("FS459", "Nimbus 16");
        modelMap.put("FS501", "Nimbus3");
        modelMap.put("FS504", "Cirrus 2");
        modelMap.put("FS505", "Nimbus 7");
        modelMap.put("FS506", "Cirrus 3");
        modelMap.put("FS507", "Cirrus 4");
        modelMap.put("FS508", "Cirrus 6");
        modelMap.put("FS510", "Nimbus 12");
        modelMap.put("FS511", "Cirrus 7");
        modelMap.put("FS512", "Nimbus 10");
        modelMap.put("FS514", "Cirrus 8");
        modelMap.put("FS516", "Cirrus 12");
        modelMap.put("FS517", "Cirrus 11");
        modelMap.put("FS518", "Cirrus 13");
        modelMap.put("FS520", "Selfie 1");
        modelMap.put("FS521", "Power Plus 1");
        modelMap.put("FS522", "Cirrus 14");
        modelMap.put("FS523", "Cirrus 16");
        modelMap.put("FS524", "Knockout");
        modelMap.put("FS525", "Cirrus 17");
        modelMap.put("FS526", "Power Plus 2");
        modelMap.put("FS527", "Nimbus 17");
        modelMap.put("FS528", "Memory Plus");
        modelMap.put("FS529", "Champ");
        modelMap.put("FS530", "Power Plus XXL");
        modelMap.put("FS551", "Nimbus 4");
        modelMap.put("FS553", "Cirrus 9");
        modelMap.put("FS554", "Power Plus FHD");
        modelMap.put("FS8001", "AQUOS M1 / C1");
        modelMap.put("FS8002", "A1 / Z2");
        modelMap.put("FS8008", "SHARP AQUOS S2 Plus");
        modelMap.put("FS8009", "Z3 / z3");
        modelMap.put("FS8010", "SHARP AQUOS S2");
        modelMap.put("FS8014", "FS8014 / Sharp R1");
        modelMap.put("FS8015", "SHARP AQUOS S3");
        modelMap.put("FS8016", "SHARP AQUOS S2 Plus");
        modelMap.put("FS8018", "SHARP AQUOS V1mini");
        modelMap.put("FS8025", "SHARP TBC");
        modelMap.put("FS8026", "SHARP A2 Lite");
        modelMap.put("FS8028", "SHARP R1S");
        modelMap.put("FS8032", "SHARP AQUOS S3 / Sharp HH6");
        modelMap.put("FT162D", "Priori4");
        modelMap.put("FTE161E", "ICE2 / Ice 2");
        modelMap.put("FTE161G", "ICE2plus");
        modelMap.put("FTE171A", "ICE3");
        modelMap.put("FTJ152A", "Priori 3");
        modelMap.put("FTJ152B", "Priori3S");
        modelMap.put("FTJ152D", "Kiwami");
        modelMap.put("FTJ161B", "SAMURAI REI / FREETEL Samurai Rei");
        modelMap.put("FTJ161E-VN", "Ice 2");
        modelMap.put("FTJ162B", "FREETEL SAMURAI KIWAMI 2");
        modelMap.put("FTJ162D", "Priori4");
        modelMap.put("FTJ162E", "RAIJIN");
        modelMap.put("FTJ17A00", "SAMURAI REI 2");
        modelMap.put("FTJ17B00", "Miyabi 2 Dual");
        modelMap.put("FTJ17C00", "Priori 5");
        modelMap.put("FTU152A", "FREETEL Priori3S");
        modelMap.put("FTU161G", "Fun +");
        modelMap.put("FTU18A00", "Cricket Wave");
        modelMap.put("FU 4K SMART TV", "Greece");
        modelMap.put("FUN 4 2018", "FUN 4");
        modelMap.put("FUN S1", "VIVAX Fun_S1");
        // Keys are case-sensitive: "FUN5" here and "Fun5" further down return different values,
        // and a lower-cased lookup such as "fun5" finds neither.
        modelMap.put("FUN5", "myPhone Fun 5");
        modelMap.put("FUNAI 4K TV", "Smart TV");
        modelMap.put("FUN_18x9", "Fun 18x9");
        modelMap.put("FUN_S20", "FUN S20");
        modelMap.put("FUSE 4K", "FUSE 4K / Gasobi region / Panama");
        modelMap.put("FV-FG6", "OC1020A");
        modelMap.put("FX-438N", "FX_438N");
        modelMap.put("FZ-A1B", "FZ-A1 / FZ-A1B");
        modelMap.put("FZ-B2B", "FZ-B2");
        modelMap.put("FZ-B2D", "FZ-B2D / fz_b2dh");
        modelMap.put("FZ-L1 AOSP", "FZ-L1UN");
        // A single value can list many variant names; this one joins five with " / ", while only
        // the bare "FZ-N1" key leads to it.
        modelMap.put("FZ-N1", "FZ-N1 / FZ-N1EVF / FZ-N1EVFE / FZ-N1F / FZ-N1VU");
        modelMap.put("FZ-T1", "FZ-T1 / FZ-T1AN / FZ-T1EUN / FZ-T1VUN");
        // Suffixes are not stripped: "FZ-T1 AOSP" and "FZ-T1" are separate keys with different
        // values, and a code like "FZ-T1 X" would match neither.
        modelMap.put("FZ-T1 AOSP", "FZ-T1");
        modelMap.put("F_Plus", "F Plus");
        modelMap.put("Facilotab L Rubis", "Facilotab_L_Rubis");
        modelMap.put("Fadelite", "Fossil Sport");
        modelMap.put("Famous 5", "Famous_5");
        modelMap.put("Famous 5Plus", "Famous_5Plus");
        // This value separates its items with the ideographic comma "、" instead of " / ", so
        // splitting on " / " leaves it as one string.
        modelMap.put("FandU Android TV", "EU、UK、AP");
        modelMap.put("Fashion C", "Fashion_C");
        modelMap.put("Fero A4001 Plus 2019", "A4001 Plus 2019");
        modelMap.put("Fest-Pro", "K2050 C1 Fest Pro");
        modelMap.put("FestXL", "Fest XL");
        modelMap.put("FestXL-Pro", "Fest XL PRO");
        modelMap.put("FieldBook_E1", "FieldBook E1");
        modelMap.put("Fire_5_LTE", "Elite Dual");
        // The escaped quote is part of the stored value, so the string holds a literal double
        // quote. Any output format that escapes quotes, such as JSON or CSV, has to handle it.
        modelMap.put("Fire_II_WiFi", "Turbo-X Fire II (2GB) Tablet 10.1\" WIFI");
        modelMap.put("Flair", "AG Flair");
        modelMap.put("Flare Tab Ultra", "A840");
        modelMap.put("FlareA1", "Flare A1");
        // Spellings with and without underscores are separate entries: "FlareJ3" and "Flare_J3"
        // both return the same value, and each spelling works only because it is listed.
        modelMap.put("FlareJ3", "Flare J3");
        modelMap.put("FlareJ3Plus", "Flare J3 Plus");
        modelMap.put("FlareS5LiteDTV", "Flare S5 Lite DTV");
        modelMap.put("Flare_5", "Flare 5");
        modelMap.put("Flare_A2", "Flare A2");
        modelMap.put("Flare_A2_Lite", "Flare A2 Lite");
        modelMap.put("Flare_HD_4", "Flare HD 4");
        modelMap.put("Flare_HD_MAX", "Flare HD Max");
        modelMap.put("Flare_J2_2018", "Flare J2 2018");
        modelMap.put("Flare_J2_Lite", "Flare J2 Lite");
        modelMap.put("Flare_J2_Max", "Flare J2 Max");
        modelMap.put("Flare_J2_Prime", "Flare J2 Prime");
        modelMap.put("Flare_J3", "Flare J3");
        modelMap.put("Flare_J3_Plus", "Flare J3 Plus");
        modelMap.put("Flare_J6_mini", "Flare J6 mini");
        modelMap.put("Flare_J6s", "Flare J6S");
        modelMap.put("Flare_Lite_3S", "Flare Lite 3S");
        modelMap.put("Flare_P1_Lite", "Flare P1 Lite");
        modelMap.put("Flare_P1_Mini", "Flare P1 Mini");
        modelMap.put("Flare_P3", "Flare P3");
        modelMap.put("Flare_P3_Plus", "Flare P3 Plus");
        modelMap.put("Flare_P3_lite", "Flare P3 lite");
        modelMap.put("Flare_S6_Lite", "FLARE S6 Lite / Flare_S6_Lite");
        modelMap.put("Flare_S6_Max", "Flare S6 Max");
        modelMap.put("Flare_S6_Plus", "Flare S6 Plus");
        modelMap.put("Flare_S7", "Flare S7");
        modelMap.put("Flare_S7_Deluxe", "Flare S7 Deluxe");
        modelMap.put("Flare_S7_Mini", "Flare S7 Mini");
        modelMap.put("Flare_S7_Power", "Flare S7 Power");
        modelMap.put("Flare_S8_Deluxe", "Cherry S8 Deluxe");
        modelMap.put("Flare_X3", "Flare X3");
        modelMap.put("Flare_X_V2", "Flare X");
        modelMap.put("Flare_Y3", "Flare Y3");
        modelMap.put("Flare_Y7", "Flare Y7");
        modelMap.put("Flare_Y7_LTE", "Flare Y7 LTE");
        modelMap.put("Flare_Y7_Pro", "Flare Y7 Pro");
        modelMap.put("FlipkartTV", "FlipkartTV / Motorola Android 9.0 TV");
        // The value keeps doubled spaces between words, so collapsing whitespace before display or
        // comparison changes it.
        modelMap.put("Flix TV Box", "Flix  TV  Box");
        modelMap.put("Flow 7S", "Flow_7S_EEA");
        modelMap.put("Flow 9", "Flow_9_EEA");
        modelMap.put("FlowBox-F1", "FlowBox-F1 / Flowbox-F1");
        modelMap.put("Fly Ego Art 2", "Ego Art 2");
        modelMap.put("Fly IQ4405_Quad", "EVO Chic 1");
        modelMap.put("Fly IQ4418 AF", "IQ4418");
        modelMap.put("Fly IQ4505", "IQ4505");
        modelMap.put("Fly IQ4508", "Dune 4");
        modelMap.put("Fly IQ4514", "IQ4514 Quad");
        modelMap.put("Fly IQ4514 AF", "IQ4514 Quad");
        modelMap.put("Fly IQ4602", "IQ4602");
        modelMap.put("Fly_IQ442", "CINK SLIM");
        modelMap.put("Flylife Connect 10.1 3G 2", "Flylife Connect 10.1");
        modelMap.put("Fobem 2K SMART TV", "Europe");
        modelMap.put("Fobem 4K SMART TV", "Europe");
        modelMap.put("Fone", "FIGI Fone");
        modelMap.put("Forge", "Forge TV");
        modelMap.put("Forward Ruby", "Ruby");
        modelMap.put("ForwardEndurance", "Endurance");
        // "Forward Ruby" and "ForwardRuby" are listed separately with the same value, another case
        // where a spacing difference needs its own key.
        modelMap.put("ForwardRuby", "Ruby");
        modelMap.put("Fossil 5e", "Fossil Gen 5e");
        modelMap.put("Fossil G5L", "Fossil Gen 5 LTE");
        modelMap.put("Fossil Gen 6 Venture Edition", "Fossil Gen 6");
        modelMap.put("Fossil SS", "Fossil Gen 5e");
        modelMap.put("FreeTAB 8015 IPS X4", "FreeTAB 8015 IPS X4 LTE");
        modelMap.put("Freebox Player Mini", "Mini 4K");
        modelMap.put("Freebox Player Mini v2", "Mini 4K");
        modelMap.put("Fresh FHD Android TV", "Egypt");
        modelMap.put("Fresh UHD Android TV", "Egypt");
        modelMap.put("Fresh_4G", "Fresh 4G");
        modelMap.put("Fresh_NF", "Fresh");
        modelMap.put("Friendly_TH101", "Friendly TH101");
        modelMap.put("FrogOne", "Frog One");
        modelMap.put("Frozen", "BMF00001");
        modelMap.put("Ftwo", "FIGI Ftwo");
        modelMap.put("Fuel F2", "iris Fuel F2");
        // This mixed-case key is distinct from "FUN5" above and returns a different value.
        modelMap.put("Fun5", "Fun5 / myPhone_Fun5");
        modelMap.put("FunTab2", "FunTab 2");
        modelMap.put("FunTabPlay", "FunTab 3");
        modelMap.put("Funtab3", "FunTab 3");
        modelMap.put("Funtab_801_I_EEA", "Futab_801_I");
        modelMap.put("Funtab_801_K_EEA", "Funtab_801_K");
        modelMap.put("Fusion5_F104B", "Fusion5");
        modelMap.put("Fusion5_F104E", "Fusion5_F104E_EEA");
        // build seals the builder. The returned map is read-only, and a put on it throws
        // UnsupportedOperationException, so every getModelMap caller shares one unmodifiable
        // table.
        return MapsKt.build(modelMap);
    }
}
