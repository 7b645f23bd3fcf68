/*
 * Builds the lookup table behind KModelNames, mapping device model codes that begin with "K" to
 * display names. The single no-argument instance is handed to LazyKt.lazy, which calls invoke
 * once, on the first getModelMap call, and keeps the result. invoke fills a Kotlin map builder
 * entry by entry and then freezes it, so the finished map keeps this listing's order and rejects
 * later writes. Lookups are exact and case-sensitive: a code not listed here yields null, never a
 * near match.
 */
package app.devices;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Kotlin's Lambda base lets the object be passed wherever a Kotlin () -> Map is
 * expected; it carries no fields of its own.
 */
final class KModelTableBuilder extends Lambda implements Function0 {
    /**
     * Shared stateless instance used by KModelNames; invoke allocates a new map on every call, so
     * calling it directly instead of going through the lazy holder builds a second, separate
     * table.
     */
    public static final KModelTableBuilder INSTANCE = new KModelTableBuilder();

    KModelTableBuilder() {
        // The arity passed to Lambda is zero, matching Function0's invoke, which takes no
        // arguments.
        super(0);
    }

    @Override
    public final Map invoke() {
        // The builder keeps insertion order, so iterating the finished map walks the keys in the
        // order they are listed here, not in any sorted order.
        Map m = MapsKt.createMapBuilder();
        // Keys are raw code strings matched exactly, spaces and hyphens included; for example
        // get("K-Elec 4K Android TV") returns "K-ELEC".
        m.put("K-Elec 4K Android TV", "K-ELEC");
        m.put("K-LITE_NEXT_M1", "K-LITE NEXT M1");
        m.put("K-Lite F1+4G", "F1+4G");
        m.put("K-Lite TAB X", "KLITE_TAB_Z");
        m.put("K-Lite TAB Z", "TAB Z");
        // Several codes can share one value: both the _ROW and _RU keys return "K-Ranger", so the
        // table cannot be inverted to recover a unique code from a name.
        m.put("K-Ranger_ROW", "K-Ranger");
        m.put("K-Ranger_RU", "K-Ranger");
        m.put("K-Touch 920", "K-Touch920");
        // "K-Touch K3" and the later plain "K3" are different keys: the first returns "K3" and the
        // second returns "K3 / Coosea".
        m.put("K-Touch K3", "K3");
        m.put("K-Touch L930i", "L930i");
        m.put("K-Touch M2s", "M2s");
        m.put("K-Touch Tou ch 2c", "Touch 2C");
        m.put("K007", "MeMO Pad 7 (ME572C)");
        m.put("K00C", "Transformer Pad Infinity (TF701T)");
        m.put("K00E", "Fonepad 7 (ME372CG)");
        m.put("K00F", "MeMO Pad 10 (ME102A)");
        m.put("K00G", "Fonepad Note 6 (ME560CG)");
        m.put("K00L", "MeMO Pad HD 8 (ME180A)");
        m.put("K00R", "MeMO Pad 7 LTE (ME572CL)");
        // A value may list several names joined by " / "; the map stores them as one string, so a
        // caller that wants the names separately has to split on that separator.
        m.put("K00U", "MeMO Pad HD 7 (ME173XX) / MeMo Pad HD 7 (ME173XX)");
        m.put("K00X", "MeMO Pad 7 LTE (ME7530CL)");
        m.put("K00Y", "Fonepad 7 LTE (ME372CL)");
        m.put("K00Z", "Fonepad 7 (ME175CG)");
        m.put("K010", "Transformer Pad / Transformer Pad (TF103C)");
        // There is no prefix matching: get("K010E") returns "Transformer Pad (TF103CE)" from this
        // key and never falls back to the shorter "K010" entry above it.
        m.put("K010E", "Transformer Pad (TF103CE)");
        m.put("K011", "MeMO Pad 8 (ME181C) / MeMO Pad 8 (ME181CX)");
        m.put("K012", "Fonepad 7 (FE170CG)");
        m.put("K012_2", "MeMO Pad 7 (FE7010CG)");
        m.put("K013", "MeMO Pad 7 (ME176C) / MeMO Pad 7 (ME176CX)");
        m.put("K013C", "MeMO Pad 7 (ME176CE)");
        m.put("K014", "Transformer Pad (TF303CL)");
        m.put("K015", "MeMO Pad 8 (ME581CL)");
        m.put("K016", "Fonepad 8 (FE380CG) / Fonepad 8 (FE380CXG)");
        m.put("K017", "MeMO Pad 7 (ME170C)");
        m.put("K018", "Transformer Pad (TF103CG)");
        m.put("K019", "Fonepad 7 (FE375CG) / Fonepad 7 (FE375CXG)");
        m.put("K01A", "MeMO Pad 7 (ME70C)");
        m.put("K01B", "Transformer Pad (TF303K)");
        m.put("K01E", "MeMO Pad (ME103K)");
        m.put("K01F", "Fonepad 7 (FE171MG)");
        m.put("K01H", "MeMO Pad 8 (ME581C)");
        m.put("K01N", "Fonepad 7 (FE171CG)");
        m.put("K01Q", "Fonepad 7 LTE (FE375CL)");
        m.put("K01U", "MeMO Pad 7 (ME171C)");
        // Here the alternatives in the value differ only in letter case, but keys stay
        // case-sensitive: no key in this table starts with a lowercase "k", so get("k1") returns
        // null.
        m.put("K1", "K1 / k1");
        m.put("K10", "K10 / IKU / koobee_K10");
        // A space and an underscore are different characters in a key: get("K10000 Max") returns
        // "K10000_Max", while get("K10000_Max") finds no key and returns null.
        m.put("K10000 Max", "K10000_Max");
        m.put("K101A", "\tK101A");
        m.put("K102L", "LbQ-F10v2");
        m.put("K107-EEA", "K107_EEA");
        // "K13_Pro" and "K13pro" on the next line are two distinct keys with their own values,
        // "K13 Pro" and "k13pro".
        m.put("K13_Pro", "K13 Pro");
        m.put("K13pro", "k13pro");
        m.put("K15 Pro", "K15_Pro_EEA");
        m.put("K15_Plus", "K15 Plus / K15_Plus_RU");
        // Some values add an _EEA suffix to the code ("K16" returns "K16_EEA"); further down,
        // others drop it from the key ("KL1018E_EEA" returns "KL1018E").
        m.put("K16", "K16_EEA");
        m.put("K165", "Vantage");
        m.put("K175", "Vantage");
        m.put("K2", "K2 / K2s");
        m.put("K28", "K28 / K28_");
        m.put("K3", "K3 / Coosea");
        m.put("K300", "SPURT_K300");
        m.put("K31", "K31 / K31_");
        m.put("K3102 WIFI", "K3102_WIFI");
        m.put("K3_Pro", "K3 Pro");
        m.put("K4-02 4G", "Klic");
        m.put("K400", "K400 / SPURT_K400");
        m.put("K41", "K41 / K41_");
        m.put("K500", "K500 / SPURT_K500");
        m.put("K501 Plus", "K501_Plus");
        m.put("K503", "k503");
        m.put("K55QL", "Azumi K55QL / K55QL_AC12");
        m.put("K60", "Koobee K60");
        m.put("K600", "K600 / K601 / SPURT_K600");
        m.put("K626", "K626_EEA");
        m.put("K68", "KRIP K68");
        m.put("K69", "KRIP K69");
        m.put("K7", "K7 / K7_EEA");
        m.put("K7 Kids", "K7_KIDS");
        m.put("K7 Power", "K7 Power / K7_Power");
        // The slash here is part of the key itself, not the " / " separator used in values;
        // get("K7") matches only the "K7" entry above and returns "K7 / K7_EEA".
        m.put("K7/PTAB782", "K7");
        m.put("K70", "K70 / k70");
        m.put("K702", "WINTOUCH_K702");
        m.put("K7_A101", "K7_A101 / K7_A101_EEA");
        m.put("K7_A102", "K7_A102 / K7_A102_EEA");
        m.put("K7pro", "K7_PRO");
        m.put("K82", "Avid Slate");
        m.put("K83CA", "ZTE\u2002Grand\u2002X\u2002View\u20023");
        m.put("K83V", "K83V / ZTE ZPAD8");
        m.put("K9 Music 4G", "Karbonn K9 Music 4G");
        m.put("K9 VIRAAT 4G", "K9 Viraat 4G");
        m.put("K90U", "ZPAD");
        m.put("KA-E410W", "All&G PAD");
        m.put("KAAN_A1", "A1");
        // Some television entries map to a region such as "Australia" or "ARGENTINA" rather than
        // to a model name, so callers cannot assume that every value names a device.
        m.put("KAGIS Android TV", "Australia");
        m.put("KANJI 2K Android TV", "ARGENTINA");
        m.put("KANJI 4K Android TV", "ARGENTINA");
        m.put("KANUNA", "MobiWire Kanuna");
        m.put("KAP11000", "SmartVision2");
        m.put("KARBONN A545", "A545");
        m.put("KATV10", "SV11 / KATV10");
        m.put("KAYA", "MobiWire Kaya");
        // Each key in this KAZAM run returns the name without the brand word: for example "KAZAM
        // Thunder 345" returns "Thunder 345".
        m.put("KAZAM THUNDER2 45L", "Thunder2 45L");
        m.put("KAZAM TV 45", "TV 4.5");
        m.put("KAZAM Thunder 345", "Thunder 345");
        m.put("KAZAM Thunder 345 LTE", "Thunder 345 LTE");
        m.put("KAZAM Thunder 345L", "Thunder 345L");
        m.put("KAZAM Thunder 350L", "Thunder 350L");
        m.put("KAZAM Thunder 550", "Thunder 550");
        m.put("KAZAM Thunder 550L", "Thunder 550L");
        m.put("KAZAM Thunder2 50", "Thunder2 50");
        m.put("KAZAM Tornado 350", "Tornado 350");
        m.put("KAZAM Tornado 455L", "Tornado 455L");
        m.put("KAZAM Tornado2 50", "Tornado2 50");
        m.put("KAZAM Trooper 440L", "Trooper 440L");
        m.put("KAZAM Trooper 445L", "Trooper 445L");
        m.put("KAZAM Trooper 450", "Trooper 450");
        m.put("KAZAM Trooper 451", "Trooper 451");
        m.put("KAZAM Trooper 455", "Trooper 455");
        m.put("KAZAM Trooper 540", "Trooper 540");
        m.put("KAZAM Trooper 550L", "Trooper 550L");
        m.put("KAZAM Trooper 551", "Trooper 551");
        m.put("KAZAM Trooper 555", "Trooper 555");
        m.put("KAZAM Trooper 650", "Trooper 650");
        m.put("KAZAM Trooper 650 4G", "Trooper 650 4G");
        m.put("KAZAM Trooper2 40", "Trooper2 40");
        m.put("KAZAM Trooper2 50", "Trooper2 50");
        // Unlike the run above, this key is written with underscores, so get("KAZAM Trooper 450L")
        // with spaces returns null.
        m.put("KAZAM_Trooper_450L", "Trooper 450L");
        // KB2000, KB2001, KB2003 and KB2005 all return "OnePlus 8T"; the codes between them, such
        // as KB2002 and KB2004, are not keys and return null.
        m.put("KB2000", "OnePlus 8T");
        m.put("KB2001", "OnePlus 8T");
        m.put("KB2003", "OnePlus 8T");
        m.put("KB2005", "OnePlus 8T");
        m.put("KB2007", "OnePlus 8T+ 5G");
        m.put("KC-100S", "TORQUE");
        m.put("KC-S301AE", "S301");
        m.put("KC-S302", "DIGNO SX2");
        m.put("KC-S303", "DIGNO WX");
        m.put("KC-S304", "DIGNO SANGA edition");
        m.put("KC-S701", "TORQUE(KC-S701)");
        m.put("KC-S702", "DURA FORCE PRO");
        m.put("KC-S703", "DuraForce EX");
        m.put("KC516 Pro", "KC516_Pro");
        m.put("KCP01K", "LUCE");
        m.put("KD50", "Kodak_KD50");
        m.put("KEMPLER_8", "KEMPLER 8");
        m.put("KEMPLER_9", "KEMPLER 9");
        m.put("KEMPLER_TV", "KEMPLER TV");
        // All six KENWOOD keys, which differ only by broadcast standard and resolution, return the
        // same value, "Kenwood".
        m.put("KENWOOD ATSC 2K TV", "Kenwood");
        m.put("KENWOOD ATSC 4K TV", "Kenwood");
        m.put("KENWOOD DVB 2K TV", "Kenwood");
        m.put("KENWOOD DVB 4K TV", "Kenwood");
        m.put("KENWOOD ISDB 2K TV", "Kenwood");
        m.put("KENWOOD ISDB 4K TV", "Kenwood");
        m.put("KF1919", "LG K50");
        m.put("KHATAR H-10 mini", "Eastaeon - Mediatek");
        m.put("KID-Tab-7-S03", "KID-Tab-7-S03_EEA");
        m.put("KIDPAD-3G", "KIDPAD 3G");
        m.put("KIDPAD_LITE", "KIDPAD LITE");
        m.put("KIDS08", "TOPELOTEK");
        m.put("KIDS09", "TOPELOTEK");
        m.put("KIDS705-701", "KIDS705_701");
        m.put("KIDS708-709A", "KIDS708_709A");
        m.put("KIDS_FIVE", "KIDS_FIVE / kIDS_FIVE");
        m.put("KIDS_TAB_7", "I-LIFE");
        m.put("KID_TAB_7_S02", "Retailer Stores");
        m.put("KII-L21", "GR5");
        m.put("KING KONG CS", "KING KONG CS / KINGKONG CS");
        m.put("KINGKONG_MINI2_Pro", "KINGKONG MINI2 Pro");
        m.put("KINZO_ichi_A5_QL", "KINZO ICHI A5 QL");
        m.put("KIOTO 2K Android TV", "Chile");
        // Values keep the case they were written with: the 2K key returns "Chile" and this 4K key
        // returns "CHILE", so comparisons between values should ignore case.
        m.put("KIOTO 4K Android TV", "CHILE");
        m.put("KIS C341", "T221");
        m.put("KIS II Max", "V815W");
        m.put("KITYPRO", "HPAD_IA65");
        m.put("KIVI 2K Android TV", "KIVI");
        m.put("KIVI 4K Android TV", "KIVI");
        // Values may hold non-Latin text; Java strings store it as UTF-16 and get returns it
        // unchanged, so whatever displays the value has to support those characters.
        m.put("KIW-AL10", "荣耀5X");
        m.put("KIW-AL20", "荣耀5X");
        m.put("KIW-CL00", "荣耀5X");
        m.put("KIW-L21", "Honor 5X");
        // Case varies among these KIW values as well: "KIW-L21" returns "Honor 5X", while this key
        // and the next two return "honor 5X".
        m.put("KIW-L22", "honor 5X");
        m.put("KIW-L23", "honor 5X");
        m.put("KIW-L24", "honor 5X");
        m.put("KIW-TL00", "荣耀5X");
        // "KIW-TL00H" is a key in its own right; the match is exact, so "KIW-TL00" above does not
        // cover it.
        m.put("KIW-TL00H", "Honor 5X");
        m.put("KIW-UL00", "荣耀5X");
        m.put("KJ-AC05", "KANJI_AC05 / KJ-AC05");
        m.put("KJ-ALFARK", "KJ_ALFARK");
        m.put("KJ-YUBI", "KJ-YUBI / SA070");
        m.put("KL I750", "KLI750 / KLI750_EEA");
        m.put("KL1018E_EEA", "KL1018E");
        m.put("KL1018N", "KL1018N_EEA");
        m.put("KL1019", "KL1019_EEA");
        m.put("KL3838", "7588AN");
        m.put("KL4888", "KLIPAD_KL4888");
        m.put("KL4889B", "KL4889B_EEA");
        m.put("KL4891_A50", "KL4891_A50_EEA");
        m.put("KL553_EEA", "KL553");
        m.put("KL605", "KL605_EEA");
        m.put("KL628_HL", "KLIPAD");
        m.put("KL7590", "KL7590 / KL7590_eea");
        m.put("KL830", "KL830_EEA");
        m.put("KLEINZ4KAndroidTV", "KLEINZ");
        m.put("KLIPAD_KL600", "KL600");
        m.put("KLIPAD_PRO_I746", "PRO_I746");
        m.put("KLIPAD_SMART_D791", "SMART_D791");
        m.put("KLIPAD_SMART_I745", "SMART_I745");
        m.put("KLIPAD_SMART_KLI758", "KLI758");
        m.put("KLIPAD_V355", "V355");
        m.put("KLIPAD_V355B", "V355B");
        m.put("KM-E100", "TAKE SUIT");
        m.put("KM0701_1", "EAGLE 701");
        m.put("KM0702", "Eagle_702");
        m.put("KM0804_1", "EAGLE 804");
        m.put("KM0805_1", "EAGLE 805");
        m.put("KM1069", "EAGLE1069");
        m.put("KM1070", "EAGLE 1070");
        m.put("KM_SH368AT", "KM_SH368AT / Android TV Set-Top Box");
        m.put("KNT-AL10", "Honor V8");
        m.put("KNT-AL20", "Honor V8");
        m.put("KNT-TL10", "Honor V8");
        m.put("KNT-UL10", "Honor V8");
        m.put("KOB-L09", "HUWEI MediaPad T3");
        m.put("KOB-W09", "HUWEI MediaPad T3");
        m.put("KODAK 2K TV", "SOUTH AMERICA");
        m.put("KODAK 4K Smart TV", "Panama");
        m.put("KODAK SMARTWAY M2", "SMARTWAY M2");
        m.put("KODAK Smart TV", "South America");
        m.put("KODAK Tablet 10", "Kodak Tab 10");
        m.put("KODAK Tablet 7", "Kodak Tab 7");
        m.put("KODAK2KAndroidTV", "KODAK");
        m.put("KODAK4KAndroidTV", "KODAK");
        m.put("KONKA 2K Android TV", "KONKA / KONKA 2K Android TV / Konka Android TV");
        m.put("KONKA 4K Android TV", "KONKA / KONKA 4K Android TV / KONKA Android TV");
        m.put("KONKA Android TV 2K", "Asia Pacific, Europe, MiddleEast，Africa");
        m.put("KONKA Android TV 4K", "Konka android tv");
        m.put("KONKA-N188", "KONKA  N188");
        m.put("KONKA-Y109", "KONKA  Y109");
        m.put("KONROW_701X", "KONROW");
        m.put("KOOMII A6", "KOOMII_A6");
        m.put("KP1", "Kickpi");
        m.put("KP10", "Kenshi KP10");
        m.put("KP11", "Kenshi KP11");
        m.put("KPN DIW7022", "KPN TV+ Box");
        m.put("KPN Smart 300", "Grand X Pro");
        m.put("KR076", "8057");
        m.put("KSA-AL00", "荣耀畅玩8");
        m.put("KSA-LX2", "HONOR 8S");
        m.put("KSA-LX3", "HONOR 8S");
        m.put("KSA-LX9", "HONOR 8S");
        m.put("KSA-TL00", "荣耀畅玩8");
        m.put("KSP8000", "Echo");
        m.put("KSTB6043", "Aiwa");
        m.put("KSTB6130", "Descodificador Orange TV");
        m.put("KT-755M", "XTRATECH");
        m.put("KUNO4", "Kuno");
        m.put("KURIO_01023", "K01023");
        m.put("KUVA Pad", "Pad");
        m.put("KWANITA", "Kwanita");
        m.put("KY-51B", "あんしんスマホ");
        m.put("KY-51D", "DuraForce EX");
        m.put("KYF40", "mamorino 5");
        m.put("KYG01", "TORQUE(R) 5G");
        m.put("KYG02", "DIGNO SX3");
        m.put("KYG03", "TORQUE G06");
        m.put("KYL21", "DIGNO S");
        m.put("KYL22", "DIGNO");
        m.put("KYL23", "miraie");
        // "KYOCERA-C6742" and "KYOCERA-C6742A" differ by one trailing letter and return different
        // names.
        m.put("KYOCERA-C6742", "Hydro VIEW");
        m.put("KYOCERA-C6742A", "Hydro SHORE");
        m.put("KYOCERA-C6745", "Hydro AIR");
        m.put("KYOCERA-E6560", "DuraForce");
        m.put("KYOCERA-E6790", "DuraForce XD");
        m.put("KYOCERA-E6820", "DuraForce PRO");
        m.put("KYOCERA-E6920", "DuraForce Pro 2");
        m.put("KYT31", "Qua tab 01");
        m.put("KYT32", "Qua tab QZ8");
        m.put("KYT33", "Qua tab QZ10");
        m.put("KYT34", "DIGNO Tab");
        m.put("KYV31", "URBANO V01");
        m.put("KYV32", "BASIO");
        m.put("KYV33", "INFOBAR A03");
        m.put("KYV34", "URBANO V02");
        m.put("KYV35", "TORQUE G02");
        m.put("KYV36", "DIGNO L / DIGNO rafre");
        m.put("KYV37", "Qua phone (KYV37)");
        m.put("KYV38", "URBANO V03");
        m.put("KYV39", "miraie f");
        m.put("KYV40", "rafre");
        m.put("KYV40U", "DIGNO W");
        m.put("KYV41", "TORQUE G03");
        m.put("KYV42", "Qua phone");
        m.put("KYV42_u", "DIGNO V");
        m.put("KYV43", "BASIO 3");
        m.put("KYV44", "Qua phone QZ");
        m.put("KYV44_u", "Qua phone QZ");
        // "KYV44_u2" gets its own value; it is not treated as a variant of "KYV44_u" on the line
        // above.
        m.put("KYV44_u2", "おてがるスマホ01");
        m.put("KYV45", "URBANO V04");
        m.put("KYV46", "TORQUE G04");
        m.put("KYV47", "BASIO4");
        // "KYV47", "KYV47-j" and "KYV47-u" each need their own entry to return "BASIO4", because
        // suffixes are never stripped before the lookup.
        m.put("KYV47-j", "BASIO4");
        m.put("KYV47-u", "BASIO4");
        m.put("KYV48", "GRATINA");
        m.put("KYY21", "URBANO L01");
        m.put("KYY22", "URBANO L02");
        m.put("KYY23", "URBANO L03");
        m.put("KYY24", "TORQUE G01");
        // Mixed-case keys follow the all-capital ones in this listing; because the map keeps
        // insertion order, they also come last when the map is iterated.
        m.put("KZG Scope", "KZG Scope / KZG_Scope");
        m.put("Kali_8", "Kali 8");
        m.put("Kamai7B", "Kamai 7B / Kamai7B");
        m.put("Kamba_2", "Kamba 2");
        m.put("Kammunica_V10", "Kammunica V10");
        m.put("Karbonn Yuva 2", "Karbonn Yuva2");
        m.put("Kavak Y625-U03", "Y625-U03");
        m.put("Kazam Trooper2 60", "Trooper2 60");
        m.put("Kestrel", "G535-L11");
        m.put("Kicka_4_Plus", "Kicka 4 Plus");
        m.put("KidS Prime 1", "KS20");
        m.put("Kidpa_M7", "Kidpad_M7");
        m.put("Kids 10", "Kids_10_EEA / Kids_10_ver13");
        m.put("Kids7 Pro", "Kids7_Pro");
        m.put("KidsTAB7", "KidsTAB7 / KidsTAB7_EEA");
        m.put("Kidz Pro", "Max12pro");
        m.put("KingPad_SA8_EEA", "KindPad_SA8_EEA");
        m.put("KingPad_Z10Mini", "KingPad_Z10Mini / KingPad_Z10Mini_EEA");
        m.put("Kingcomm C500", "C500");
        m.put("Kingcomm E550", "E550");
        m.put("Klap_S1", "Klap_S1 / Klap_S1_EEA");
        m.put("Kogan 4K TV", "Australia and New Zeeland");
        m.put("Kogan Agora 6Plus", "Agora 6 Plus");
        m.put("Kogan SmarterTV 2K", "Australia");
        m.put("Kogan TV", "Australia / EU、UK、AP");
        m.put("KoganTVAP", "Australia");
        m.put("Konchris 2K Android TV", "Konchris 2K Android");
        m.put("Konnect402", "Konnect 402");
        m.put("Konnect503", "Konnect 503");
        m.put("Konnect506", "Konnect 506");
        m.put("Konnect602", "Konnect 602");
        m.put("Konnect_502", "Konnect 502");
        m.put("Konnect_504", "Konnect 504");
        m.put("Konnect_510_colors", "Konnect 510 colors");
        m.put("Konnect_556", "Konnect 556");
        m.put("Konnect_560", "Konnect 560 Cinépix");
        m.put("Konnect_601", "konnect 601");
        m.put("Koral 7W4", "HT0705W08/Koral_7W4");
        m.put("Koral_8W2", "HT0802W16/Koral_8W2");
        m.put("Kosumi", "Kosumi / MobiWire Kosumi");
        m.put("Kova 2 Plus PCB-T732", "PCB-T732");
        // This key and the "Krüger&Matz" key two lines below are different strings; a lookup has
        // to use the same ü character, or its absence, exactly as the key has it.
        m.put("Kruger&Matz Drive 5", "DRIVE 5");
        m.put("KrugerMatz_LIVE4", "LIVE 4 KM0439");
        m.put("Krüger&Matz _LIVE5_KM0450", "LIVE 5");
        m.put("KurioPhone", "Kurio Phone");
        m.put("Kyivstar Spark", "Blade");
        // build returns the builder's contents as a read-only map, so writing through the result
        // of getModelMap throws UnsupportedOperationException, and m must not be written after
        // this line.
        return MapsKt.build(m);
    }
}
