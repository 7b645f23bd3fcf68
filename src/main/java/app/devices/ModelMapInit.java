/*
 * Builds, once and on demand, the read-only string-to-string table that
 * DeviceModelMap.getModelNames returns. DeviceModelMap passes INSTANCE to LazyKt.lazy, so invoke
 * runs the first time that Lazy is read. The default lazy mode is synchronized, so threads racing
 * on the first read still get a single build, and later reads reuse the stored map. invoke fills a
 * Kotlin map builder with fixed pairs and seals it with build before returning. Every key starts
 * with the letter O, and lookups against the result are exact and case-sensitive, so each spelling
 * of an identifier needs its own entry.
 */
package app.devices;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function object, which lets it serve as a lazy initializer. It declares
 * no fields of its own, so the one shared INSTANCE is enough.
 */
final class ModelMapInit extends Lambda implements Function0 {
    /**
     * The instance that DeviceModelMap hands to LazyKt.lazy; nothing else in the shown code
     * creates one.
     */
    public static final ModelMapInit INSTANCE = new ModelMapInit();

    ModelMapInit() {
        // Arity 0 matches Function0, and the Lambda base reports this number through getArity, so
        // it must agree with invoke taking no parameters.
        super(0);
    }

    /**
     * Each call returns a freshly built map. Sharing one map across callers comes from the Lazy
     * wrapper in DeviceModelMap, not from this method.
     */
    @Override
    public final Map invoke() {
        // The builder stays mutable until build is called. If a key were put twice, the later
        // value would silently replace the earlier one.
        Map map = kotlin.collections.MapsKt.createMapBuilder();
        // Values are free-form display strings. Some are the key reformatted, some are a shorter
        // or broader name, and some are several names joined by " / ". Callers receive a joined
        // value as one string, not as a list.
        map.put("O2", "FONOS O2");
        map.put("O3", "O3_EEA");
        map.put("OBASMART_3", "OBASMART 3");
        map.put("OBA_Conecta_Max", "OBASMART");
        map.put("OBI MV1", "MV1");
        map.put("OBOX4k.20", "OBOX4K.20");
        map.put("OB_421", "OB_421 / OB_421_Plus");
        map.put("OE1", "OE1 / OE1_EEA");
        map.put("OK 2K Android TV", "EU");
        map.put("OK 4K Android TV", "OK / eu");
        map.put("OK Google TV", "OK");
        map.put("OK6000 Plus", "OK6000 PLUS");
        map.put("OMEGA HD 3S", "Omega HD 3S");
        map.put("OMIX X300", "X300");
        map.put("OMIX X500", "X500");
        map.put("OMIX X700", "X700");
        map.put("ONC", "Redmi 7");
        map.put("ONE A2003", "2 / OnePlus2");
        map.put("ONE E1003", "OnePlus / X");
        map.put("ONE TOUCH 4007A", "ONE TOUCH 4007X");
        map.put("ONE TOUCH 4007D", "ONE TOUCH 4007X");
        map.put("ONE TOUCH 4007E", "ONE TOUCH 4007X");
        // The five keys from here through the 4016A entry all resolve to ONE TOUCH 4015X. Because
        // many keys share one value, the map is many-to-one, and inverting it would collapse those
        // keys.
        map.put("ONE TOUCH 4015A", "ONE TOUCH 4015X");
        map.put("ONE TOUCH 4015D", "ONE TOUCH 4015X");
        map.put("ONE TOUCH 4015N", "ONE TOUCH 4015X");
        map.put("ONE TOUCH 4015X-orange", "ONE TOUCH 4015X");
        map.put("ONE TOUCH 4016A", "ONE TOUCH 4015X");
        map.put("ONE TOUCH 4032A", "ONE TOUCH 4033X");
        map.put("ONE TOUCH 4033A", "ONE TOUCH 4033X");
        map.put("ONE TOUCH 4033D", "ONE TOUCH 4033X");
        map.put("ONE TOUCH 4033E", "ONE TOUCH 4033X");
        map.put("ONE TOUCH 5036X", "ALCATEL ONE TOUCH 5036D");
        map.put("ONE TOUCH 6012A", "ONE TOUCH 6012A / ONE TOUCH 6012D");
        map.put("ONE TOUCH 6012E", "ONE TOUCH 6012D");
        map.put("ONE TOUCH 6012X", "ONE TOUCH 6012D / ONE TOUCH 6012X");
        map.put("ONE TOUCH 960C", "ONE TOUCH Ultra 960c");
        map.put("ONE TOUCH E710", "ONE TOUCH EVO7HD");
        map.put("ONE TOUCH EVO7HD", "ONE TOUCH EVO7HD / ONE TOUCH EVO8HD");
        map.put("ONE TOUCH IDOL MINI", "ONE TOUCH 6012D");
        map.put("ONE TOUCH P310A", "ONE_TOUCH_P310A");
        map.put("ONEPLUS A3000", "3 / OnePlus3 / OnePlus3T");
        map.put("ONEPLUS A5000", "OnePlus5");
        map.put("ONEPLUS A5010", "OnePlus5T");
        map.put("ONEPLUS A6000", "OnePlus 6");
        map.put("ONEPLUS A6003", "OnePlus 6");
        map.put("ONEPLUS A6010", "OnePlus6T");
        map.put("ONEPLUS A6013", "OnePlus6T");
        // This is the underscored form of the 960C key above, and both spellings give the same
        // value. A caller's identifier is matched character for character, so each form needs its
        // own line.
        map.put("ONE_TOUCH_960C", "ONE TOUCH Ultra 960c");
        map.put("ONE_TOUCH_PIXI3", "PIXI3(4)");
        map.put("ONE_TOUCH_PIXI3D", "PIXI3(4)");
        map.put("ONT2HD", "ON T2 HD");
        map.put("OPD2101", "OPPO Pad");
        map.put("OPD2102", "OPPO Pad Air");
        map.put("OPD2201", "OPPO Pad 2");
        map.put("OPD2202", "OPPO Pad 2");
        map.put("OPD2203", "OnePlus Pad");
        map.put("OPG01", "Find X2 Pro");
        map.put("OPG02", "OPG02_jp_kdi");
        map.put("OPG03", "Find X3 Pro");
        map.put("OPG04", "OPPO Reno7 A");
        // For keys of this prefixed form, the value usually drops the leading word; for example,
        // the A33m key gives A33m. A few keys, such as the A37m key three lines below, instead
        // give a slash-joined list.
        map.put("OPPO A33m", "A33m");
        map.put("OPPO A35", "A35");
        map.put("OPPO A37", "A37");
        map.put("OPPO A37m", "A37 / A37m");
        map.put("OPPO A37t", "A37t");
        map.put("OPPO A37tm", "A37tm");
        map.put("OPPO A39", "A39");
        map.put("OPPO A39m", "A39m");
        map.put("OPPO A39t", "A39t");
        map.put("OPPO A39tm", "A39tm");
        map.put("OPPO A53", "A53");
        map.put("OPPO A53m", "A53m");
        map.put("OPPO A57", "A57");
        map.put("OPPO A57t", "A57 / A57t");
        map.put("OPPO A59", "A59");
        map.put("OPPO A59m", "A59 / A59m");
        map.put("OPPO A59s", "A59");
        map.put("OPPO A59st", "A59st");
        map.put("OPPO A59t", "A59t");
        map.put("OPPO A59tm", "A59tm");
        map.put("OPPO A73", "A73");
        map.put("OPPO A73t", "A73t");
        map.put("OPPO A77", "A77");
        map.put("OPPO A77t", "A77");
        map.put("OPPO A79", "A79");
        map.put("OPPO A79k", "A79k");
        map.put("OPPO A79kt", "A79kt");
        map.put("OPPO A79t", "A79t");
        map.put("OPPO A83", "A83");
        map.put("OPPO A83t", "A83t");
        map.put("OPPO CPH1605", "CPH1605");
        map.put("OPPO R11", "R11");
        map.put("OPPO R11 Plus", "R11 Plus");
        map.put("OPPO R11 Plusk", "R11 Plusk");
        map.put("OPPO R11 Pluskt", "R11 Pluskt");
        map.put("OPPO R11 Plust", "R11 Plust");
        map.put("OPPO R11s", "R11s");
        map.put("OPPO R11s Plus", "R11sPlus");
        map.put("OPPO R11s Plust", "R11sPlust");
        map.put("OPPO R11st", "R11st");
        map.put("OPPO R11t", "R11");
        map.put("OPPO R7", "R7");
        map.put("OPPO R7s", "R7s");
        map.put("OPPO R7sPlus", "R7s Plus");
        map.put("OPPO R9", "R9");
        map.put("OPPO R9 Plus A", "R9 Plus A");
        // A key with internal spaces and a trailing A maps to a slash-joined list here, while its
        // neighbour on the line above maps to a single name. Callers cannot rely on a value being
        // either form.
        map.put("OPPO R9 Plusm A", "R9 Plus / R9PlusA / R9PlusmA");
        map.put("OPPO R9 Plust A", "R9PlustA");
        map.put("OPPO R9 Plustm A", "R9 Plus / R9PlusA / R9PlustmA");
        map.put("OPPO R9k", "R9k");
        map.put("OPPO R9km", "R9 / R9k / R9km");
        map.put("OPPO R9m", "R9 / R9k / R9m");
        map.put("OPPO R9s", "R9s");
        map.put("OPPO R9s Plus", "R9s Plus");
        map.put("OPPO R9s Plust", "R9s Plus");
        // This gives the same value as the two spaced keys just above. The no-space spelling still
        // needs its own entry because lookups are exact matches.
        map.put("OPPO R9sPlus", "R9s Plus");
        map.put("OPPO R9sk", "R9sk");
        map.put("OPPO R9skt", "R9sk");
        map.put("OPPO R9st", "R9st");
        map.put("OPPO R9t", "R9t");
        map.put("OPPO R9tm", "R9 / R9k / R9tm");
        map.put("OPS-8195A-3-V0", "LANGO OPS8195");
        map.put("OPS-A1", "Promethean OPS-A1");
        map.put("ORBIT TAB 7", "ORBIT_TAB_7");
        // Not every value names a model. The two entries here, like some others in the table, hold
        // unrelated labels, so a value need not resemble its key.
        map.put("ORCA FHD Android TV", "Kuwait");
        map.put("ORCA UHD Android TV", "Kuwait");
        map.put("ORINOQUIA Auyantepui+Y221-U03", "Y221-U03");
        map.put("OTOT_E1", "E1");
        map.put("OTT", "Toyota");
        map.put("OWN FUN 6", "FUN 6");
        map.put("OWN FUN 7", "FUN 7");
        map.put("OWN S3010", "ONE TOUCH 4033X");
        map.put("OWN S3010D", "ONE TOUCH 4033X");
        map.put("OWN S5030", "IDOL 2 S");
        map.put("OWN SMART 9", "SMART 9");
        map.put("OWN-I62S", "OWN I62S");
        map.put("OXYGEN UHD Android TV", "India");
        map.put("OYYUT11", "T11");
        map.put("Oba_Conecta_4G", "Oba Conecta 4G");
        // Mixed-case keys follow the all-uppercase ones. Because matching is case-sensitive, this
        // key and OBI MV1 near the top are distinct entries, both mapping to MV1; removing either
        // would make that spelling return null.
        map.put("Obi MV1", "MV1");
        map.put("Ocean 6", "OCEAN 6");
        map.put("Ocean F8", "Ocean_F8");
        map.put("Ocean K10", "Ocean_K10");
        map.put("Ocean_8", "Ocean 8");
        map.put("Ocean_9", "Ocean 9");
        map.put("Octopus A83 CT4", "CT4");
        map.put("Okapi10 Pro", "Okapi10_Pro");
        map.put("Okapi10 Pro Max", "Okapi10_Pro_Max");
        map.put("Okapi10 Sec", "Okapi10_Sec");
        map.put("Olive 2K Android TV", "Olive");
        map.put("Olive 4K Android TV", "Olive");
        map.put("Omega 8", "OMEGA 8");
        map.put("Omega HD 3", "Omega HD3");
        map.put("Omega Icon Lite 2", "Omage Icon Lite 2");
        map.put("Omega_HD_4", "Omega HD 4");
        map.put("Omega_HD_Duo", "Omega HD Duo");
        map.put("Omega_Lite_3C", "Omega Lite 3C");
        map.put("Omni8", "Omni 8");
        map.put("Omnis One", "OmnisOne");
        map.put("Omotab 2s", "Omotab_2s");
        map.put("One Max", "One Max / One Max E / One Max RU");
        map.put("One Pad", "V9");
        map.put("OneScreen-OPS-LFA", "OPS LF with Android");
        map.put("Onliner4", "Onliner 4");
        map.put("Opal 4S", "Opal4S");
        map.put("Opel Mobile SmartX6", "Smart X6");
        map.put("OpelMobile_SmartJX", "SmartJX");
        map.put("OpelMobile_SmartX1", "SmartX1");
        map.put("Optim4G", "Optim 4G / Optim4G");
        // Some values keep the whole key with spaces turned into underscores, while others keep
        // only a trailing code, such as TS1221PL on the next line.
        map.put("Optima 10 A500S 3G TS1220PG", "Optima_10_A500S_3G_TS1220PG");
        map.put("Optima 10 A501S 4G TS1221PL", "TS1221PL");
        map.put("Optima 10 A502 3G TS1245PG", "Optima_10_A502_3G_TS1245PG");
        map.put("Optima 10 X702 4G TS1228PL", "Optima_10_X702_4G");
        map.put("Optima 10 Z802 4G TS1229PL", "TS1229PL");
        map.put("Optima 1022N 3G TS1184MG", "DIGMA Optima 1022N 3G TS1184MG");
        map.put("Optima 1023N 3G TS1186MG", "DIGMA Optima 1023N 3G TS1186MG");
        map.put("Optima 1024N 4G TT1188PL", "DIGMA Optima 1024N 4G TT1188PL");
        map.put("Optima 1025N 4G TS1190ML", "DIGMA Optima 1025N 4G TS1190ML");
        map.put("Optima 1026N 3G TT1192PG", "DIGMA Optima 1026N 3G TT1192PG");
        map.put("Optima 1027N 3G TT1236PG", "TT1236PG");
        map.put("Optima 1200B TS1266RW", "Optima_1200B");
        map.put("Optima 1245C 4G", "TS1277ML");
        map.put("Optima 7 A100S 3G TS7222PG", "Optima_7_A100S_3G_TS7222PG");
        map.put("Optima 7 A101 3G TT7223PG", "Optima_7_A101_3G");
        map.put("Optima 7 X700 4G TS7224PL", "Optima_7_X700_4G");
        map.put("Optima 7 Z800 4G TS7225PL", "TS7225PL");
        map.put("Optima 7016N 3G TS7175MG", "DIGMA Optima 7016N 3G TS7175MG");
        map.put("Optima 7017N 3G TS7177MG", "DIGMA Optima 7017N 3G TS7177MG");
        map.put("Optima 7018N 4G TS7179ML", "DIGMA Optima 7018N 4G TS7179ML");
        map.put("Optima 8 X701 4G TS8226PL", "Optima_8_X701_4G");
        map.put("Optima 8 Z801 4G TS8227PL", "Optima_8_Z801_4G");
        map.put("Optima 8019N 4G TS8182ML", "Optima_8019N_4G");
        map.put("Optima Kids 7 TS7203RW", "Optima Kids 7");
        map.put("Optima Prime 4 3G TT7174PG", "DIGMA Optima Prime 4 3G TT7174PG");
        map.put("Optima Prime 5 3G TS7198PG", "Digma Optima Prime 5 3G TS7198PG");
        map.put("Optima_8027_3G_TS8211PG", "Optima_8027_3G");
        map.put("Optima_Prime_3_3G_TS7131MG", "DIGMA Optima Prime 3 3G TS7131MG");
        map.put("Optimus San Francisco", "Blade");
        map.put("Optimus Zali", "Kis Pro");
        map.put("Optimus_Madrid", "ALCATEL ONE TOUCH 995");
        map.put("Optimus_San_Remo", "ALCATEL ONE TOUCH 6030X");
        map.put("Optus X Start", "Alcatel 1");
        map.put("Orange Covo", "ONE TOUCH 6012D");
        map.put("Orange Daytona", "G510");
        map.put("Orange Dive 30", "Dive 30");
        map.put("Orange Dive 50", "Dive 50");
        map.put("Orange Dive 71", "Dive 71");
        map.put("Orange Dive 73", "Alcatel 3");
        map.put("Orange Gova", "G535-L11");
        map.put("Orange Hiro", "ONE TOUCH 6012D");
        map.put("Orange Infinity 8008X", "ALCATEL ONE TOUCH 8008D");
        map.put("Orange Kivo", "ALCATEL ONE TOUCH 5020D");
        map.put("Orange Mahpee", "Mahpee");
        map.put("Orange Neva 80", "Neva 80");
        map.put("Orange Neva leaf", "Neva leaf / Orange Neva leaf");
        map.put("Orange Neva start", "Neva start");
        map.put("Orange Niva", "idol S");
        map.put("Orange Nola fun", "Nola fun");
        map.put("Orange Nura", "Nura");
        map.put("Orange Rise 30", "Rise 30");
        map.put("Orange Rise 34", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("Orange Rise 35", "Rise 35");
        map.put("Orange Rise 40", "Rise 40");
        map.put("Orange Rise 54", "Rise_54");
        map.put("Orange Rise 54 EEA", "Rise_54");
        map.put("Orange Rise 54_Alcatel_5033D", "Alcatel 1");
        map.put("Orange Rise 55", "Orange");
        map.put("Orange Rise32", "Rise32");
        map.put("Orange Roya", "Roya");
        map.put("Orange Runo", "ALCATEL ONE TOUCH 4030X");
        map.put("Orange San Francisco", "Blade");
        map.put("Orange Sanza touch", "Sanza_touch");
        map.put("Orange Sego", "Sego");
        map.put("Orange TV Box", "TV Box / TV Box 4K");
        map.put("Orange Tactile internet 2", "Blade");
        map.put("Orange Tado", "Blade G Lux");
        map.put("Orange Yomi", "ONE TOUCH 4015X");
        map.put("Orange Yumo", "G740");
        // These hyphen-joined spellings repeat some space-separated keys from above but carry
        // values of their own, which need not match. For example, the Rise34 key here gives
        // Rise31, while the spaced Rise 34 key above gives a different string.
        map.put("Orange-Dive72", "Dive72");
        map.put("Orange-Rise30", "Rise30");
        map.put("Orange-Rise31", "Rise31");
        map.put("Orange-Rise34", "Rise31");
        map.put("Orange-Rise51", "Rise51");
        map.put("Orange-Rise51B", "Rise51");
        map.put("Orange-Rise52", "Rise52");
        map.put("OrangeFive", "Five");
        map.put("Orange_Rise_33", "Orange Rise 33");
        map.put("Orb S", "Orb_S");
        map.put("OrderGo5", "OrderGo5_EEA");
        map.put("Orinoquia Auyantepui Y210", "Y210");
        map.put("Orinoquia Gran Roraima + S7-722u", "Gran_Roraima");
        map.put("Orinoquia Gran Roraima S7-702u", "Youth");
        map.put("Orinoquia Roraima S7-932u", "S7");
        // build marks the builder read-only and returns it. The map that getModelNames hands out
        // therefore throws UnsupportedOperationException on mutating calls, and its contents stay
        // fixed for as long as the Lazy holds it.
        return kotlin.collections.MapsKt.build(map);
    }
}
