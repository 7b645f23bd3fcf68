/*
 * Supplies the zero-argument initializer that the lazy holder in DeviceModelNames5 runs to produce
 * its model-name table. Each invocation fills a Kotlin map builder with one put per model code and
 * then seals it with build, so the map handed back is read-only. Lookups are exact string matches.
 * Region suffixes such as _EEA, _RU and _TR, and trailing letters, each make a separate key, and a
 * code with no entry yields null from get.
 */
package app.devices;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the read-only map from device model codes to display names.
final class ModelNameMapInit5 extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {

    /**
     * Single instance handed to LazyKt.lazy; it keeps no fields, so sharing it carries no per-call
     * state between callers.
     */
    public static final ModelNameMapInit5 INSTANCE = new ModelNameMapInit5();

    ModelNameMapInit5() {
        // Arity 0 passed to Lambda matches the Function0 contract, whose invoke takes no
        // arguments.
        super(0);
    }

    /**
     * Called by the lazy holder, which in its default synchronized mode runs it once and caches
     * the result; a direct call would build a fresh, separate map each time.
     */
    @Override
    public final Map<String, String> invoke() {
        // Mutable builder that collects entries until build; a repeated key among the puts below
        // would replace the earlier value, since put overwrites.
        Map<String, String> map = MapsKt.createMapBuilder();
        // Several variants share one name: 5001A, 5001J, 5001T and 5001U all map to Alcatel 1V.
        // There is no plain 5001D entry, so get("5001D") returns null and only 5001D_EEA or
        // 5001D_RU match.
        map.put("5001A", "Alcatel 1V");
        map.put("5001D_EEA", "Alcatel 1V");
        map.put("5001D_RU", "Alcatel 1V");
        map.put("5001J", "Alcatel 1V");
        map.put("5001T", "Alcatel 1V");
        map.put("5001U", "Alcatel 1V");
        map.put("5002A", "Alcatel 1B");
        map.put("5002B", "Alcatel 1B");
        map.put("5002D", "Alcatel 1B");
        map.put("5002D_EEA", "Alcatel 1B");
        map.put("5002D_RU", "Alcatel 1B");
        map.put("5002D_TR", "Alcatel 1B");
        map.put("5002E", "Alcatel 1B");
        map.put("5002F", "Alcatel 1B");
        map.put("5002F_EEA", "Alcatel 1B");
        // Suffixed keys can carry their own name: 5002F gives Alcatel 1B but 5002F_RU gives
        // Alcatel 1A, so a suffixed key cannot be assumed to match its base code.
        map.put("5002F_RU", "Alcatel 1A");
        map.put("5002H", "Alcatel 1B");
        map.put("5002H_EEA", "Alcatel 1B");
        map.put("5002H_RU", "Alcatel 1B");
        map.put("5002H_TR", "Alcatel 1B");
        map.put("5002I", "Alcatel 1B");
        map.put("5002J", "Alcatel 1B");
        map.put("5002L", "Alcatel 1B");
        map.put("5002M", "Alcatel 1B");
        map.put("5002Q", "Alcatel 1B");
        map.put("5002S", "Alcatel 1B");
        map.put("5002T", "Alcatel 1B");
        map.put("5002U", "Alcatel 1B");
        map.put("5002V", "Alcatel 1B");
        map.put("5002X", "Alcatel 1B");
        map.put("5002X_EEA", "Alcatel 1B");
        map.put("5003A", "Alcatel 1C");
        map.put("5003D", "Alcatel 1C");
        map.put("5003D_EEA", "Alcatel 1C");
        map.put("5004S", "TCL SIGNA");
        map.put("5006A", "Alcatel 3C");
        map.put("5006G", "Alcatel 3C");
        map.put("5007A", "Alcatel 1V");
        map.put("5007G", "Alcatel 1V");
        map.put("5007O", "Alcatel 1S");
        // 5007S maps to a name unlike its 5007 siblings; each code is stored on its own, with no
        // grouping by numeric prefix.
        map.put("5007S", "Lively Smart");
        map.put("5007U", "Alcatel 1V");
        map.put("5007U_EEA", "Alcatel 1V");
        map.put("5007U_RU", "Alcatel 1V");
        map.put("5007U_TR", "Alcatel 1V");
        map.put("5007W", "REVVL 4");
        map.put("5007Z", "REVVL 4");
        // Names keep their own capitalization: 5008A returns alcatel 1X with a lowercase a, while
        // 5059A further down returns Alcatel 1X.
        map.put("5008A", "alcatel 1X");
        map.put("5008D", "alcatel 1X");
        map.put("5008D_EEA", "alcatel 1X");
        // The Unicode escape in this value is stored as a single character of the returned name;
        // the same holds for the other escaped names below.
        map.put("5008R", "Alcatel ONYX\u2122");
        map.put("5008T", "alcatel 1X");
        map.put("5008U", "alcatel 1X");
        map.put("5008Y", "alcatel 1X");
        map.put("5008Y_EEA", "alcatel 1X");
        map.put("5008Y_RU", "alcatel 1X");
        map.put("5009A", "Alcatel 1C");
        map.put("5009D", "Alcatel 1C");
        map.put("5009D_RU", "Alcatel 1C");
        map.put("5009U", "Alcatel 1C");
        map.put("5010D", "PIXI 4 (5)");
        map.put("5010E", "PIXI 4 (5)");
        map.put("5010G", "PIXI 4 (5)");
        map.put("5010S", "PIXI 4 (5)");
        map.put("5010U", "PIXI 4 (5)");
        map.put("5010X", "PIXI 4 (5)");
        map.put("5012D", "alcatel PIXI 4 (5.5)");
        map.put("5012F", "alcatel PIXI 4 (5.5)");
        map.put("5012G", "alcatel PIXI 4 (5.5)");
        map.put("5014G", "5014G_EEA");
        // Long product names are stored in full. 5015A through 5016J all give the same POP 3 (5)
        // name, and 5116J further down reuses it.
        map.put("5015A", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5015D", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5015E", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5015X", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5016A", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5016J", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5017A", "ALCATEL ONETOUCH PIXI 3 (4.5)");
        map.put("5017D", "ALCATEL ONETOUCH PIXI 3 (4.5)");
        map.put("5017E", "ALCATEL ONETOUCH PIXI 3 (4.5)");
        map.put("5017O", "ALCATEL ONETOUCH PIXI\u2122 3 (4.5)");
        // This value starts with a tab and a space, and get returns them as part of the string, so
        // a caller that compares or displays it sees those leading characters.
        map.put("5017X", "\t ALCATEL ONETOUCH PIXI 3 (4.5)");
        map.put("5019D", "ALCATEL ONETOUCH PIXI 3 (4.5)");
        // Not every key is four digits plus a letter: 501LV, 501SO and later 502SH mix digits and
        // letters, and they compare as plain strings.
        map.put("501LV", "Softbank 501LV");
        map.put("501SO", "Xperia Z5");
        map.put("5024A", "Alcatel 1S");
        map.put("5024D", "Alcatel 1S");
        map.put("5024D_EEA", "Alcatel 1S");
        map.put("5024D_RU", "Alcatel 1S");
        map.put("5024F", "Alcatel 1S");
        map.put("5024F_EEA", "Alcatel 1S");
        map.put("5024I", "Alcatel 1S");
        map.put("5024J", "Alcatel 1S");
        map.put("5025D", "ALCATEL ONETOUCH POP 3 (5.5)");
        map.put("5025E", "ALCATEL ONETOUCH POP 3 (5.5)");
        map.put("5025G", "ALCATEL ONETOUCH POP 3 (5.5)");
        map.put("5025X", "ALCATEL ONETOUCH POP 3 (5.5)");
        map.put("5026A", "ALCATEL 3C");
        map.put("5026D", "ALCATEL 3C");
        map.put("5026J", "ALCATEL 3C");
        map.put("5028A", "Alcatel 1S");
        map.put("5028D", "Alcatel 1S");
        map.put("5028D_EEA", "Alcatel 1S");
        map.put("5028D_RU", "Alcatel 1S");
        map.put("5028D_TR", "Alcatel 1S");
        map.put("5028Y", "Alcatel 1S");
        map.put("5028Y_EEA", "Alcatel 1S");
        map.put("5028Y_RU", "Alcatel 1S");
        map.put("5029A", "Alcatel 3X Plus");
        map.put("5029D", "Alcatel 3L");
        map.put("5029D_EEA", "Alcatel 3L");
        map.put("5029D_RU", "Alcatel 3L");
        map.put("5029D_TR", "Alcatel 3L");
        map.put("5029E", "Alcatel 3");
        map.put("5029F", "Alcatel 3L");
        map.put("5029Y", "Alcatel 3L");
        map.put("5029Y_EEA", "Alcatel 3L");
        map.put("5029Y_RU", "Alcatel 3L");
        map.put("502SH", "AQUOS Xx2");
        map.put("502SO", "Xperia X Performance");
        map.put("502ZT", "Spro 2");
        map.put("5030A", "Alcatel 1SE");
        map.put("5030D", "Alcatel 1SE");
        map.put("5030D_EEA", "Alcatel 1SE");
        map.put("5030D_RU", "Alcatel 1SE");
        map.put("5030E", "Alcatel 1SE");
        // The 5030E code splits three ways: 5030E gives Alcatel 1SE, 5030E_RU gives Alcatel 1SP
        // and 5030E_TCL gives TCL L10+. A suffix other than _EEA, _RU or _TR is also a distinct
        // key.
        map.put("5030E_RU", "Alcatel 1SP");
        map.put("5030E_TCL", "TCL L10+");
        map.put("5030F", "Alcatel 1SE");
        map.put("5030F_EEA", "Alcatel 1SE");
        map.put("5030F_TR", "Alcatel 1SE");
        map.put("5030G", "Alcatel 1SE");
        map.put("5030I", "Alcatel 1SE");
        map.put("5030J", "Alcatel 1SE");
        map.put("5030M", "Alcatel 1SE");
        map.put("5030U", "Alcatel 1SE");
        map.put("5031A", "Alcatel 1B");
        map.put("5031D", "Alcatel 1B");
        map.put("5031G", "Alcatel 1B");
        map.put("5032W", "Alcatel 3V");
        map.put("5033A", "Alcatel 1");
        map.put("5033D", "Alcatel 1");
        map.put("5033D_EEA", "Alcatel 1");
        map.put("5033D_RU", "Alcatel 1");
        // 5033E is one of several 5033 variants with a name of its own; 5033TP below maps to
        // TCL201 instead of Alcatel 1.
        map.put("5033E", "GO5c");
        // Keys with a trailing P, such as 5033EP and 5033FP, are separate from 5033E and 5033F and
        // have their own values.
        map.put("5033EP", "Alcatel 1");
        map.put("5033F", "Alcatel 1");
        map.put("5033FP", "Alcatel 1");
        map.put("5033F_EEA", "Alcatel 1");
        map.put("5033G", "Alcatel 1");
        map.put("5033G_EEA", "Alcatel 1");
        map.put("5033J", "Alcatel 1");
        map.put("5033M", "Alcatel 1");
        map.put("5033MP", "Alcatel 1");
        map.put("5033O", "Alcatel 1");
        map.put("5033S", "Alcatel 1");
        map.put("5033T", "Alcatel 1");
        map.put("5033TP", "TCL201");
        map.put("5033X", "Alcatel 1");
        map.put("5033X_EEA", "Alcatel 1");
        map.put("5033Y", "Alcatel 1");
        map.put("5033Y_EEA", "Alcatel 1");
        map.put("5034D", "Alcatel 3L");
        map.put("5034D_EEA", "Alcatel 3L");
        map.put("5034D_RU", "Alcatel 3L");
        map.put("5038A", "Soul 4.5");
        map.put("5038E", "Soul 4.5");
        // Case differs between values: 5038A and 5038E give Soul 4.5, while 5038X gives SOUL 4.5.
        // The map keeps each spelling as written.
        map.put("5038X", "SOUL 4.5");
        map.put("5039D", "Alcatel 3L");
        map.put("5039D_EEA", "Alcatel 3L");
        map.put("5039D_RU", "Alcatel 3L");
        map.put("5039U", "Alcatel 3L");
        map.put("5039Y_RU", "Alcatel 3L");
        map.put("503HW", "P8 Lite");
        map.put("503SH", "AQUOS Xx2 mini");
        map.put("5041C", "TETRA");
        map.put("5041D", "ALCATEL PIXI 4 (5)");
        map.put("5042A", "POP 2");
        map.put("5042D", "POP 2");
        map.put("5042G", "POP2 (4.5)");
        map.put("5042W", "POP2 (4.5)");
        map.put("5042X", "POP 2");
        map.put("5044A", "U5");
        map.put("5044D", "alcatel U5");
        // The 5044 group uses three spellings. 5044G and 5044S give U50 with an escaped mark,
        // 5044A, 5044P and 5044Y give U5, and the rest give alcatel U5.
        map.put("5044G", "U50\u2122");
        map.put("5044I", "alcatel U5");
        map.put("5044K", "alcatel U5");
        map.put("5044O", "alcatel U5");
        map.put("5044P", "U5");
        map.put("5044S", "U50\u2122");
        map.put("5044T", "alcatel U5");
        map.put("5044Y", "U5");
        map.put("5045A", "ALCATEL PIXI 4 (5)");
        map.put("5045D", "ALCATEL PIXI 4 (5)");
        map.put("5045F", "ALCATEL PIXI 4 (5)");
        map.put("5045G", "ALCATEL PIXI 4 (5)");
        map.put("5045I", "ALCATEL PIXI 4 (5)");
        map.put("5045J", "ALCATEL PIXI 4 (5)");
        map.put("5045T", "ALCATEL PIXI 4 (5)");
        map.put("5045X", "ALCATEL PIXI 4 (5)");
        map.put("5045Y", "ALCATEL PIXI 4 (5)");
        map.put("5046A", "A3");
        map.put("5046D", "A3");
        // 5046G gives A30, while every other 5046 key gives A3.
        map.put("5046G", "A30");
        map.put("5046I", "A3");
        map.put("5046J", "A3");
        map.put("5046T", "A3");
        map.put("5046U", "A3");
        map.put("5046Y", "A3");
        map.put("5047D", "U5 HD");
        map.put("5047I", "U5 HD");
        map.put("5047U", "U5 HD");
        map.put("5047Y", "U5 HD");
        map.put("5048A", "Alcatel 3X");
        map.put("5048I", "Alcatel 3X");
        map.put("5048U", "Alcatel 3X");
        map.put("5048U_EEA", "Alcatel 3X");
        map.put("5048Y", "Alcatel 3X");
        map.put("5048Y_EEA", "Alcatel 3X");
        map.put("5048Y_RU", "Alcatel 3X");
        map.put("5048Y_TR", "Alcatel 3X");
        map.put("5049E", "A3 PLUS");
        map.put("5049G", "A3 PLUS");
        map.put("5050A", "POP S3");
        map.put("5050S", "POP S3");
        map.put("5050X", "POP S3");
        map.put("5050Y", "POP S3");
        map.put("5052A", "Alcatel 3");
        map.put("5052D", "Alcatel 3");
        map.put("5052D_EEA", "Alcatel 3");
        map.put("5052D_RU", "Alcatel 3");
        map.put("5052Y", "Alcatel 3");
        map.put("5052Y_EEA", "Alcatel 3");
        map.put("5053A", "Alcatel 3");
        map.put("5053D", "Alcatel 3");
        map.put("5053D_EEA", "Alcatel 3");
        map.put("5053K", "Alcatel 3");
        map.put("5053K_EEA", "Alcatel 3");
        map.put("5053K_RU", "Alcatel 3");
        map.put("5053Y", "Alcatel 3");
        map.put("5053Y_EEA", "Alcatel 3");
        map.put("5053Y_RU", "Alcatel 3");
        map.put("5056M", "5056E");
        map.put("5057M", "Mirage");
        // A four-character key with no letter suffix; 5058 and 5058A are distinct keys with
        // unrelated names.
        map.put("5058", "i5C plus");
        map.put("5058A", "Alcatel 3X");
        map.put("5058I", "Alcatel 3X");
        map.put("5058I_RU", "Alcatel 3X");
        map.put("5058J", "Alcatel 3X");
        map.put("5058T", "Alcatel 3X");
        map.put("5058Y", "Alcatel 3X");
        map.put("5059A", "Alcatel 1X");
        map.put("5059D", "Alcatel 1X");
        map.put("5059D_RU", "Alcatel 1X");
        map.put("5059I", "Alcatel 1X");
        map.put("5059J", "Alcatel 1X");
        map.put("5059T", "Alcatel 1X");
        map.put("5059X", "Alcatel 1X");
        map.put("5059Y", "Alcatel 1X");
        map.put("5060A", "Alcatel 5V");
        // Within one code group, 5060A and 5060D_RU give Alcatel 5V, while 5060D, 5060D_EEA and
        // 5060J give Alcatel 5X.
        map.put("5060D", "Alcatel 5X");
        map.put("5060D_EEA", "Alcatel 5X");
        map.put("5060D_RU", "Alcatel 5V");
        map.put("5060J", "Alcatel 5X");
        map.put("5061A", "Alcatel 3X");
        map.put("5061K", "Alcatel 3X");
        map.put("5061K_EEA", "Alcatel 3X");
        map.put("5061K_RU", "Alcatel 3X");
        map.put("5061K_TR", "Alcatel 3X");
        map.put("5061U", "Alcatel 3X");
        map.put("5061U_EEA", "Alcatel 3X");
        map.put("5061U_TR", "Alcatel 3X");
        map.put("5062", "S5E FULL VIEW");
        map.put("5062W", "REVVL 4+");
        map.put("5062Z", "REVVL 4+");
        map.put("5063", "S50 Prime");
        map.put("506SH", "AQUOS Xx 3");
        map.put("5080D", "SHINE LITE");
        map.put("5080X", "SHINE LITE");
        map.put("5085A", "A5");
        map.put("5085B", "A5");
        map.put("5085D", "A5");
        map.put("5085H", "A5");
        map.put("5085I", "A5");
        map.put("5085J", "A5");
        map.put("5085N", "A5");
        map.put("5085Q", "A5");
        map.put("5085Y", "A5");
        map.put("5086A", "Alcatel 5");
        // Some entries hold a generic label rather than a model name; 5086D and 5186D both give
        // Smartphone.
        map.put("5086D", "Smartphone");
        map.put("5086Y", "Alcatel 5");
        map.put("5090A", "A7");
        map.put("5090I", "A7");
        map.put("5090Y", "A7");
        map.put("5095I", "POP 4S");
        map.put("5095K", "POP 4S");
        map.put("5095Y", "POP 4S");
        map.put("5099A", "Alcatel 3V");
        map.put("5099D", "Alcatel 3V");
        map.put("5099D_RU", "Alcatel 3V");
        map.put("5099I", "Alcatel 3V");
        map.put("5099U", "Alcatel 3V");
        map.put("5099Y", "ALCATEL 3V");
        // Escaped non-Latin characters are kept exactly as written and become part of the returned
        // name.
        map.put("509SH", "\u30b7\u30f3\u30d7\u30eb\u30b9\u30de\u30db\uff13");
        map.put("5101A", "TCL L9 Plus");
        map.put("5101J", "TCL L9 Plus");
        map.put("5102B", "TCL L7");
        map.put("5102I", "TCL L7");
        map.put("5102K", "TCL L7");
        map.put("5102M", "TCL L7");
        map.put("5102P", "TCL L7");
        map.put("5107G", "TCL L9S");
        map.put("5107J", "TCL L9S");
        map.put("5116J", "ALCATEL ONETOUCH POP 3 (5)");
        map.put("5124J", "TCL L10");
        map.put("5128A", "TCL L10+");
        map.put("5128Y", "TCL L10+");
        map.put("5129A", "TCL T9+");
        map.put("5129Y", "TCL T9x");
        map.put("5130E", "TCL L10+");
        map.put("5130G", "TCL L10+");
        map.put("5130I", "TCL L10+");
        map.put("5130J", "TCL L10+");
        map.put("5130K", "TCL L10+");
        map.put("5130M", "TCL T Pro");
        map.put("5131A", "TCL 303");
        // 5131E gives Alcatel 1B while 5131A and 5131G give TCL 303, so brands mix within one
        // numeric group.
        map.put("5131E", "Alcatel 1B");
        map.put("5131G", "TCL 303");
        map.put("5133A", "TCL L5");
        map.put("5133MP", "TCL201");
        map.put("5145A", "ALCATEL PIXI 4 (5)");
        map.put("5148A", "TCL T9");
        map.put("5148I", "TCL C9 Plus");
        map.put("5152D", "TCL C5");
        map.put("5153A", "TCL C5");
        map.put("5153K", "TCL C5");
        map.put("5158A", "TCL C7");
        map.put("5159A", "TCL L9");
        map.put("5159J", "TCL L9");
        map.put("5161A", "TCL T Pro");
        map.put("5161K", "TCL T Pro");
        map.put("5186A", "TCL T7");
        map.put("5186D", "Smartphone");
        map.put("5199I", "C9");
        // Bare four-digit keys from 5202 to 5505 carry names with no brand prefix, and 5505 uses
        // an underscore in its value.
        map.put("5202", "NASA");
        map.put("5501", "i6A");
        map.put("5502", "S6 Plus");
        map.put("5503", "i6c");
        map.put("5504", "S6 Pro");
        map.put("5505", "NASA_Plus");
        map.put("5560S", "CP5660S");
        // Keys may contain a hyphen and run longer than most; 55TR3BG-BX matches only that exact
        // string.
        map.put("55TR3BG-BX", "TR3BF");
        // A three-character key stored only as written, so a padded form such as 0562 would not
        // match it.
        map.put("562", "TCL 562");
        map.put("5701", "ADVAN G2 plus");
        // A two-character key whose value uses an underscore, stored unchanged.
        map.put("5S", "5_S");
        // build returns a read-only map of the builder's entries. Attempts to modify the returned
        // map throw UnsupportedOperationException, and the builder cannot take further puts after
        // this call.
        return MapsKt.build(map);
    }
}
