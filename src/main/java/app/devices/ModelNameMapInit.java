/*
 * Builds the fixed lookup table that ModelNameMap exposes, mapping a device model code to a
 * display-name string. ModelNameMap passes the INSTANCE below to LazyKt.lazy, so invoke runs only
 * when getModelNames is first called, and the lazy holder keeps the resulting map for every later
 * call. Each value is one name or several alternatives joined by " / ", stored exactly as written,
 * including tabs, non-breaking spaces and doubled spaces. Several keys often share one value, so
 * the mapping runs many codes to one name. Lookups are exact, case-sensitive string matches, and
 * every key in this table begins with "R".
 */
package app.devices;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends the Kotlin Lambda base and implements Function0, so Kotlin's lazy can call it as a
 * no-argument initializer and take its return value as the lazily held object.
 */
final class ModelNameMapInit extends Lambda implements Function0 {

   /**
    * The one shared instance, handed to LazyKt.lazy in ModelNameMap; because the object has no
    * fields, reusing it across calls carries no state between them.
    */
   public static final ModelNameMapInit INSTANCE = new ModelNameMapInit();


   ModelNameMapInit() {
      // Passes arity 0 to Lambda, matching Function0; a different number would make the reported
      // arity disagree with the interface this class implements.
      super(0);
   }

