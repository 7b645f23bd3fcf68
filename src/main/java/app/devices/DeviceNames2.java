/*
 * Builds a process-wide, read-only table that maps device model codes to display names, and hands
 * it out on request. The shared instance exposes getModelNames, which asks a Kotlin Lazy for its
 * value. The first such call runs ModelMapInitializer.invoke, which fills a map builder with every
 * entry and seals it. Later calls return that same map without rebuilding it. Loading the class
 * creates only the Lazy wrapper, not the table. Callers look names up by exact, case-sensitive
 * string key and get null for any code that is not listed.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily built lookup from device model codes to their display names.
 */
public final class DeviceNames2 {

    /**
     * Created during class initialization. The private constructor stops other code from making
     * more instances. The table lives in the static modelMap field, so every caller shares one map
     * whichever instance it goes through.
     */
    public static final DeviceNames2 instance = new DeviceNames2();
    /**
     * LazyKt.lazy with no mode argument uses Kotlin's synchronized mode. If several threads call
     * getModelNames at once, the table is still built only once, and each thread sees the finished
     * map. This field is declared after instance, but the constructor reads no fields, so that
     * order causes no problem.
     */
    private static final Lazy modelMap = LazyKt.lazy(ModelMapInitializer.instance);

    /**
     * The object holds no per-instance state, so the constructor has nothing to set up.
     */
    private DeviceNames2() {}

    /**
     * Returns the cached table and builds it on the first call. Because the Map is raw, keys and
     * values come back typed as Object, and callers cast them to String; every key and value the
     * initializer puts is a String literal, so that cast holds. Map.get returns null for a code
     * that is not in the table. Callers must handle that case, for example by falling back to the
     * raw code.
     */
    public final Map getModelNames(){
        // getValue runs ModelMapInitializer.invoke at most once when it succeeds. The unchecked
        // cast is sound because invoke always returns a Map. If invoke threw, the Lazy would store
        // no value and would try again on the next call.
        Map tempMap = (Map) DeviceNames2.modelMap.getValue();
        return tempMap;
    }

    /**
     * A Kotlin function object with no arguments that builds the table. Extending Lambda with
     * arity 0 and implementing Function0 lets it be passed to LazyKt.lazy in the place where
     * Kotlin source would pass a lambda. It keeps no state, so one shared instance is enough.
     */
    static final class ModelMapInitializer extends Lambda implements Function0 {

        /**
         * The instance passed to LazyKt.lazy. It is stateless and is ready before modelMap is
         * initialized, because nested class initialization runs when modelMap's initializer first
         * uses this field.
         */
        public static final ModelMapInitializer instance = new ModelMapInitializer();

        ModelMapInitializer(){
            // Passes arity 0 to Lambda, which matches Function0, whose invoke takes no arguments.
            super(0);

        }

