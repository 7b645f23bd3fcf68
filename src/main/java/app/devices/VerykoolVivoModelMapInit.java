/*
 * Builds a fixed read-only table from string keys to string labels and serves as the initializer
 * for a Kotlin lazy holder. The shared instance is a zero-argument function whose invoke fills a
 * Kotlin map builder entry by entry and then freezes it. Lookups are exact string matches, and
 * several values join more than one label with a slash.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda and implements Function0 so the object can be handed straight to
 * LazyKt.lazy, which calls invoke with no arguments.
 */
final class VerykoolVivoModelMapInit
extends Lambda
implements Function0 {
    /**
     * Stateless, so this one object serves every caller that needs the initializer.
     */
    public static final VerykoolVivoModelMapInit instance = new VerykoolVivoModelMapInit();

    VerykoolVivoModelMapInit() {
        super(0);
    }

    /**
     * Returns a new map on each call; through VerykoolVivoModelNames it runs only once, when the
     * lazy value is first read.
     */
    @Override
    public final Map invoke() {
        // The builder keeps insertion order, so iterating the result follows the put calls below;
        // no key repeats, so none overwrites another.
        Map<String, String> map = MapsKt.createMapBuilder();
        map.put("vernee_M5", "M5");
        map.put("verykool Luna II S4513", "s4513");
        map.put("verykool Wave Pro s5021", "s5021");
        // Keys are case-sensitive: these uppercase-S keys and the lowercase-s keys further down
        // use different case for that letter, and a lookup must match it exactly.
        map.put("verykoolS5007", "s5007");
        // Same value as the key two lines up, so two spellings yield one label.
        map.put("verykoolS5021", "s5021");
        map.put("verykoolS5027", "s5027");
        map.put("verykoolS5028", "s5028");
        // A value joining labels with ' / ' is stored and returned as one string; the map does not
        // split it.
        map.put("verykoolSL5029", "SL5029 / verykoolSL5029");
        map.put("verykoolSL5050", "SL5050");
        map.put("verykoolSL5200", "SL5200");
        map.put("verykoolSL5560", "SL5560");
        map.put("verykoolT7445", "T7445");
        map.put("verykools5019", "verykoolS5019");
        map.put("verykools5034", "s5034");
        map.put("verykools5035", "s5035");
        map.put("verykools5036", "verykool s5036");
        map.put("verykools5037", "verykool s5037");
        map.put("verykools5204", "s5204");
        map.put("verykools5526", "s5526");
        map.put("verykools5527", "s5527");
        map.put("verykools5528", "s5528");
        map.put("verykools6005X", "verykool s6005x");
        map.put("vision2_5", "Vision 2.5");
        map.put("visionbook P55 LTE", "UMAX");
        map.put("vivo 1601", "1601");
        map.put("vivo 1603", "Y55");
        map.put("vivo 1606", "Y53");
        map.put("vivo 1609", "1609");
        map.put("vivo 1610", "Y55s");
        map.put("vivo 1707", "Y31i");
        // Same value as the key six lines up, so the map is not one-to-one and cannot be inverted
        // without losing entries.
        map.put("vivo 1713", "1601");
        map.put("vivo 1719", "vivo Y65");
        map.put("vivo 1723", "V9 6GB / vivo 1723");
        map.put("vivo 1727", "V9 / vivo 1727");
        map.put("vivo 1801", "Y71");
        map.put("vivo 1851", "V9 Pro");
        map.put("vivo 1902", "Y17 / vivo 1902 / vivo 2010");
        map.put("vivo 1907", "vivo  1907 / vivo 1907");
        map.put("vivo 1951", "Z1 Pro");
        map.put("vivo 2004", "X50");
        map.put("vivo 2006", "X50 Pro");
        map.put("vivo 2007", "vivo 1906");
        map.put("vivo NEX A", "NEX A / vivo NEX A");
        map.put("vivo PD1415A", "X6A");
        map.put("vivo PD1501D", "X6Plus D");
        map.put("vivo PD1515A", "X6Plus A");
        map.put("vivo PD1515BA", "X6SPlusA");
        map.put("vivo PD1522A", "Xplay5A");
        map.put("vivo PD1523A", "V3Max A");
        map.put("vivo PD1524B", "V3M A");
        map.put("vivo PD1612", "PD1612");
        map.put("vivo PD1616B", "vivo X9s");
        map.put("vivo PD1628", "Y53L");
        map.put("vivo PD1635", "vivo X9s Plus");
        map.put("vivo PD1708", "Y79A");
        map.put("vivo PD1709", "vivo X20");
        map.put("vivo PD1710", "vivo X20Plus");
        map.put("vivo PD1721", "vivo X20Plus UD");
        map.put("vivo V1", "V1");
        map.put("vivo V3", "V3");
        map.put("vivo V3Lite", "V3Lite");
        map.put("vivo V3Max", "V3Max");
        map.put("vivo V3Max+ A", "V3Max + A");
        map.put("vivo V5Plus", "V5Plus");
        map.put("vivo X20A", "vivo X20");
        map.put("vivo X20Plus A", "vivo X20Plus");
        map.put("vivo X21i A", "vivo  X21i  A");
        map.put("vivo X5", "X5");
        map.put("vivo X5M", "X5M");
        map.put("vivo X5Max", "X5Max");
        map.put("vivo X5Max S", "X5Max S");
        map.put("vivo X5MaxV", "X5MaxV");
        map.put("vivo X5Pro", "X5Pro");
        map.put("vivo X5Pro D", "X5Pro D");
        map.put("vivo X5Pro V", "X5Pro V");
        map.put("vivo X6D", "X6D");
        map.put("vivo X6S A", "X6S A");
        map.put("vivo X7", "X7");
        map.put("vivo X7Plus", "X7Plus");
        map.put("vivo X9", "X9");
        map.put("vivo X9i", "X9i");
        map.put("vivo Xplay5A", "Xplay5A");
        map.put("vivo Xplay6", "Xplay6");
        map.put("vivo Y11", "Y11 / vivo Y11");
        map.put("vivo Y13iL", "PD1304DL");
        map.put("vivo Y15", "Y15");
        map.put("vivo Y15S", "Y15S");
        map.put("vivo Y21", "Y21");
        map.put("vivo Y21L", "Y21L");
        map.put("vivo Y22", "Y22 / vivo Y22");
        map.put("vivo Y27", "Y27");
        map.put("vivo Y28", "Y28 / vivo Y28");
        map.put("vivo Y31", "Y31 / Y31i");
        map.put("vivo Y31L", "Y31L");
        map.put("vivo Y31i", "Y31i");
        map.put("vivo Y33", "Y33");
        map.put("vivo Y35", "Y35");
        map.put("vivo Y35A", "Y35A");
        map.put("vivo Y37", "V1Max");
        map.put("vivo Y51", "Y51");
        map.put("vivo Y51A", "Y51A");
        map.put("vivo Y55", "Y55A");
        map.put("vivo Y66", "Y66");
        map.put("vivo Y67", "PD1612 / Y67");
        map.put("vivo Y71A", "PD1731D / vivo Y71A");
        map.put("vivo Y75s", "vivo  Y75s");
        map.put("vivo Y79A", "Y79A");
        map.put("vivo Y85A", "vivo  Y85A");
        map.put("vivo Y89", "vivo Z1i");
        map.put("vivo Y923", "PD1419V");
        map.put("vivo Y937", "Y937");
        map.put("vivo Z1", "Z1");
        map.put("volteer", "Intel Tiger Lake Chromebook");
        map.put("vsi7q_1", "ViewPadi7Q");
        // Keys with and without the _coho suffix share a value, so a label change must be made in
        // both entries.
        map.put("vsi7q_1_coho", "ViewPadi7Q");
        map.put("vsi8q_1", "ViewPadi8Q");
        map.put("vsi8q_1_coho", "ViewPadi8Q");
        // build freezes the builder into a read-only Map; a later put on the result throws
        // UnsupportedOperationException.
        return MapsKt.build(map);
    }
}