   @Override
   public final Map invoke() {
      // The Kotlin map builder behaves as a mutable map until it is built, and its iteration
      // follows insertion order, so iterating the finished map yields the entries in the order of
      // the puts below.
      Map map = MapsKt.createMapBuilder();
      // Values may list alternatives separated by space-slash-space; splitting "R1 PLUS / R1 Plus"
      // on " / " yields two names that differ only in letter case.
      map.put("R1 PLUS", "R1 PLUS / R1 Plus");
      map.put("R1 Pro", "R1_Pro");
      map.put("R10", "R10 / R10E");
      map.put("R10 Pro", "R10 / R10 Pro");
      map.put("R1011", "R1011 / R1011w");
      map.put("R10s", "NovaTab_R10s");
      // "R1PLUS_1" is a separate key from "R1 PLUS" on the first line; keys are not normalized, so
      // spaces, underscores and suffixes must match the looked-up code exactly.
      map.put("R1PLUS_1", "R1Plus");
      map.put("R1_Lite", "R1LITE");
      map.put("R2 3G", "R2_3G");
      map.put("R2022", "R2022 / R2022_EEA");
      map.put("R255B", "PRIME T8");
      map.put("R2_Plus", "R2 Plus");
      map.put("R370L", "R370H");
      map.put("R3G", "R3_GTV");
      map.put("R4G", "R4_GTV");
      map.put("R5 Pro", "R5_Pro");
      map.put("R5001L", "NUU R1");
      map.put("R60", "R60 Data Collector");
      map.put("R678EL", "Magic");
      map.put("R6G", "vileparle");
      map.put("R7Plus", "R7 Plus");
      map.put("R7Plusm", "R7 Plusm");
      map.put("R7_1", "R7");
      map.put("R7kf", "R7 Lite / R7kf");
      map.put("R7plusf", "R7 Plusf / R7Plusf");
      map.put("R7sf", "R7sf / R7sfg");
      // Four consecutive keys, "R800a" through "R800x", map to the same display name, so reversing
      // this map cannot recover a single code from a name.
      map.put("R800a", "Xperia PLAY");
      map.put("R800at", "Xperia PLAY");
      map.put("R800i", "Xperia PLAY / Xperia Play");
      map.put("R800x", "Xperia PLAY");
      map.put("R8106", "R5 / R8106");
      map.put("R8107", "R5");
      map.put("R8109", "R5");
      map.put("R831T", "R831 / R831T");
      map.put("R9 LITE", "R9_LITE");
      map.put("R9_Pro", "R9 Pro");
      map.put("RAINBOW", "Rainbow / RAINBOW / WIKO");
      map.put("RAINBOW JAM 4G", "RAINBOW LITE 4G");
      map.put("RAVOZ R4", "RAVOZ R4 / RAVOZ_R4");
      map.put("RAVOZ R7", "RAVOZ Z7 / RAVOZ R7");
      map.put("RAVOZ R9", "RAVOZ_R9");
      map.put("RAVOZ V2", "RAVOZ_V2");
      map.put("RAVOZ V3", "RAVOZ_V3");
      map.put("RAVOZ V5", "RAVOZ_V5");
      map.put("RAVOZ Z3 Lite", "RAVOZ_Z3_Lite / Z3_Lite");
      map.put("RAVOZ Z5", "RAVOZ_Z5");
      map.put("RAVOZ Z8", "RAVOZ_Z8");
      map.put("RAZR HD", "DROID RAZR HD / RAZR HD");
      map.put("RBN-NX1", "HONOR 70 Lite / RBN-NX1");
      map.put("RBN-NX3", "HONOR X8a 5G");
      // The leading tab is part of the stored value; this map does no trimming, so a caller
      // comparing or showing the text gets the tab unless it strips whitespace itself.
      map.put("RC10RLT-RW", "\tT1003R / RC10RLT-RW1");
      map.put("RC505L-RW", "Orbic RC505L-RW");
      map.put("RC555L", "Wonder / RC555L");
      map.put("RC609LP", "RC609LP-RWANZ");
      map.put("RC609LP-RW", "RC609LP-RWANZ");
      map.put("RC8L1T-RW", "RC8L1T-RW / RC8L1T-RW1");
      map.put("RCA 4K Android TV", "RCA / RCA 4K Android TV");
      map.put("RCA 4K SMART TV", "US");
      map.put("RCA G2", "RCA_G2");
      map.put("RCT6078W2", "RCA RCT6078W2");
      map.put("RCT6203W46L", "Pro10 Edition II");
      map.put("RCT6213W22", "RCA RCT6213W22");
      map.put("RCT6213W23", "RCA RCT6213W23");
      map.put("RCT6213W24", "RCA RCT6213W24");
      map.put("RCT6213W87DK", "11 Maven Pro");
      map.put("RCT6223W87", "Pro12");
      map.put("RCT6303W87DK", "10 Viking Pro");
      map.put("RCT6303W87M", "10 Viking Pro");
      map.put("RCT6303W87M7", "10 Viking Pro");
      map.put("RCT6513W87", "11 Galileo Pro");
      // A key can map to a value that is another key's spelling: "RCT6513W87DK5eQm" yields
      // "RCT6513W87", which is itself a key mapping to "11 Galileo Pro"; getting that final name
      // would take a second lookup, which nothing here does.
      map.put("RCT6513W87DK5eQm", "RCT6513W87");
      map.put("RCT6603W47DK", "RCT6603W47");
      map.put("RCT6603W47M7", "10 Viking II");
      map.put("RCT6603W87M7", "10 Viking II Pro");
      map.put("RCT6613W23P", "11 Delta Pro");
      map.put("RCT6613W23PU", "RCA RCT6613W23PU");
      map.put("RCT6673W23M", "7 Mercury");
      map.put("RCT6673W43M", "7 Mercury");
      map.put("RCT6703W12", "Atlas 10");
      map.put("RCT6703W13", "RCA RCT6703W13");
      map.put("RCT6716Q25", "\tRCA RCT6716Q25");
      map.put("RCT6773W22B", "7 Voyager II");
      map.put("RCT6773W22BM", "7 Voyager II");
      map.put("RCT6873W42", "7 Voyager");
      map.put("RCT6873W42BMF8", "Voyager");
      map.put("RCT6873W42BMF8KC", "Voyager Pro");
      map.put("RCT6873W42BMF9E", "Voyager");
      map.put("RCT6873W42M_F7", "Voyager Pro");
      map.put("RCT6973MDN", "Voyager III");
      map.put("RCT6973W43MD", "7 Voyager III");
      map.put("RCT6973W43MDC8", "RCA RCT6973W43MDC8");
      map.put("RCT6A03W12", "RCA RCT6A03W12");
      map.put("RCT6A03W12EU", "Juno 10");
      map.put("RCT6A03W13", "10 Viking");
      map.put("RCT6A03W13E", "RCA RCT6A03W13E");
      map.put("RCT6A03W13FU", "Gemini 10 pro");
      map.put("RCT6A03W13M", "10 Viking Pro");
      map.put("RCT6B03W12", "Atlas 10 / RCA RCT6B03W12");
      map.put("RCT6B03W13", "Atlas 10 / RCA RCT6B03W13");
      map.put("RCT6B06P23", "RCA RCT6B06P23");
      map.put("RCT6B83W12", "RCA RCT6B83W12");
      map.put("RCT6B86E12", "RCA RCT6B86E12");
      map.put("RCT6K03W13", "10 Viking Pro");
      map.put("RCT6S03W12", "RCA RCT6S03W12");
      map.put("RCT6S03W14", "RCA RCT6S03W14");
      map.put("RCT6T06E13", "Artemis 10");
      map.put("RD52", "RD-52");
      map.put("RD695TE", "RD695T / RD695TE");
      map.put("REA-NX9", "HONOR 90");
      map.put("REVVL_2_5052W", "REVVL 2");
      map.put("REVVLry", "REVVLRY");
      map.put("REVVLution", "REVVLRY+");
      map.put("RG650 U", "RG650");
      // Splitting this value on " / " yields six parts: "RG725", then the two "_P_" and three
      // "_Q_" suffixed variants.
      map.put("RG725", "RG725 / RG725_P_EEA / RG725_P_ROW / RG725_Q_EEA / RG725_Q_ROW / RG725_Q_US");
      map.put("RGR5", "Ranger 5");
      // Two trailing tabs are kept, so this value has seven characters rather than the five
      // letters of "RIDGE".
      map.put("RIDGE", "RIDGE\t\t");
      map.put("RIO-L03", "G8");
      map.put("RIVIERA F10", "F10");
      map.put("RIVIERA F23", "F23");
      map.put("RIVIERA U963", "U963");
      map.put("RK25", "Cipherlab RK25 / RK25");
      map.put("RK3288 Chrome OS Device", "Rockchip RK3288 Chromebook");
      map.put("RKY-LX1", "HONOR X7a");
      map.put("RKY-LX2", "HONOR X7a");
      map.put("RKY-LX3", "HONOR X7a");
      map.put("RMO-NX1", "HONOR Magic5 Lite 5G / HONOR X9a 5G");
      map.put("RMO-NX3", "HONOR Magic5 Lite 5G");
      map.put("RMP2102", "realme Pad / realme pad");
      map.put("RMP2103", "realme pad");
      map.put("RMP2105", "realme Pad mini");
      map.put("RMP2106", "realme Pad mini");
      map.put("RMP2107", "realme Pad X");
      map.put("RMP2108", "realme Pad X");
      map.put("RMP2204", "realme Pad 2");
      map.put("RMP2205", "realme Pad 2");
      map.put("RMX1801", "realme 2 Pro");
      map.put("RMX1803", "realme 2 Pro");
      map.put("RMX1805", "realme 2");
      map.put("RMX1807", "realme 2 Pro");
      map.put("RMX1809", "realme 2");
      map.put("RMX1811", "realme C1");
      map.put("RMX1821", "realme 3");
      map.put("RMX1822", "realme 3");
      map.put("RMX1825", "realme 3");
      map.put("RMX1827", "realme 3i");
      map.put("RMX1831", "realme U1");
      map.put("RMX1833", "realme U1");
      map.put("RMX1851", "realme X Lite / realme 3Pro");
      map.put("RMX1853", "realme 3Pro");
      map.put("RMX1901", "realme X");
      map.put("RMX1911", "realme 5");
      map.put("RMX1915", "realme 5");
      map.put("RMX1919", "realme 5");
      map.put("RMX1921", "realme XT");
      map.put("RMX1922", "realme XT");
      map.put("RMX1925", "realme 5");
      map.put("RMX1926", "realme 5");
      map.put("RMX1927", "realme 5");
      map.put("RMX1931", "realme X2Pro");
      map.put("RMX1941", "realme C2");
      map.put("RMX1942", "realme C2");
      map.put("RMX1943", "realme C2");
      map.put("RMX1945", "realme C2");
      map.put("RMX1946", "realme C2");
      map.put("RMX1971", "realme 5Pro / realme 5pro / realme Q");
      map.put("RMX1973", "realme 5pro");
      map.put("RMX1991", "realme X2");
      map.put("RMX1992", "realme X2");
      map.put("RMX1993", "realme X2");
      map.put("RMX2001", "realme 6");
      map.put("RMX2002", "realme 6s / realme 6");
      map.put("RMX2003", "realme 6");
      map.put("RMX2020", "RMX2020 / realme C3");
      map.put("RMX2021", "realme C3");
      map.put("RMX2022", "realme C3");
      map.put("RMX2025", "realme X50 5G");
      map.put("RMX2027", "realme C3 / realme C3i");
      map.put("RMX2030", "realme 5i");
      map.put("RMX2031", "realme 5i");
      map.put("RMX2032", "realme 5i");
      map.put("RMX2040", "RMX2040 / realme 6i");
      map.put("RMX2041", "realme 6i");
      map.put("RMX2042", "realme 6i");
      map.put("RMX2050", "realme narzo 20A");
      map.put("RMX2051", "realme X50 5G");
      map.put("RMX2052", "realme X50t 5G");
      map.put("RMX2061", "realme 6Pro");
      map.put("RMX2063", "realme 6Pro");
      map.put("RMX2071", "realme X50 Pro");
      map.put("RMX2072", "realme X50 Pro Play");
      map.put("RMX2075", "realme X50 Pro");
      map.put("RMX2076", "realme X50 Pro");
      map.put("RMX2081", "realme X3");
      map.put("RMX2083", "realme X3");
      map.put("RMX2085", "realme X3");
      map.put("RMX2086", "realme X3");
      map.put("RMX2101", "realme C17");
      // The second alternative joins "realme" and "7i" with a non-breaking space, so splitting on
      // " / " gives two strings that look alike but are not equal.
      map.put("RMX2103", "realme 7i / realme\u00a07i");
      map.put("RMX2104", "realme\u00a07i");
      map.put("RMX2111", "realme 7 5G / realme V5 5G");
      map.put("RMX2112", "realme V5 5G");
      map.put("RMX2117", "realme Narzo 30 Pro 5G / realme Q2 5G");
      // Non-breaking spaces appear both inside and at the end of this value; a standard Java
      // trim() strips only characters up to U+0020, so it leaves the trailing one in place.
      map.put("RMX2121", "realme \u00a0X7 Pro\u00a0");
      map.put("RMX2141", "realme X50m 5G");
      map.put("RMX2142", "realme X50m 5G");
      map.put("RMX2144", "realme X50 5G");
      map.put("RMX2151", "realme 7");
      // Doubled spaces in the first alternative are kept; the second alternative is the same text
      // with single spaces.
      map.put("RMX2156", "realme  narzo  30 / realme narzo 30");
      map.put("RMX2161", "realme narzo 20 Pro");
      map.put("RMX2170", "realme 7 Pro");
      map.put("RMX2176", "realme X7\u00a05G");
      map.put("RMX2180", "realme C15");
      map.put("RMX2181", "realme C15");
      map.put("RMX2183", "realme C15");
      map.put("RMX2184", "realme C12");
      map.put("RMX2185", "realme C11");
      map.put("RMX2186", "realme C11");
      map.put("RMX2189", "realme C12");
      map.put("RMX2190", "realme 6i");
      map.put("RMX2193", "realme 7i / realme Narzo 20");
      map.put("RMX2195", "realme C15 Qualcomm Edition");
      map.put("RMX2200", "realme V3  5G");
      map.put("RMX2201", "realme V3 5G");
      // The Unicode escapes are turned into characters by the Java compiler, so the stored value
      // holds those characters, not backslash sequences, and each escape counts as one char in its
      // length.
      map.put("RMX2202", "realme  GT 5G / realme GT 5G / \u771f\u6211GT");
      map.put("RMX2205", "\u771f\u6211 Q3 Pro 5G");
      map.put("RMX3031", "realme  X7 Max / \u771f\u6211GT Neo");
      map.put("RMX3041", "\u771f\u6211V13 5G");
      map.put("RMX3042", "\u771f\u6211V13 5G");
      map.put("RMX3043", "\u771f\u6211V13 5G");
      map.put("RMX3061", "realme C20");
      map.put("RMX3063", "RMX3063 / realme C20");
      // The tab sits just before the separator, so splitting on " / " yields "realme 8Pro" with a
      // trailing tab as the first part.
      map.put("RMX3081", "realme 8Pro\t / realme 8 Pro");
      map.put("RMX3085", "realme  8 / realme 8");
      map.put("RMX3092", "realme V15 5G / realme X7 5G");
      map.put("RMX3093", "realme V15 5G");
      map.put("RMX3115", "realme X7Pro Ultra");
      map.put("RMX3116", "\u771f\u6211 X7 pro\u81f3\u5c0a\u7248");
      map.put("RMX3121", "realme V11 5G");
      map.put("RMX3122", "realme V11 5G");
      map.put("RMX3125", "\u771f\u6211V11s 5G");
      map.put("RMX3142", "realme Q3 Pro Play");
      map.put("RMX3151", "realme 8i");
      map.put("RMX3161", "realme Q3 5G");
      map.put("RMX3171", "realme narzo 30A");
      map.put("RMX3191", "realme C25");
      map.put("RMX3193", "realme C25");
      map.put("RMX3195", "realme C25s");
      map.put("RMX3197", "realme C25s");
      map.put("RMX3201", "realme C21");
      map.put("RMX3202", "realme C21");
      map.put("RMX3203", "realme C21");
      map.put("RMX3231", "RMX3231 / realme C11 2021");
      map.put("RMX3235", "realme narzo 50i");
      map.put("RMX3241", "realme 8 5G\t");
      map.put("RMX3242", "realme narzo 30 5G");
      map.put("RMX3261", "realme C21 Y / realme C21Y");
      map.put("RMX3262", "realme C21Y");
      map.put("RMX3263", "realme C21-Y");
      map.put("RMX3265", "realme C25Y");
      map.put("RMX3269", "realme C25Y");
      map.put("RMX3286", "realme narzo 50");
      // A trailing tab follows this name; several values below end with a tab too, and lookups by
      // key are unaffected because only values carry it.
      map.put("RMX3300", "\u771f\u6211GT 2 Pro\t");
      map.put("RMX3301", "realme GT 2 Pro\t");
      map.put("RMX3310", "\u771f\u6211GT 2\t");
      map.put("RMX3311", "\u771f\u6211GT 2\t");
      map.put("RMX3312", "realme GT 2\t");
      map.put("RMX3350", "\u771f\u6211GT Neo \u95ea\u901f\u7248");
      map.put("RMX3357", "\u771f\u6211GT Neo2T\t");
      map.put("RMX3360", "realme GT Master Edition\t");
      map.put("RMX3361", "realme GT Master Edition");
      map.put("RMX3363", "realme GT Master Edition\t");
      map.put("RMX3366", "realme GT Explorer Master Edition");
      // Three alternatives, of which the last two differ only by a trailing tab on the third.
      map.put("RMX3370", "realme GT Neo 2 / realme GT Neo2 5G / realme GT Neo2 5G\t");
      map.put("RMX3371", "realme GT NEO 3T");
      map.put("RMX3372", "realme Q5 Pro");
      map.put("RMX3381", "realme 8s 5G");
      map.put("RMX3388", "realme 9 5G");
      map.put("RMX3392", "realme 9 Pro+");
      map.put("RMX3393", "realme 9 Pro+");
      map.put("RMX3395", "narzo 50 Pro 5G");
      map.put("RMX3396", "narzo 50 Pro 5G");
      map.put("RMX3430", "realme narzo 50A");
      // Tabs precede both separators, so splitting on " / " gives three parts, the first clean and
      // the second and third ending in a tab.
      map.put("RMX3461", "realme 9 5G Speed Edition / realme Q3s\t / \u771f\u6211Q3s\t");
      map.put("RMX3462", "\u771f\u6211Q3s\t");
      map.put("RMX3471", "realme 9Pro 5G");
      map.put("RMX3472", "realme 9Pro 5G");
      map.put("RMX3474", "realme 9 5G / realme 9Pro 5G");
      map.put("RMX3475", "realme V25");
      map.put("RMX3478", "realme Q5");
      map.put("RMX3491", "realme  9i / realme 9i");
      map.put("RMX3492", "realme 9i");
      map.put("RMX3493", "realme 9i / realme 9i\t");
      map.put("RMX3501", "realme C31");
      map.put("RMX3502", "realme C31");
      map.put("RMX3503", "realme C31");
      map.put("RMX3506", "realme narzo 50i Prime");
      map.put("RMX3511", "realme C35");
      map.put("RMX3512", "realme C35");
      map.put("RMX3513", "realme C35");
      map.put("RMX3516", "realme narzo 50A Prime");
      map.put("RMX3517", "realme narzo 50A Prime");
      map.put("RMX3521", "realme 9");
      map.put("RMX3551", "\u771f\u6211 GT2 \u5927\u5e08\u63a2\u7d22\u7248");
      map.put("RMX3560", "\u771f\u6211 GT NEO 3");
      map.put("RMX3561", "realme GT NEO 3");
      // Repeated spaces inside the value are stored as written; here the related key "RMX3563" on
      // the next line to the line after has single spacing.
      map.put("RMX3562", "\u771f\u6211 GT NEO  3  150W");
      map.put("RMX3563", "realme GT NEO 3 150W");
      map.put("RMX3571", "narzo 50 5G / realme V23");
      map.put("RMX3572", "narzo 50 5G / realme narzo 50 5G");
      map.put("RMX3574", "realme Q5i");
      map.put("RMX3576", "realme  V23i");
      map.put("RMX3581", "realme C30");
      map.put("RMX3610", "\u771f\u6211 V20");
      map.put("RMX3611", "\u771f\u6211 V20");
      map.put("RMX3612", "RMX3612 / realme 9i 5G");
      map.put("RMX3615", "realme 10");
      map.put("RMX3617", "realme 10s");
      map.put("RMX3618", "realme V30");
      map.put("RMX3619", "realme V30");
      map.put("RMX3623", "realme C30");
      map.put("RMX3624", "realme C33");
      map.put("RMX3627", "RMX3627 / realme C33 128GB");
      map.put("RMX3630", "realme 10");
      map.put("RMX3636", "realme 11");
      map.put("RMX3660", "realme 10 Pro 5G");
      map.put("RMX3661", "realme 10 Pro 5G");
      map.put("RMX3663", "realme 10 Pro");
      map.put("RMX3686", "realme 10 Pro+ 5G");
      map.put("RMX3687", "realme 10 Pro+");
      map.put("RMX3690", "realme C30s");
      map.put("RMX3701", "realme GT Neo 5 SE");
      map.put("RMX3706", "realmeGT Neo5");
      map.put("RMX3708", "realmeGT Neo5 240W");
      map.put("RMX3709", "realme GT3 240W");
      map.put("RMX3710", "RMX3710 / realme C55");
      map.put("RMX3740", "realme 11 Pro+");
      map.put("RMX3741", "realme 11 Pro+ 5G");
      map.put("RMX3750", "realme narzo 60 5G");
      map.put("RMX3751", "realme 11");
      map.put("RMX3760", "realme C53");
      map.put("RMX3761", "realme narzo N53");
      map.put("RMX3762", "realme C53");
      map.put("RMX3770", "\u771f\u621111 Pro");
      // Three alternatives, the first repeating the key itself; a caller that shows only the first
      // split part would show the code rather than a marketing name.
      map.put("RMX3771", "RMX3771 / realme 10 Pro 5G / realme 11 Pro 5G");
      map.put("RMX3780", "realme 11 5G");
      map.put("RMX3781", "\u771f\u6211V50s");
      map.put("RMX3783", "\u771f\u6211V50");
      map.put("RMX3785", "realme 11x 5G");
      map.put("RMX3820", "realme GT5");
      map.put("RMX3823", "realme GT5 240W");
      map.put("RMX3830", "realme C51");
      map.put("RMX3834", "RMX3834 / realme Note 50");
      map.put("RMX3840", "realme 12 Pro+ 5G / realme 12 Pro+5G");
      map.put("RMX3842", "realme 12 Pro 5G");
      map.put("RMX3888", "realme GT5 Pro");
      map.put("RMX3890", "realme C67");
      map.put("RNE-AL00", "MAIMANG 6");
      map.put("RNE-L01", "Mate 10 lite");
      map.put("RNE-L02", "nova 2i");
      map.put("RNE-L03", "Mate 10 lite");
      map.put("RNE-L21", "Mate 10 lite");
      map.put("RNE-L22", "nova 2i");
      map.put("RNE-L23", "Mate 10 lite");
      map.put("ROCKY T2", "T2");
      map.put("ROCK_X11", "Rock_X11");
      // Splitting on " / " yields eight parts here, mixing spaced forms like "BISON X10 Pro" with
      // underscored forms like "BISON_X10_Pro_RU".
      map.put("RP01", "BISON X10 / BISON X10 EEA / BISON X10 Pro / BISON X10 Pro EEA / BISON X10 Pro TR / BISON X10 RU / BISON_X10_Pro_RU / BISON_X10_TR");
      map.put("RP02", "BISON_GT2_5G");
      map.put("RP03", "BISON_GT2");
      map.put("RP04", "BISON 2 / BISON 2 EEA");
      // Splitting this value on " / " yields seven parts.
      map.put("RP05", "BISON X10G / BISON X10G EEA / BISON X10G NFC / BISON X10G NFC EEA / BISON X10S / BISON X10S EEA / BISON X10S NFC");
      map.put("RP08", "G5 Mecha / G5 Mecha EEA / G5 Mecha RU");
      map.put("RPSPE4301", "ALCATEL_one_touch_995");
      map.put("RQ-G", "RoadQuest");
      map.put("RS-403", "RS-403_EEA");
      map.put("RS50", "Saturn");
      map.put("RS500", "LG K8");
      map.put("RS501", "K20");
      map.put("RS987", "V10");
      map.put("RS988", "LG G5");
      map.put("RSEIII", "RSE-III");
      map.put("RT1", "RT1 / RT1_EEA");
      map.put("RT101A9", "RT101A");
      map.put("RT2", "RT2_EEA");
      map.put("RT3", "RT3_S_EEA");
      map.put("RT4500", "RT4500_EEA");
      map.put("RT5", "RT5_EEA");
      map.put("RT55", "RT55_EEA");
      map.put("RT6", "RT6_EEA");
      map.put("RT7 TITAN 5G", "P07_EEA");
      map.put("RT80A9", "RT80A");
      map.put("RTC-tablet", "RTC-700A");
      map.put("RTK D1", "Racer");
      map.put("RTK V8", "Blade");
      map.put("RTK V9", "V9");
      map.put("RUIO_S4", "S4");
      map.put("RVL-AL09", "Honor Note10");
      map.put("RX1", "AVA-RM-RX1-EU");
      map.put("RX10ProV7", "ILIUM PAD RX10 Pro");
      map.put("RX2", "AVA-RM-RX2-US");
      // The keys are listed in code-point order, in which upper-case letters sort before
      // lower-case ones, so "RZ-H270" comes before "Race 1"; this order is only the layout and
      // iteration order, and lookups do not depend on it.
      map.put("RZ-H270", "RZ-H271");
      map.put("Race 1", "Race_1");
      map.put("Radar Deluxe 2", "Superion Radar Deluxe 2");
      // The backslash-escaped quote stores a literal double-quote character, making the last
      // character of the value a quote mark.
      map.put("RainbowII 3G", "Rainbow II 3G 8\"");
      map.put("Ranger5", "Ranger 5 Handheld / Spectra Ranger 5");
      map.put("Ranger8", "Ranger 8 Handheld");
      map.put("Ranger_5", "Ranger 5");
      map.put("Raptor", "Raptor LTD");
      map.put("Razer Edge WiFi", "Razer Edge");
      map.put("Red Royal Edition", "Red_Royal_Edition");
      // The key "Redmi 4" returns a value whose first alternative repeats the key; other Redmi
      // keys below follow the same pattern.
      map.put("Redmi 4", "Redmi 4 / Redmi 4 Pro");
      map.put("Redmi 6 Pro", "Redmi 6 Pro / Redmi 6Pro");
      map.put("Redmi 7A", "Redmi  7A / Redmi 7A");
      map.put("Redmi 8A Pro", "Redmi 8A Dual");
      map.put("Redmi Go", "Redmi  Go / Redmi Go");
      map.put("Redmi K20 Pro", "Mi  9T  Pro / Redmi K20 Pro");
      map.put("Redmi K20 Pro Premium Edition", "Redmi K20 Pro");
      map.put("Redmi K30 Pro", "K30 PRO");
      map.put("Redmi K30 Pro 5G", "K30 pro");
      map.put("Redmi K30 Pro 5G Zoom Edition", "K30 PRO");
      map.put("Redmi Note 2", "HM Note 2");
      map.put("Redmi Note 4X", "Redmi Note 4");
      map.put("Redmi Note 5", "Redmi 5 Plus / Redmi Note 5 / Redmi Note 5 Pro");
      map.put("Redmi Note 6 Pro", "Redmi  Note  6  Pro");
      map.put("Redmi Note 7", "Redmi  Note  7 / Redmi Note 7");
      map.put("Redmi Note 7 Pro", "Redmi  Note  7 Pro");
      map.put("Redmi Note 8 Pro", "Redmi Note 8 Pro / Redmi Note 8 pro");
      map.put("Redmi Note 9 Pro", "Redmi Note 9 Pro / Redmi Note 9S");
      map.put("Redmi S2", "Redmi  S2 / Redmi S2");
      map.put("Redmi Y1", "Redmi Note 5A");
      map.put("Redmi Y3", "Redmi 7");
      map.put("Rego", "Chocolate");
      map.put("Reno Max", "RCA Reno Max");
      map.put("Reno Pro", "Reno_Pro");
      map.put("Reveal 16i", "rk3399_rvlEEA_box / rk3399_rvl_box");
      map.put("RevoYou", "Revo You");
      // Keys are case-sensitive: "Rex" finds "REX", but a lookup with "REX" or "rex" returns null
      // because neither is a key.
      map.put("Rex", "REX");
      map.put("Rida_SP5003G_LTE", "Rida SP5003G LTE");
      map.put("Ridge 4G-Fever", "FEVER");
      // "Riley Touch", "Riley Touchscreen" and "Runway" all map to the same value "Wear", another
      // many-to-one case.
      map.put("Riley Touch", "Wear");
      map.put("Riley Touchscreen", "Wear");
      map.put("RioPlay", "Rio Play");
      map.put("Rise50", "Rise 50");
      map.put("Roar_A50", "Roar A50");
      map.put("Rocket Lite", "Rocket_Lite");
      map.put("Rover_2", "Rover 2");
      map.put("Royale Y2", "FERO ROYALE Y2");
      map.put("Royale_X2", "Royale X2");
      // The first alternative contains an escaped quote mid-string, so the literal quote character
      // sits between "10.1" and "II" in the stored text.
      map.put("Rubik 10.1 II", "Rubik10.1\"II / RubikII 10\"");
      map.put("RubikII7", "Rubik-II");
      map.put("RugGear RG730", "RG730");
      map.put("Rugged Tablet", "TDI 600");
      // "Rugged_tablet" and "Rugged Tablet" on the previous line are distinct keys differing in
      // separator and case, each with its own value.
      map.put("Rugged_tablet", "Rugged tablet");
      map.put("Runway", "Wear");
      // Freezes the builder into the finished read-only map; writing to the returned map throws an
      // exception, and if a key had been put twice above, only its last value would remain.
      return MapsKt.build(map);
   }
}