        /**
         * Builds and seals the whole table, and in normal use runs only through the Lazy, once per
         * process. Each put adds a new key. For a key that is already present, put replaces the
         * value, so the later line would win. The map returned by build iterates in insertion
         * order, which is the order of the lines below. Nothing in this class depends on that
         * order.
         */
        @Override
        public final Map invoke(){
            // createMapBuilder returns an empty mutable map. It accepts writes only until build
            // seals it, so all entries must be added before the final line.
            Map map = MapsKt.createMapBuilder();
            // Each key is the exact model string to match, including spaces and letter case. Each
            // value is the text to show for that code.
            map.put("B BOT 50", "B bot 50");
            map.put("B BOT 550", "B bot 550");
            // A key and its value need not share any wording. Callers cannot derive one from the
            // other and must look the code up here.
            map.put("B UHD Android TV", "Continental Edison");
            map.put("B001", "Rio");
            // A value may join several names with " / ". The map stores it as one string, and any
            // splitting is left to callers. Shown as-is, this value displays both names together.
            map.put("B1-730", "B1-730 / Iconia One 7");
            map.put("B1-730HD", "B1-730HD / Icona One 7 / Iconia One 7");
            map.put("B1-750", "Iconia One 7");
            // This value repeats the code before the name, while the entry above gives only the
            // name. The table follows no single format, so callers should treat values as free
            // text.
            map.put("B1-790", "B1-790 / Iconia One 7");
            map.put("B1-7A0", "Iconia One 7");
            map.put("B1-810", "Iconia One 8");
            map.put("B1-860A", "Iconia One 8");
            map.put("B1-870", "Iconia One 8");
            map.put("B145", "DEXP B145");
            // Values keep raw forms such as underscores. Nothing in this class reformats a value
            // when it is returned.
            map.put("B160", "DEXP_B160");
            map.put("B2021", "B2021 / B2021_EEA");
            map.put("B255", "DEXP B255");
            // Two neighbouring codes, one with a trailing letter and one without, are separate
            // keys with the same value. Lookup never trims a code to find a near match.
            map.put("B3-A20", "Iconia One 10");
            map.put("B3-A20B", "Iconia One 10");
            map.put("B3-A32", "B3-A32 / Iconia One 10");
            map.put("B3-A40", "B3-A40 / Iconia Tab 10");
            map.put("B3-A40FHD", "B3-A40FHD / Iconia Tab 10");
            map.put("B3-A42", "Iconia Tab 10 (AsgardLTE)");
            map.put("B3-A50", "Iconia One 10");
            map.put("B3-A50FHD", "Iconia One 10");
            map.put("B4570", "E4507");
            // Lookup is exact, never by prefix. Asking for the longer code that begins with this
            // key returns that code's own entry further down, not this one.
            map.put("B50", "B50 / B50_1");
            map.put("B501", "ERGO B501");
            // The key has an underscore suffix that the value leaves out. That pairing is only
            // data; no code strips suffixes from incoming codes.
            map.put("B502_SA", "B502");
            map.put("B5032", "E5006/P5006");
            map.put("B5060", "E5005");
            map.put("B506_Intro", "ERGO");
            map.put("B506_TW", "B506");
            map.put("B5070", "E5008");
            map.put("B50Pro", "B50 PRO / B50ProSS / B50ProSS_MV03");
            map.put("B5531", "S5504");
            map.put("B5532", "X5520");
            map.put("B5Pro", "B5Pro / Bhart 5 PRO");
            // Here the key uses spaces and the value uses underscores, while some nearby entries
            // do the reverse. Spacing style is kept exactly as each literal is written.
            map.put("B6 Note X", "B6_Note_X");
            map.put("B6546", "CANVAS B20");
            map.put("B70Pro", "B70Pro / B70pro");
            map.put("B760H", "B760E");
            // This value and the next one are ordinary words rather than device names. The class
            // does not check what a value means.
            map.put("B820C-A15", "Mexico");
            map.put("B826C-A12", "Mexico");
            map.put("B8405", "V815W");
            map.put("B860H", "ACT / B860H");
            // Two codes that differ only in a version suffix share one value. Each spelling needs
            // its own entry because matching is exact.
            map.put("B860H V1.0", "B860H");
            map.put("B860H V1.1", "B860H");
            map.put("B866V2F02", "A1 Bulgaria B866V2F02 / A1 Hrvatska B866V2F02");
            // Many codes in this run map to the same value. String literals with equal text are
            // interned as one String object, so repeating a value adds entries but not copies of
            // the text.
            map.put("BAC-AL00", "nova 2 Plus");
            map.put("BAC-L01", "nova 2 Plus");
            map.put("BAC-L03", "nova 2 Plus");
            map.put("BAC-L21", "HUAWEI nova 2 Plus");
            map.put("BAC-L22", "HUAWEI nova 2 Plus");
            map.put("BAC-L23", "nova 2 Plus");
            map.put("BAC-TL00", "nova 2 Plus");
            map.put("BAH-AL00", "MediaPad M3 Lite 10");
            map.put("BAH-L09", "MediaPad M3 Lite 10");
            map.put("BAH-W09", "MediaPad M3 Lite 10");
            // Non-ASCII text in a value is written as Java unicode escapes. The compiler turns
            // each escape into one character, so the stored value holds that text, not the
            // backslash sequence.
            map.put("BAH2-AL00", "\u534e\u4e3a\u5e73\u677f M5 \u9752\u6625\u7248");
            map.put("BAH2-AL10", "\u534e\u4e3a\u5e73\u677f M5 \u9752\u6625\u7248");
            map.put("BAH2-L09", "HUAWEI MediaPad M5 lite");
            map.put("BAH2-W09", "\u534e\u4e3a\u5e73\u677f M5 \u9752\u6625\u7248");
            map.put("BAH2-W19", "HUAWEI MediaPad M5 lite");
            map.put("BARRY", "Barry");
            map.put("BAS-AT800", "BTV");
            map.put("BASE Tab", "V9");
            map.put("BASE lutea", "Blade");
            map.put("BASE_Lutea_3", "ALCATEL ONE TOUCH 997D");
            map.put("BAUHN 2K Android TV", "Bauhn");
            map.put("BAUHN 4K Android TV", "BAUHN");
            map.put("BAUHN4KAndroidTV", "BAUHN");
            map.put("BBA100-1", "DTEK60 / DTEK60 by BlackBerry");
            map.put("BBA100-2", "DTEK60 / DTEK60 by BlackBerry");
            map.put("BBB100-1", "KEYone");
            map.put("BBB100-2", "KEYone");
            map.put("BBB100-3", "KEYone");
            map.put("BBB100-4", "KEYone");
            map.put("BBB100-5", "KEYone");
            map.put("BBB100-6", "KEYone");
            map.put("BBB100-7", "BlackBerry KEYone / Blackberry Keyone");
            map.put("BBC100-1", "Aurora / BBC100-1");
            map.put("BBD100-1", "BlackBerry MOTION");
            map.put("BBD100-2", "BlackBerry MOTION");
            map.put("BBD100-6", "BlackBerry MOTION");
            map.put("BBE100-1", "BlackBerry KEY2 LE");
            map.put("BBE100-2", "BlackBerry KEY2 LE");
            map.put("BBE100-4", "BlackBerry KEY2 LE");
            map.put("BBE100-5", "BlackBerry KEY2 LE");
            map.put("BBF100-1", "BlackBerry KEY2");
            map.put("BBF100-2", "BlackBerry KEY2");
            map.put("BBF100-4", "BlackBerry KEY2");
            map.put("BBF100-6", "BlackBerry KEY2");
            map.put("BBF100-8", "BlackBerry KEY2");
            map.put("BBF100-9", "BlackBerry KEY2");
            map.put("BBG100-1", "BlackBerry Evolve");
            map.put("BBH100-1", "Blackberry Evolve X");
            map.put("BDL5048PR001", "BDL5048");
            map.put("BE2011", "OnePlus Nord N100");
            map.put("BE2012", "OnePlus Nord N100");
            map.put("BE2013", "OnePlus Nord N100");
            map.put("BE2015", "OnePlus Nord N100");
            map.put("BE2025", "OnePlus Nord N10 5G");
            map.put("BE2026", "OnePlus Nord N10 5G");
            map.put("BE2028", "OnePlus Nord N10 5G");
            map.put("BE2029", "OnePlus Nord N10 5G");
            // Keys may contain spaces. A code that uses an underscore in place of the space would
            // be a different key and would miss this entry.
            map.put("BEAT 8", "Beat 8");
            map.put("BENQANDROIDTV", "laoshan_BenQ");
            map.put("BENTLEY ENTERTAINMENT TABLET", "SDIS1 / Tab");
            map.put("BERRY 2", "Berry 2");
            map.put("BERRY PRO", "BERRY_PRO");
            map.put("BERRY_PLUS", "BERRY PLUS");
            // These keys mix letter case, and String equality is case-sensitive. An incoming code
            // must match the case exactly to find them.
            map.put("BE_dg", "BE dg");
            map.put("BE_fr", "BE fr");
            map.put("BE_o2", "O2");
            map.put("BE_xl", "BE XL");
            map.put("BFX-UA300", "BFX-UA300 / SWAN");
            map.put("BG2-U01", "MediaPad T3 7");
            map.put("BG2-U03", "HUAWEI MediaPad T3 7");
            map.put("BG2-W09", "MediaPad T3 7");
            map.put("BGH JOY X2", "Blade A475");
            map.put("BGH Joy Smart A1", "V795");
            map.put("BGH Joy Smart A2", "V809");
            map.put("BGH Joy Smart A3", "V829");
            map.put("BGH Joy Smart A5C", "V815W");
            map.put("BGH Joy Smart A5d", "V815W");
            map.put("BGH Joy Smart A6", "Blade G Lux");
            map.put("BGH Joy Smart A6d", "Blade G Lux");
            map.put("BGH Joy Smart A7G", "Blade Q Lux");
            map.put("BGH Joy Smart AXS", "Blade L2");
            map.put("BGH Joy Smart AXS D", "Blade L2");
            map.put("BGH Joy Smart AXS II", "N918St / NX521J");
            map.put("BGH Joy Smart AXS II D", "N918St");
            map.put("BGH Joy V6", "Blade V6");
            map.put("BGO-DL09", "MediaPad T2 7.0");
            map.put("BGO-L03", "MediaPad T2 7.0");
            map.put("BHT-1700BWB-1-A7", "BHT-1700BWB-A7");
            map.put("BHT-1700QLWB-P-A7", "BHT-1700QLWB-A7-P");
            map.put("BHT1600", "BHT-1600");
            map.put("BHX-S100", "B tv smart");
            map.put("BID-AI100", "AI2 ATV");
            map.put("BID-AT200", "SMART3");
            map.put("BIG BANG e Gen 3", "Big Bang e Gen 3");
            map.put("BIP-AI100", "AI2");
            map.put("BIP-EB100", "PlayZ");
            map.put("BIP-UW200", "Smart3 Mini");
            // A value can list several variant names separated by " / ". The entries on the next
            // two lines hold three and four such names.
            map.put("BISON", "BISON / BISON R / BISON R EEA");
            map.put("BISON GT", "BISON GT EEA / BISON_GT");
            map.put("BISON Pro", "BISON Pro / BISON Pro EEA / BISON_Pro_RU / BISON_Pro_TR");
            // Nearby codes can map to escaped non-ASCII text for some codes and plain ASCII names
            // for others. Lookup returns whichever literal was stored for that exact code.
            map.put("BKK-AL00", "\u8363\u8000\u7545\u73a98C");
            map.put("BKK-AL10", "honor 8C / \u8363\u8000\u7545\u73a98C");
            map.put("BKK-L21", "Honor 8C / honor 8C");
            map.put("BKK-L22", "honor 8C");
            map.put("BKK-LX2", "honor 8C");
            map.put("BKK-TL00", "\u8363\u8000\u7545\u73a98C");
            map.put("BKL-AL00", "Honor V10");
            map.put("BKL-AL20", "Honor V10");
            map.put("BKL-L04", "Honor View 10");
            map.put("BKL-L09", "Honor View 10");
            map.put("BKL-TL10", "Honor V10");
            map.put("BKO-S200", "B tv smart");
            // Keys may contain dots. Lookup is by hashing and equality, not pattern matching, so
            // each dot is a literal character that must be present.
            map.put("BL.9UEEP.209", "SILVERSTONE-T11");
            map.put("BL.9UEEP.210", "SILVERSTONE-T18");
            // In this run, codes with different underscore suffixes each need their own key, since
            // no code strips suffixes before lookup.
            map.put("BL40_MV12", "BL40");
            map.put("BL50PRO_TG06HS", "BL50 Pro");
            map.put("BL50PRO_TG07NP", "BL50 Pro");
            map.put("BL50P_TG05", "BL50 Pro");
            map.put("BL50P_TG06", "BL50 PRO");
            map.put("BL50P_TG07", "BL50 Pro");
            map.put("BL50P_TG09", "BL50 Pro");
            map.put("BL50_CL", "BL50");
            map.put("BL50_DG", "BL50");
            map.put("BL51", "BL50 / BL51");
            map.put("BL51_MV05", "BL51");
            map.put("BL51_MV12", "BL51");
            map.put("BL52", "BL50 / BL52 / BL52_TG06");
            map.put("BL53_TG05", "BL53");
            map.put("BL53_TG06", "BL53");
            map.put("BL53_TG07", "BL53");
            map.put("BL54Pro", "BL54Pro / BL54Pro_MV12");
            map.put("BL54_PRO", "BL54_PRO_TG05");
            map.put("BL55_PRO", "BL55_PRO_MV12");
            map.put("BL60_TG05B", "BL60");
            map.put("BL62_TG", "BL62");
            map.put("BL63_TG07", "BL63");
            map.put("BL65Plus", "BL65Plus_TG07");
            map.put("BL65_OM", "BL65");
            map.put("BL65_TG", "BL65");
            map.put("BLA-A09", "Mate 10 Pro");
            map.put("BLA-AL00", "Mate 10 Pro");
            map.put("BLA-L09", "Mate 10 Pro");
            map.put("BLA-L29", "Mate 10 Pro");
            map.put("BLA-TL00", "Mate 10 Pro");
            map.put("BLACK 03", "V9");
            map.put("BLADE E01", "Blade A476");
            map.put("BLADE_N880", "Blade");
            map.put("BLAU-TVE19H", "Blaupunkt");
            map.put("BLAU-TVE19I", "Blaupunkt");
            // This key and the key two lines down look alike on screen. The later one has escaped
            // characters in place of the spaces between words, which makes it a different string
            // and so a separate entry. An incoming code with ordinary spaces matches only this
            // line.
            map.put("BLAUPUNKT 2K Android TV", "BLAUPUNKT / Blaupunkt / EU\u3001UK\u3001AP");
            map.put("BLAUPUNKT 2K TV", "BLAUPUNKT");
            map.put("BLAUPUNKT 2K\u00a0Android\u00a0TV", "EU\u3001UK\u3001AP");
            map.put("BLAUPUNKT 4K Android TV", "AUSTRALIA, MIDDLE EAST, JAPAN / Blaupunkt");
            map.put("BLAUPUNKT 4K TV", "BLAUPUNKT");
            map.put("BLAUPUNKT Android Monitor", "AUSTRALIA, EU, JAPAN, MIDDLE EAST / Japan,Australia, Italy,German");
            // A key with the same words in another order, such as the one on the next line, is a
            // different string and returns its own value.
            map.put("BLAUPUNKT Android TV", "Australia / Blaupunkt android TV");
            map.put("BLAUPUNKT Android TV 2K", "Czech/Ukraine/Russia");
            map.put("BLAUPUNKT EU 2K Android TV", "Europe");
            // Like the pair above, this key has escaped characters where the previous key has
            // spaces. Both keys exist separately and happen to share a value.
            map.put("BLAUPUNKT EU 2K\u00a0Android\u00a0TV", "Europe");
            map.put("BLAUPUNKT EU 4K Android TV", "Europe");
            map.put("BLAUPUNKT FHD Android TV", "EU");
            map.put("BLAUPUNKT GOOGLE TV", "Blaupunkt");
            map.put("BLAUPUNKT GOOGLE TV 4K", "BLAUPUNKT / Blaupunkt");
            map.put("BLAZE_X500", "BLAZE X500");
            map.put("BLL-L21", "HUAWEI GR5 2017");
            map.put("BLL-L22", "HUAWEI GR5 2017");
            map.put("BLL-L23", "HUAWEI Mate 9 lite");
            map.put("BLN-AL10", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLN-AL20", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLN-AL30", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLN-AL40", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLN-L21", "honor 6x");
            map.put("BLN-L22", "honor 6x");
            map.put("BLN-L24", "Honor 6X");
            map.put("BLN-TL00", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLN-TL10", "\u8363\u8000\u7545\u73a9 6X");
            map.put("BLOCK 3", "BLOCK_3");
            map.put("BLOCK 3 mini", "BLOCK_3_mini");
            map.put("BLOCK GO", "BLOCK_GO");
            map.put("BLOCK_MINI", "BLOCK MINI");
            // In this run, each key has a leading word that its value leaves out. The table only
            // stores these pairings and does not remove that word from other codes.
            map.put("BLU ADVANCE 4.0 L2", "ADVANCE 4.0 L2");
            map.put("BLU DASH L2", "DASH L2");
            map.put("BLU DASH M2", "DASH M2");
            map.put("BLU DASH X", "Dash X");
            map.put("BLU DASH X LTE", "DASH X LTE");
            map.put("BLU DASH X2", "DASH X2");
            map.put("BLU ENERGY DIAMOND", "ENERGY DIAMOND");
            map.put("BLU ENERGY M", "ENERGY M");
            map.put("BLU ENERGY X PLUS 2", "ENERGY X PLUS 2");
            map.put("BLU GRAND 5.5 HD", "GRAND 5.5 HD");
            map.put("BLU Grand X LTE", "Grand X LTE");
            map.put("BLU LIFE MARK", "Life Mark");
            map.put("BLU LIFE ONE X", "LIFE ONE X");
            map.put("BLU LIFE XL", "LIFE XL");
            map.put("BLU NEO ENERGY MINI", "NEO ENERGY MINI");
            map.put("BLU NEO X", "NEO X");
            map.put("BLU NEO X LTE", "NEO X LTE");
            map.put("BLU NEO X MINI", "NEO X MINI");
            map.put("BLU NEO X PLUS", "NEO X PLUS");
            map.put("BLU NEO XL", "NEO XL");
            map.put("BLU R1 HD", "R1 HD");
            map.put("BLU STUDIO 7.0 LTE", "STUDIO 7.0 LTE");
            // Values are stored exactly as written, even where their spelling differs from the
            // key's. Changing what is shown means editing the literal, since no code in this class
            // alters values.
            map.put("BLU STUDIO C 8+8", "STUIDIO C 8+8");
            map.put("BLU STUDIO C 8+8 LTE", "STUDIO C 8+8 LTE");
            map.put("BLU STUDIO C HD", "Studio C HD");
            map.put("BLU STUDIO G", "STUDIO G");
            map.put("BLU STUDIO G PLUS", "STUDIO G PLUS");
            map.put("BLU STUDIO G2", "BLU_STUDIO_G2");
            map.put("BLU STUDIO ONE", "Studio One");
            map.put("BLU STUDIO ONE PLUS", "STUDIO ONE PLUS");
            map.put("BLU STUDIO SELFIE 2", "STUDIO SELFIE 2 / STUIDIO SELFIE 2");
            map.put("BLU STUDIO SELFIE LTE", "Studio Selfie LTE");
            map.put("BLU STUDIO X MINI", "Studio X Mini");
            map.put("BLU STUDIO XL LTE", "STUDIO XL LTE");
            map.put("BLU Studio G HD", "STUDIO G HD");
            map.put("BLU Studio Touch", "STUDIO TOUCH");
            map.put("BLU TOUCHBOOK M7", "TOUCHBOOK M7");
            map.put("BLU_S1", "BLU S1");
            map.put("BLiNK", "BLINK");
            map.put("BM001", "F10");
            map.put("BM57_lite", "BM57 lite");
            map.put("BM65Plus", "Bmobile_BM65Plus");
            map.put("BMOBILE_BL55", "BL55");
            map.put("BND-AL00", "\u8363\u8000\u7545\u73a97X");
            map.put("BND-AL10", "\u8363\u8000\u7545\u73a97X");
            map.put("BND-L21", "Honor 7X");
            map.put("BND-L24", "Honor 7X");
            map.put("BND-L31", "Honor 7X");
            map.put("BND-L34", "HUAWEI Mate SE");
            map.put("BND-TL10", "\u8363\u8000\u7545\u73a97X");
            map.put("BNT-1012", "BNT_1012W");
            // A symbol character in a value is written as an escape and is stored as a single
            // character. Callers need a display path that can render it.
            map.put("BNTV400", "HD / NOOK\u00ae HD");
            map.put("BNTV450", "Nook Tablet 7\u201d");
            map.put("BNTV600", "HD+ / NOOK\u00ae HD+");
            map.put("BOLD_PLUS", "BOLD PLUS / BOLD_PLUS");
            map.put("BOSCH_E10316", "LIFETAB E10316");
            map.put("BOSS Touch", "Boss Touch / TH 24/7 YOU");
            map.put("BP 2K Android TV", "BLAUPUNKT2K");
            map.put("BP 4K Android TV", "Blaupunkt android TV");
            map.put("BP Android TV", "Blaupunkt android TV");
            map.put("BP Android TV 2K", "Australia");
            map.put("BP Smart TV", "North America, Central America");
            map.put("BP-1001", "WoongjinThinkbig");
            map.put("BPL TV", "Percee TV");
            map.put("BQ-1022L", "BQru-1022L");
            map.put("BQ-1045", "BQ-1045G");
            map.put("BQ-1045G", "BQ-1045G / BQru-1045G_A11");
            map.put("BQ-1077L", "BQru-1077L / BQru-1077L_2019");
            map.put("BQ-1082G", "BQ-1082G / BQru-1082G / BQru-1082G_2020");
            map.put("BQ-1083G", "BQru-1083G / BQru-1083G_2019 / BQru-1083G_2020");
            map.put("BQ-4030G", "BQ-4030G Nice Mini");
            map.put("BQ-4585", "BQ-4585 Fox View");
            map.put("BQ-5001L", "BQ-5001L Contact");
            map.put("BQ-5003L", "BQ-5003L Shark Pro");
            map.put("BQ-5005L", "BQ-5005L INTENSE");
            map.put("BQ-5007L", "BQ-5007L IRON");
            map.put("BQ-5008L", "BQ-5008L Brave");
            map.put("BQ-5010G", "BQ-5010G SPOT");
            map.put("BQ-5011G", "BQ-5011G FOX VIEW");
            map.put("BQ-5015L", "BQ-5015L FIRST");
            map.put("BQ-5031G", "BQ-5031G / BQru-5031G");
            map.put("BQ-5056", "BQ-5056 Fresh");
            map.put("BQ-5206L", "BQ-5206L Balance");
            map.put("BQ-5340", "BQ-5340 Choice");
            map.put("BQ-5500L", "BQ-5500L Advance");
            map.put("BQ-5507L", "BQ-5507L IRON MAX");
            map.put("BQ-5512L", "BQ-5512L STRIKE FORWARD");
            map.put("BQ-5514G", "BQru-5514G");
            map.put("BQ-5514L", "BQru-5514L");
            map.put("BQ-5516L", "BQ-5516L TWIN");
            map.put("BQ-5517L", "BQ-5517L TWIN PRO");
            map.put("BQ-5519L", "BQ-5519L Tele2");
            map.put("BQ-5520L", "BQ-5520L Silk");
            map.put("BQ-5521L", "BQru-5521L");
            // The escape here replaces the space between the two words of the value. A caller that
            // compares the returned name with plain text typed with a space will find they differ.
            map.put("BQ-5522", "BQ-5522\u00a0Next");
            map.put("BQ-5533G", "BQ-5533G / BQru-5533G");
            map.put("BQ-5565L", "BQru-5565L");
            map.put("BQ-5591", "BQ-5591 Jeans");
            map.put("BQ-5594", "BQ-5594 Strike Power Max");
            map.put("BQ-5700L", "BQ-5700L Space X");
            map.put("BQ-5701L", "5701L Slim");
            map.put("BQ-5707G", "BQ-5707G Next Music");
            map.put("BQ-5731L", "BQ-5731L Magic S");
            map.put("BQ-5740G", "BQ-5740G / BQ-5740G_7731");
            map.put("BQ-5745L", "BQ-5745L Clever");
            map.put("BQ-6000L", "BQ-6000L Aurora");
            map.put("BQ-6001L", "BQ-6001 L");
            map.put("BQ-6015L", "BQ-6015L Universe");
            map.put("BQ-6016L", "BQ-6016L Mercury");
            map.put("BQ-6022G", "BQru-6022GA / BQru_6022G");
            map.put("BQ-6030G", "BQ-6030G / BQ-6030G_7731");
            map.put("BQ-6042L", "BQ-6042");
            map.put("BQ-6045L", "BQ-6045L Nice");
            map.put("BQ-6061L", "BQru-6061L");
            map.put("BQ-6200L", "BQ-6200L Aurora");
            map.put("BQ-6353L", "BQ 6353L");
            map.put("BQ-6430L", "BQru_6430L");
            map.put("BQ-6631G", "BQru-6631G");
            map.put("BQ-6645L", "BQ-6645L Element");
            map.put("BQ-7022", "BQ-7022G");
            map.put("BQ-7083G", "BQ-7083G_Plus");
            map.put("BQ-8068L", "BQ-8068L / BQru-8068L_A11");
            map.put("BQru-1056L", "BQ-1056L");
            map.put("BQru-1057L", "BQ-1057L");
            map.put("BQru-4028", "BQ-4028UP!");
            map.put("BQru-4072", "BQ-4072 Strike Mini");
            map.put("BQru-4500", "BQ-4500L");
            // The doubled space inside this value is kept as written. Callers that trim or
            // collapse whitespace must do so themselves.
            map.put("BQru-4583", "FOX  POWER / FOX POWER");
            map.put("BQru-5000", "BQ-5000L");
            map.put("BQru-5033", "BQ-5033 Shark");
            map.put("BQru-5035", "BQ-5035 Velvet");
            map.put("BQru-5037", "Bqru-5037");
            map.put("BQru-5044", "BQ-5044 Strike LTE");
            map.put("BQru-5054", "CRYSTAL");
            map.put("BQru-5057", "BQ-5057 Strike 2");
            map.put("BQru-5059", "BQ-5059 Strike Power");
            map.put("BQru-5060", "5060");
            map.put("BQru-5201", "BQ-5201");
            map.put("BQru-5202", "BQ-5202");
            map.put("BQru-5203", "BQ-5203 Shark");
            map.put("BQru-5204", "BQ-5204 Strike Selfie");
            map.put("BQru-5503", "BQ 5503 NICE 2");
            map.put("BQru-5504", "BQ-5504\u00a0Strike\u00a0Selfie\u00a0Max");
            map.put("BQru-5510", "BQ-5510 Strike Power Max 4G");
            map.put("BQru-5521", "BQ-5521 STRIKE POWER MAX");
            map.put("BQru-6868L", "BQ-6868L");
            map.put("BQru-7081", "BQ-7081G");
            map.put("BQru_5590", "BQ-5590 Spring");
            map.put("BQru_BQru-5058", "BQ-5058 Strike Power Easy");
            map.put("BRAVIA 2015", "BRAVIA 2015 / BRAVIA 4K 2015");
            map.put("BRAVIA 2K VH2", "BRAVIA VH2");
            map.put("BRAVIA 4K AE1", "BRAVIA AE M6L");
            map.put("BRAVIA 4K VH2", "BRAVIA VH2");
            map.put("BRAVIA 4K VH21", "BRAVIA VH21 / BRAVIA_VH21");
            map.put("BRAVIA 4K VH22", "BRAVIA VH22");
            map.put("BRAVIA BF1", "BRAVIA_BF1");
            map.put("BRAVIA VU1", "BRAVIA_VU");
            map.put("BRAVIA VU2", "BRAVIA_VU2");
            map.put("BRAVIA VU3", "BRAVIA_VU3");
            map.put("BRAVIA VU31", "BRAVIA_VU3.1 / BRAVIA_VU31");
            map.put("BRAVIS X500", "X500");
            map.put("BS472", "Idol S");
            map.put("BSC451", "Avvio BSC451");
            map.put("BT Home SmartPhone S II", "HomeSmartphone d800");
            map.put("BT210", "Yolo");
            map.put("BT230", "Etisalat E-20");
            map.put("BTA500", "BT-A500GA");
            map.put("BTAB-7Q2", "Bible-Pad");
            map.put("BTPC-1023OC4G", "BTPC-1023OC4G_EEA");
            map.put("BTPC-801QC", "Spain");
            map.put("BTV-DL09", "M3");
            map.put("BTV-W09", "M3");
            map.put("BU01", "Buzz BU01");
            map.put("BUSH 10.1 TABLET", "My Tablet 101");
            // An escaped double quote in a value becomes a literal quote character in the stored
            // string. It is shown as part of the name.
            map.put("BUSH 5 Android", "Bush 5\" Android Phone");
            map.put("BUSH 7.0 TABLET", "Bush MyTablet 7");
            map.put("BUSH 7.85 TABLET", "MyTablet 79");
            map.put("BUSH SPIRA B3 5", "SPIRA B3 5");
            map.put("BUSH SPIRA B4 5", "SPIRA B4 5");
            map.put("BUSH SPIRA B4 5.5", "SPIRA B4 5.5");
            map.put("BUSH SPIRA D3 5.5", "SPIRA D3 5.5");
            map.put("BUSH SPIRA D4 5", "SPIRA D4 5");
            map.put("BUSH SPIRA D4 5.5", "Spira D4 5.5");
            map.put("BUSH SPIRA E3X 5.5", "SPIRA E3X 5.5");
            map.put("BUSH SPIRA E4X", "SPIRA E4X");
            map.put("BUSH-TVE19L", "BUSH");
            map.put("BUSH-TVE19N", "Bush");
            // A value is not always more readable than its key. Here the value is itself another
            // code.
            map.put("BUZZ 1", "AS0218");
            map.put("BUZZ 1 Lite", "BUZZ_1_Lite");
            map.put("BUZZ 1 Plus", "BUZZ_1_Plus");
            map.put("BUZZ 2 Plus", "BUZZ 2");
            map.put("BUZZ 3", "BUZZ 3 / BUZZ_3E");
            map.put("BUZZ 4 Note", "AS0623");
            map.put("BV4000", "BV4000 / Blackview BV4000");
            map.put("BV4000Pro", "Blackview BV4000Pro");
            map.put("BV4000Pro-RU", "BV4000Pro_RU");
            map.put("BV5500", "BV5500 / BV5500S");
            map.put("BV5500Plus", "BV5500PLUS / BV5500Plus");
            map.put("BV5800 PRO", "BV5800PRO");
            map.put("BV5800Pro_RU", "BV5800PRO_RU");
            map.put("BV6000S", "BV6000s");
            map.put("BV6800Pro_RU", "BV6800Pro-RU / BV6800Pro_RU");
            map.put("BV7000", "BV7000 / BV7000_RU");
            map.put("BV7000 Pro", "BV7000 Pro / BV7000Pro_RU");
            map.put("BV8000Pro", "BV8000 Pro");
            map.put("BV9000Pro", "BV9000 Pro");
            map.put("BV9000Pro-F", "BV9000 Pro-F");
            map.put("BV9000Pro-RU", "BV9000-RU");
            map.put("BV9500", "Blackview BV9500");
            map.put("BV9500-RU", "Blackview BV9500-RU");
            map.put("BV9500Plus", "Blackview BV9500Plus");
            map.put("BV9500Pro", "Blackview BV9500Pro");
            map.put("BV9700Pro", "Blackview BV9700Pro / Blackview BV9700Pro_EEA");
            map.put("BV9900", "Blackview BV9900");
            map.put("BV9900E", "BV9900E / Blackview BV9900E");
            map.put("BV9900Pro", "Blackview BV9900Pro");
            map.put("BVL-AN00", "HONOR Magic6");
            map.put("BVL-AN16", "HONOR Magic6 Pro");
            map.put("BVS 4K OTT 01", "BVS  4K 0TT 01");
            map.put("BZ02", "arrows BZ02");
            map.put("BZ03", "arrows BZ03");
            map.put("BZA-L00", "\u8363\u8000\u7545\u73a9\u5e73\u677f2 9.6");
            map.put("BZA-W00", "\u8363\u8000\u7545\u73a9\u5e73\u677f2 9.6");
            map.put("BZK-L00", "\u534e\u4e3a\u5e73\u677fT3 8\u884c\u4e1a\u4e13\u4eab\u7248");
            map.put("BZK-W00", "\u534e\u4e3a\u5e73\u677fT3 8\u884c\u4e1a\u4e13\u4eab\u7248");
            map.put("BZT-AL00", "\u534e\u4e3a\u5e73\u677f C5");
            map.put("BZT-AL10", "\u534e\u4e3a\u5e73\u677f C5");
            map.put("BZT-W09", "\u534e\u4e3a\u5e73\u677f C5");
            map.put("BZW-AL00", "\u534e\u4e3a\u5e73\u677f C5");
            map.put("BZW-AL10", "\u534e\u4e3a\u5e73\u677f C5");
            // From here on, keys start with mixed case rather than all capitals. Lookup never
            // folds case, so these entries do not merge with similar all-capital keys above.
            map.put("Bauhn Android TV 2K", "Australia");
            map.put("Becrypt Convex 430", "Convex 430");
            map.put("Becrypt Indigo 430", "Convex 430");
            map.put("Beeline E400", "Blade");
            map.put("Beeline E700", "V807");
            map.put("Beeline Fast", "Fast");
            map.put("Beeline Fast +", "Fast-Plus");
            map.put("Beeline Fast HD", "Fast HD");
            map.put("Beeline M2", "V9");
            map.put("Beeline Pro", "Blade Q Lux");
            map.put("Beeline Pro 2", "Pro 2");
            // This value, like several in this run, has an escaped character in place of a space.
            // Display and comparison follow the stored character, not a plain space.
            map.put("Beeline Pro 4", "Beeline\u00a0Pro 4");
            map.put("Beeline Smart 6", "Smart 6");
            map.put("Beeline Smart Dual", "Smart Dual");
            map.put("Beeline Smart2", "V811");
            map.put("Beeline Tab", "Tab");
            map.put("Beeline Tab Fast 2", "Beeline\u00a0Tab Fast 2");
            map.put("Beeline Tab Pro", "Beeline\u00a0Tab\u00a0Pro");
            map.put("Beeline_Pro_3", "Pro 3");
            map.put("Beeline_Pro_6", "Pro 6");
            map.put("Beeline_Tab_Fast", "Tab_Fast");
            map.put("Beeline_Tab_IS", "Tab IS");
            map.put("Beko Android TV", "Beko Android TV / Turkey");
            map.put("Beko Android UHD TV", "Beko UHD Android TV");
            map.put("BenQ A3c", "A3c");
            map.put("BenQ A3s", "F4");
            map.put("BenQ F5", "F5");
            map.put("BenQ F55", "F55");
            map.put("BenQ F55J", "F55J");
            map.put("BenQ T3", "T3 / T3_08 / T3_17A");
            map.put("Benefit_M503", "Benefit M503");
            map.put("Benefit_M505", "Benefit M505");
            map.put("Benefit_M551", "Bebefit M551");
            map.put("Benefit_M8", "Benefit M8");
            map.put("Benefit_Note_1", "Benefit_Note 1");
            map.put("Benefit_S505", "Benefit S505");
            map.put("Bengal Max", "Bengal_Max");
            map.put("Beyond", "Kult Beyond");
            map.put("BeyondTV", "Beyond TV / BeyondTV2");
            map.put("BeyondTV5", "BeyondTV5 / C02_2K_GLB");
            map.put("Big Bang e", "Hublot Big Bang e");
            map.put("BilimBook mini", "BilimBook_mini");
            // Slashes and parentheses in this key are part of the key, not separators. An incoming
            // code must contain the whole phrase, character for character, to match.
            map.put("Binatone Homesurf744 / Hubble Smart7 (Homesurf744)", "Haier");
            map.put("Binatone Homesurf844 / Hubble Smart8 (Homesurf844)", "Homesurf844");
            map.put("Bison2021", "Bison2021_EEA");
            map.put("Bittium Tough Mobile", "Air-Lynx ALS14000 / Tough Mobile / granite");
            map.put("Black X", "Black_X");
            map.put("Blade", "Blade / Hammer Blade");
            map.put("Blade A3 2019-T", "Blade A3 2019");
            map.put("Blade A3 2020-T", "ZTE Blade A3 2020");
            map.put("Blade A310", "BLADE A310");
            map.put("Blade A5 2020-T", "ZTE Blade A5 2020");
            map.put("Blade A510", "BLADE A510 / Blade A510");
            map.put("Blade A72s", "Optus X Max");
            map.put("Blade C341", "T221");
            map.put("Blade G Pro", "V829");
            map.put("Blade L110", "BLADE L110 / Blade L110");
            map.put("Blade Q Maxi", "Orange Reyo");
            map.put("Blade S", "Blade S / blade S");
            map.put("Blade S6", "Blade S6 / Blade S6 Lite");
            map.put("Blade Super", "Grand X Pro");
            // This key differs from an all-capital key earlier in the table only by letter case.
            // Both stay in the map and return different values, because String hashing and
            // equality are case-sensitive.
            map.put("Blaupunkt 2K Android TV", "Blaupunk / Turkey");
            map.put("Blaupunkt 4K Android TV", "Blaupunkt / Turkey");
            map.put("Blaupunkt Google TV", "Blaupunkt / Blaupunkt Google TV");
            map.put("Blaupunkt SF02", "SF02_eea");
            map.put("Blaupunkt SM 05", "SM 05");
            map.put("Blaupunkt Smart TV", "Europe");
            map.put("Blaupunkt_TX60", "TX60");
            map.put("Blaze", "Blaze / QSmart Blaze");
            map.put("Blaze G", "Blaze  G");
            map.put("Blink 10.1", "Blink_10_1");
            map.put("Block", "STF-BLOCK");
            map.put("Bmobile AX1010", "AX1010");
            map.put("Bmobile AX688+", "AX688P");
            map.put("Bmobile AX927", "AX927");
            map.put("Bmobile B61Pro", "B61Pro_OM");
            map.put("Bmobile X11", "X11");
            map.put("Bmobile_AX1091", "AX1091");
            map.put("Bmobile_AX685", "AX685");
            map.put("Bmobile_AX810", "AX810");
            map.put("Bmobile_AX921", "AX921");
            map.put("Bmobile_T70", "T70");
            map.put("Bolt", "Bolt / HAMMER BOLT");
            map.put("Boost_Max", "Boost Max");
            map.put("Bouygtel4K", "Bbox Brooklyn 4K");
            map.put("BouygtelTV", "Bbox Miami");
            map.put("Bouygues Telecom Bs 403", "U607");
            map.put("Box Q", "Box Q / SEI600HM");
            map.put("Bphone A Series", "Bphone_A_Series");
            map.put("Bphone A40", "Bphone_A40");
            map.put("Bphone A85 5G", "Bphone_A85_5G");
            // Five consecutive codes map to one short value. Each code still needs its own line,
            // since no range or prefix rule exists.
            map.put("Bphone B1111", "Bphone");
            map.put("Bphone B1112", "Bphone");
            map.put("Bphone B1114", "Bphone");
            map.put("Bphone B1115", "Bphone");
            map.put("Bphone B1116", "Bphone");
            map.put("Bphone B2017", "B2017");
            map.put("Bradshaw", "Q Wander / Q Marshal / Q Founder 2.0 / Bradshaw / Dylan");
            map.put("BrailleNote Touch +", "gryphon");
            map.put("BrailleSensePolaris", "BrailleSense Polaris");
            map.put("Braswell Chrome OS Device", "Intel Braswell Chromebook / Lenovo N Series Chromebook");
            map.put("Brondi 620 SZ", "620SZ");
            map.put("Brondi_730_4G_HD", "730 4G HD");
            map.put("Bs 501", "Bs501");
            map.put("Bucare Y330-U05", "Y330");
            // The key has an escaped double quote, so an incoming code must contain a literal
            // quote character. The value uses two apostrophes instead, so keys and values do not
            // share a quoting style.
            map.put("Bush 10\" Android", "Bush 10''");
            map.put("Bush 4 Android", "Bush 4\" Android Phone");
            map.put("Bush 5 Android", "5 android");
            map.put("Bush 5\" 4G", "Bush 5 4G");
            map.put("Bush 5.5\" 4G", "Bush 5 4G");
            map.put("Bush 8 Android", "Bush 8''");
            map.put("Bush 8\" LTE Android", "Bush 8\"");
            map.put("Bush Spira B1 10.1\"", "Bush Spira B1 10.1 / Bush Spira B1 10.1''");
            map.put("Bush Spira B1 8\"", "Bush Spira B1 8''");
            map.put("Bush Spira B2 10 tablet", "Spira B2 10 tablet");
            map.put("Bush Spira B2 7 tablet", "Spira B2 7 tablet");
            // Several differently named codes here share one value with a nearby entry. Lookup is
            // one-way, so the value alone cannot tell a caller which code produced it.
            map.put("Bush Spira C2 5\" Smartphone", "Bush 5 4G");
            map.put("Bush Spira D2 5.5\" Smartphone", "Bush 5 4G");
            map.put("Bush Spira E2X 5\" Smartphone", "Spira E2X 5''");
            // This is the last entry. Any new entry must go above the build call, because the
            // builder rejects writes once it is sealed.
            map.put("Byybuo", "TAB_MAX_7");
            // build seals the builder and returns it as a read-only map, which the Lazy then
            // caches for all callers. A put or remove on the map from getModelNames throws
            // UnsupportedOperationException instead of changing the shared table.
            return MapsKt.build(map);
        }


    }
}
