/*
 * Fills a lookup table from raw device model codes to human-readable display names and returns it
 * as a read-only map. DeviceModelNames8 wraps the single INSTANCE in a Kotlin lazy value, so
 * invoke runs on the first getModels call and its result is cached after that. Every entry is a
 * plain put into a map builder, and build then freezes that builder. Lookups are exact String
 * matches, so a code must equal a key character for character, including case, spaces and
 * punctuation.
 */
package app.devices;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds the read-only map from device model codes to their display names. */
final class ModelMapInitializer extends Lambda implements Function0 {
    /**
     * Holds no state; DeviceModelNames8 hands this object to LazyKt.lazy, so no other instance is
     * needed to produce the cached map.
     */
    public static final ModelMapInitializer INSTANCE = new ModelMapInitializer();

    ModelMapInitializer() {
        // The zero passed to Lambda is the arity, which matches Function0's invoke taking no
        // arguments; any other value would make getArity disagree with invoke.
        super(0);
    }

    @Override
    public final Map invoke() {
        // The builder keeps insertion order, so iterating the finished map follows the order of
        // the put calls below; a repeated key would replace the earlier value and keep its first
        // position.
        Map map = MapsKt.createMapBuilder();
        // The codes in this group differ only by suffix and share one display name; many keys can
        // point at the same value, so the map cannot be inverted to recover a single code from a
        // name.
        map.put("D000-000001-B01", "LifeTouch S");
        map.put("D000-000001-B02", "LifeTouch S");
        map.put("D000-000001-C01", "LifeTouch S");
        map.put("D000-000001-K01", "LifeTouch S");
        map.put("D000-000001-R01", "LifeTouch S");
        map.put("D000-000001-R02", "LifeTouch S");
        map.put("D000-000001-R03", "LifeTouch S");
        map.put("D000-000001-R04", "LifeTouch S");
        map.put("D000-000001-S00", "LifeTouch S");
        map.put("D000-000001-S01", "LifeTouch S");
        map.put("D000-000001-S05", "LifeTouch S");
        map.put("D000-000001-S25", "LifeTouch S");
        map.put("D000-000001-S85", "LifeTouch S");
        map.put("D000-000002-001", "LifeTouch W");
        map.put("D000-000002-W01", "LifeTouch W");
        map.put("D000-000002-W02", "LifeTouch W");
        map.put("D000-000007-D01", "LifeTouch S");
        // These keys end after a single letter; since matching is exact, a code carrying any
        // further suffix finds no entry here and get returns null.
        map.put("D000-000010-N", "LifeTouch Note");
        map.put("D000-000011-N", "LifeTouch Note");
        map.put("D000-000013-101", "LifeTouch B");
        map.put("D000-000018-001", "LifeTouch B");
        map.put("D000-000018-002", "LifeTouch B");
        map.put("D000-000018-003", "LifeTouch B");
        map.put("D000-000018-004", "LifeTouch B");
        map.put("D000-000018-101", "LifeTouch B");
        map.put("D000-000018-102", "LifeTouch B");
        map.put("D000-000018-104", "LifeTouch B");
        map.put("D000-000019-001", "LifeTouch B");
        map.put("D000-000019-002", "LifeTouch B");
        // Values are returned verbatim; a value like this one packs several names into one string
        // separated by " / ", and any splitting is left to the caller.
        map.put("D2-721G", "D2-721G / D2-721");
        map.put("D2-727", "D2-727G");
        map.put("D2004", "Xperia E1");
        map.put("D2005", "Xperia E1");
        map.put("D2104", "Xperia E1 Dual / Xperia E1 dual");
        map.put("D2105", "Xperia E1 Dual / Xperia E1 dual");
        // This value contains two consecutive spaces; it is stored and returned exactly as
        // written, and nothing in this class trims or normalises it.
        map.put("D2114", "Xperia  E1 dual / Xperia E1");
        map.put("D2202", "Xperia E3");
        map.put("D2203", "Xperia E3");
        map.put("D2206", "Xperia E3");
        map.put("D2212", "Xperia E3 Dual");
        map.put("D2243", "Xperia E3");
        map.put("D2302", "Xperia M2 Dual / Xperia M2 dual");
        map.put("D2303", "Xperia M2");
        map.put("D2305", "Xperia M2");
        map.put("D2306", "Xperia M2");
        map.put("D2403", "Xperia M2 Aqua");
        map.put("D2406", "Xperia M2 Aqua");
        map.put("D2502", "Xperia C3 Dual");
        map.put("D2533", "Xperia C3");
        map.put("D2_Pro", "D2 Pro");
        map.put("D40", "Kodak_D40");
        map.put("D45", "Soul 4.5");
        map.put("D5-L", "D5L");
        map.put("D50L", "Kodak_D50L");
        map.put("D50PROL", "Kodak_D50PROL");
        map.put("D5102", "Xperia T3");
        map.put("D5103", "Xperia T3");
        map.put("D5106", "Xperia T3");
        map.put("D5303", "Xperia T2 Ultra");
        map.put("D5306", "Xperia T2 Ultra");
        map.put("D5316", "Xperia T2 Ultra");
        // A key that extends another key by a suffix, as D5316N does D5316, is a separate entry;
        // lookups never fall back to a prefix, so each variant needs its own line.
        map.put("D5316N", "Xperia T2 Ultra");
        map.put("D5322", "Xperia T2 Ultra / Xperia T2 Ultra dual");
        map.put("D5503", "Xperia Z1 Compact");
        map.put("D55L", "Kodak_D55L / Kodak_D55L_R");
        map.put("D5788", "Xperia J1 Compact");
        map.put("D5803", "Xperia Z3 Compact");
        map.put("D5833", "Xperia Z3 Compact");
        map.put("D60 Pro", "D60_Pro");
        map.put("D60LX", "Kodak_D60LX");
        map.put("D61L", "Kodak_D61L");
        map.put("D6502", "Xperia Z2");
        map.put("D6503", "Xperia Z2");
        map.put("D6543", "Xperia Z2");
        map.put("D6563", "Xperia Z2a");
        map.put("D65L", "Kodak_D65L");
        map.put("D65LX", "Kodak_D65LX");
        map.put("D6603", "Xperia Z3");
        map.put("D6616", "Xperia Z3");
        map.put("D6633", "Xperia Z3 Dual");
        map.put("D6643", "Xperia Z3");
        map.put("D6646", "Xperia Z3");
        map.put("D6653", "Xperia Z3");
        map.put("D6683", "Xperia Z3 Dual");
        map.put("D6708", "Xperia Z3v");
        map.put("D9PRO", "Kodak_D9PRO");
        map.put("DAA730R", "DAA730R / RCA DAA738R");
        map.put("DAA738R", "DAA730R / RCA DAA738R");
        // Keys may contain spaces and mixed case; a device reporting the same words with different
        // case or spacing misses, because the map hashes the whole string as given.
        map.put("DAEWOO 2K SA Smart TV", "Smart TV");
        map.put("DAEWOO 4K SA Smart TV", "4K Smart TV");
        map.put("DATSUN_D5500", "Datsun_D5500");
        map.put("DCN88_72604_LN", "X1 Prime");
        map.put("DCTIW362_PLAY", "Play Now / play_dctiw362");
        map.put("DDA800R", "DMT580D");
        map.put("DE2117", "OnePlus Nord N200 5G");
        map.put("DE2118", "OnePlus Nord N200 5G");
        map.put("DEXP_ES1050", "DEXP Ixion_ES1050");
        map.put("DEYI10M18A53", "DEYI10M18");
        map.put("DG-D07SGP", "DG-D07S/GP");
        map.put("DIAMANT Android TV", "EU");
        map.put("DICLE_IPLAY40_PRO", "DicleTab iPlay40 Pro");
        // Values may hold non-Latin Unicode text; the source must be compiled with an encoding
        // that preserves these characters, or the stored names change.
        map.put("DIG-AL00", "华为畅享6S");
        map.put("DIG-L01", "GR3 2017");
        map.put("DIG-L03", "P9 lite smart");
        map.put("DIG-L21", "GR3 2017");
        map.put("DIG-L21HN", "honor 6C");
        map.put("DIG-L22", "GR3 2017");
        map.put("DIG-L23", "P9 lite smart");
        map.put("DIG-TL10", "华为畅享6S");
        map.put("DIGGIO GOOGLE TV", "DIGGIO");
        map.put("DIGGIO GOOGLE TV 4K", "DIGGIO");
        map.put("DIGICEL DL 1 lite", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("DIGICEL DL1000", "ALCATEL ONETOUCH POP 3 (5.5)");
        map.put("DIGICEL DL755", "T221");
        map.put("DIGICEL DL800", "Blade G Lux");
        map.put("DIGICEL DL810", "LCATEL ONETOUCH PIXI 3 (4.5)");
        map.put("DIGICEL DL910", "Blade L3");
        map.put("DIGICELDL1", "ALCATEL PIXI 4 (5)");
        map.put("DIGICELDL1plus", "DLGICELDL1 plus");
        map.put("DIGIT INFINITY MAX", "INFINITY MAX");
        map.put("DIJITSU_Smart_A11s", "Smart A11s");
        map.put("DIW362P 1U1", "1&1 Puck");
        map.put("DIW387 1U1", "1&1 TV Box / DIW387-1&1");
        map.put("DIW387_UHD_OOR", "Ooredoo TV");
        map.put("DIX41RKF", "Acer");
        map.put("DIX51R4KU", "Acer");
        map.put("DL1008M", "DL1008M / MID1008_Digiland");
        map.put("DL1036", "Digiland_mid1032_mr");
        map.put("DL3PlusPro", "DL3Plus / DL3PlusPro");
        map.put("DL4", "Digicel DL4");
        map.put("DL4 Plus", "DL4_Plus");
        map.put("DL721-RB", "DL721RB");
        map.put("DL750", "TCL DL750");
        map.put("DL9003", "DL1003");
        map.put("DL9003MK", "DL9003mk");
        map.put("DLI-AL10", "荣耀畅玩6A");
        map.put("DLI-L22", "Honor 6A");
        map.put("DLI-L42", "honor 6A Pro");
        map.put("DLI-TL20", "Honor 6A");
        map.put("DLT-A0", "黑鲨游戏手机 2 Pro");
        map.put("DLT-H0", "Black Shark 2 Pro");
        map.put("DL_Horizon_Selfie", "Smartphone DL Horizon Selfie");
        map.put("DM-01H", "Disney Mobile on docomo DM-01H");
        map.put("DM-01J", "Disney Mobile on docomo DM-01J");
        map.put("DM014SH", "Disney Mobile DM014SH");
        // The doubled backslash is a Java escape, so the stored value holds single backslash
        // characters between the three names.
        map.put("DM65UXR", "DM65UXR\\DM65USR\\DM85UXR");
        map.put("DMC-CM1", "LUMIX CM1");
        map.put("DMTAB-IN08A", "DreamTab HD8 Tablet");
        map.put("DMTAB-NV08B", "DreamTab HD8 Tablet");
        // The escaped quote becomes a literal double-quote character inside the value rather than
        // ending the string literal.
        map.put("DMTAB-NV20A", "Big Tab HD™ 20\"");
        map.put("DMTAB-NV24A", "Big Tab HD™ 24\"");
        map.put("DMT_1621", "skylife LTE TV");
        map.put("DN2101", "OnePlus Nord2 5G");
        map.put("DN2103", "OnePlus Nord2 5G");
        map.put("DNA Android TV", "DNA / DNA TV-hubi");
        map.put("DOOGEE X10", "X10");
        map.put("DO_S1", "Mate1");
        map.put("DP10A", "Droipad10");
        map.put("DP10APro", "DP10APro-SLA1 / DroiPad 10 Pro\u2161");
        map.put("DP3D8", "DOTPAD DP3D8 / Gadmei");
        map.put("DP7CPRO", "DroiPad 7C Pro");
        map.put("DP8D", "DroiPad 8\u2161");
        map.put("DPLAY", "DreamMaker");
        map.put("DQR22", "Jupiter");
        map.put("DRA-AL00", "华为畅享 8e 青春");
        map.put("DRA-L01", "HUAWEI Y5 2018");
        map.put("DRA-L21", "HUAWEI Y5 2018");
        map.put("DRA-LX2", "HUAWEI Y5 2018 / HUAWEI Y5 Prime 2018");
        map.put("DRA-LX3", "HUAWEI Y5 2018");
        map.put("DRA-LX5", "HUAWEI Y5 lite / Honor 7S");
        map.put("DRA-TL00", "华为畅享 8e 青春");
        map.put("DRIVE_6S", "DRIVE_6SS");
        map.put("DROID BIONIC", "Droid Bionic");
        // DROID PRO and DROID Pro are two distinct keys that map to the same name; String keys are
        // case-sensitive, so each spelling needs its own entry.
        map.put("DROID PRO", "Droid Pro");
        map.put("DROID Pro", "Droid Pro");
        map.put("DROID RAZR HD", "DROID RAZR HD / RAZR HD");
        map.put("DROID X2", "Droid X2");
        map.put("DROID2", "Droid II");
        map.put("DROID2 GLOBAL", "Droid II");
        map.put("DROID3", "Droid 3");
        map.put("DROID4", "DROID4 / Droid 4");
        map.put("DROIDX", "Droid X");
        map.put("DRP2091", "RCA DRP2091");
        map.put("DS-BD1", "DS_BD1");
        map.put("DS-BD2", "DS_BD2");
        map.put("DS-CL1", "DS_CL1");
        map.put("DS-CL2 Lite", "DS_CL2_Lite");
        map.put("DS-CL2 Pro", "DS_CL2_Pro");
        map.put("DS-CR1", "Cypher");
        map.put("DS2310-70LP", "DISNEY_Tablet_PC");
        map.put("DS6", "Mobilebase DS6");
        map.put("DS_D5C65RB_A", "DS-D5C");
        map.put("DSlide 1013", "Dslide 1013");
        map.put("DSlide750", "DSlide 750");
        // The slash here is an ordinary character of the key and is matched literally; it is not
        // read as a list of alternative codes.
        map.put("DT-X400/X450", "dtx450");
        map.put("DT0705W08", "Etab2");
        map.put("DT20", "DT20 / DT20_EEA / DT20_RU");
        map.put("DT20_Pro", "DT20 Pro");
        map.put("DT40", "DT40 / DT40_EEA");
        map.put("DT50_5G", "DT50 5G");
        map.put("DTC974x", "Poland");
        map.put("DUA-AL00", "Honor 7S / 荣耀畅玩7");
        map.put("DUA-L22", "Honor 7A / Honor 7S");
        map.put("DUA-LX3", "Honor 7S");
        map.put("DUA-TL00", "荣耀畅玩7");
        map.put("DUB-AL00", "华为畅享9");
        map.put("DUB-AL00a", "华为畅享9");
        map.put("DUB-AL20", "Y7 Pro 2019 / 华为畅享9");
        map.put("DUB-LX1", "HONOR 9A / HUAWEI Y7 2019 / HUAWEI Y7s / Y7 Prime 2019");
        map.put("DUB-LX2", "HUAWEI Y7 Pro 2019 / HUAWEI Y7s");
        map.put("DUB-LX3", "HUAWEI Y7 2019 / HUAWEI Y7s");
        map.put("DUB-TL00", "华为畅享9");
        map.put("DUB-TL00a", "华为畅享9");
        map.put("DUK-AL20", "Honor V9");
        map.put("DUK-L09", "Honor 8 Pro");
        map.put("DUK-TL30", "Honor V9");
        map.put("DUO", "DUO / Trimble DUO");
        map.put("DU_400", "DU 400");
        map.put("DV137BT", "DVI37BT");
        map.put("DV8219_SFR", "DV8219_SFR / FR");
        map.put("DV8553", "MINIX NEO T5");
        map.put("DV8919X-EE", "DV8919X-KET");
        map.put("DV8955C-C", "Melita-4K-TV");
        map.put("DV9135", "IPTVSTB");
        map.put("DVK87 Orion 8 Tab", "DVK87_Orion 8_Tab");
        map.put("DWA1015D", "DWA1015D Tablet");
        map.put("DWSUMMUS 4K Android TV", "MTC");
        map.put("DWSUMMUS4KAndroidTV", "DWSUMMUS");
        map.put("DWsummus 4K SMART TV", "Korea");
        map.put("DX00C", "TH-49DX400C");
        map.put("DX01C", "43DX400C");
        // These three keys share one value, so a caller cannot tell from the returned string alone
        // which code the device reported.
        map.put("Daiichi 2K SMART TV", "Vietnam");
        map.put("Daiichi FHD Android TV", "Vietnam");
        map.put("Daiichi UHD Android TV", "Vietnam");
        map.put("Dash L3", "Dash L3 / Dash_L3");
        map.put("Dash XL", "BLU Dash XL / Dash XL");
        map.put("Dbook_110", "Dbook_110 / Dbook_110_EEA");
        map.put("DeWalt MD501", "DEWALT MD501");
        // This key contains two consecutive spaces, so only a code with exactly that spacing
        // matches, while the value uses a single space.
        map.put("Decaview  2K Google TV", "Decaview 2K Google TV");
        map.put("Defender D23", "Defender");
        map.put("Defy 2", "Motorola Defy 2");
        map.put("Delephas 4K Android TV", "Chang Co., Ltd");
        // Keys that differ only by parentheses around the model number, here and in the entries
        // just below, map to the same name, so both spellings of the code resolve.
        map.put("Dell Chromebook 11 (3180)", "Chromebook 11 Model 3180");
        map.put("Dell Chromebook 13 (3380)", "Chromebook 13 3380");
        map.put("Dell Chromebook 13 (7310)", "Chromebook 13 7310");
        map.put("Dell Chromebook 13 3380", "Chromebook 13 3380");
        map.put("Dell Chromebook 13 7310", "Chromebook 13 7310");
        map.put("Dell Latitude 5400 Chromebook Enterprise", "Dell Latitude Chromebook Enterprise");
        map.put("Dell M01M", "Streak");
        map.put("Dell Streak", "Streak");
        map.put("Delta Y360-U93", "Y360-U93");
        map.put("Deluxe", "deluxe");
        map.put("Desire R6 plus", "Desire R6 Plus");
        map.put("Desire_R6_Lite", "Desire R6 Lite");
        map.put("Diamond Pro Max", "iBRIT");
        map.put("Dicle_Dtab_Active_S", "Dicle Tab Active S");
        map.put("Dicle_Dtab_Kpad", "Dicle Tab Kpad");
        map.put("Dicle_Dtab_U1008", "Dicle Tab U1008");
        map.put("Dicle_Tab_Lite_M", "Dicle Tab Lite 10.5 M");
        map.put("Digi K2", "Digi K2 / Digi_K2_EEA");
        map.put("DigiKing 2K Android TV", "DigiKing 2K Android");
        map.put("DigiKing 4K Android TV", "DigiKing 4K Android");
        map.put("Digi_K1", "Digi K1");
        map.put("Digicel DL2 XL", "DL2 PLUS / Digicel DL2 XL");
        map.put("Digicom DTOK", "Digicom_DTOK");
        map.put("Digicom Tribe", "Tribe");
        map.put("Digiquest 2K Android TV", "EU\u3001UK\u3001AP / Italy");
        map.put("Digiquest 4K Android TV", "Italy");
        map.put("Digit Glory1", "Digit_Glory");
        map.put("Digital2 Platinum", "Platinum");
        map.put("Digital2 Plus", "Plus");
        map.put("Digital2-Deluxe", "Deluxe");
        map.put("Digma Linx 4.5 PT452E", "PT452E");
        map.put("Dolphin 70e Black", "Dolphin 70e Black / 70eL00 / 70eLGN / 70eLW0 / 70eLWN");
        map.put("Dongle 4K", "SEI700HMG");
        map.put("Dongle R 4K", "Dongle R 4K / Global");
        map.put("Doppio DP355", "Allure M2");
        // Names overlap across these values, but each key still yields exactly one string; the
        // combined key two lines down is one literal key and is never split into 8030, 8031 and
        // 8028.
        map.put("Doro 8030", "822 / DSB0010 / Liberto 822 / 8030");
        map.put("Doro 8030/8031/8028", "DSB0010 / Liberto 822 / 8030");
        map.put("Doro 8031", "8031 / 822 / Doro 8031 / Liberto 822 / 8030");
        map.put("Doro 8040", "8040 / Doro 8040");
        map.put("Doro 8200", "Doro 8200 / Doro 8220");
        map.put("Doro 824", "824 / 825A / Doro 824");
        map.put("Doro Liberto 810", "Liberto 810");
        map.put("Doro Liberto 810-orange", "Liberto 810");
        map.put("Doro Liberto 820", "Liberto 820");
        map.put("Doro Liberto 820 Mini", "Liberto 820 Mini");
        map.put("Doro Liberto 822", "Liberto 822 / 8030");
        map.put("Doro Liberto 825", "825A");
        map.put("Doro_8020x", "8020x");
        map.put("Dream", "Dream / DARKFULL");
        map.put("Dslide1013QC_v2", "Dslide 1013QC");
        map.put("Dslide1013QC_v3", "Dslide 1013QC");
        map.put("Dslide1013QC_v4", "Dslide1013QC_V4");
        map.put("Dslide1016_V2", "Dslide1016_V2_EEA");
        map.put("Dslide1023", "Dslide1023_EEA");
        map.put("Dslide113_V2", "Dslide113_V2_EEA");
        map.put("Dslide710", "DSlide 710");
        map.put("Dslide714_v2", "Dslide 714");
        map.put("Dslide_1021", "Dslide_1021_EEA");
        map.put("Dslide_1025", "Dslide_1025_EEA");
        map.put("Dslide_809Pro", "Dslide_809Pro_EEA");
        map.put("Dtac phone Joey Jet 2", "Joey Jet 2");
        map.put("Dual 2K Android TV", "Dual / Dual 2K Android TV");
        map.put("Dual 4K Android TV", "Dual / Dual 4K Android TV");
        // Keys with the same wording but a different resolution token, 2K versus 4K, are separate
        // entries and can map to unrelated names, as the next two lines show.
        map.put("Durabrand 2K Android TV", "Central America");
        map.put("Durabrand 4K Android TV", "Durabrand android TV");
        map.put("Dynalink TV Box", "STI6130-D350");
        map.put("Dyon 2K Android TV", "Dyon");
        map.put("Dyon 4K Android TV", "Dyon");
        // build makes the builder read-only and returns it as the finished map; after this any put
        // on it throws, so no getModels caller can change the shared cached map.
        return MapsKt.build(map);
    }
}
