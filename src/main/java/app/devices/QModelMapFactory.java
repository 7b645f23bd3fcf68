/*
 * A zero-argument Kotlin function object that fills a map builder with model-code keys, each
 * beginning with Q, and seals it into a read-only map. QModelNames passes INSTANCE to LazyKt.lazy,
 * so invoke runs on the first getModelNames call and its result is cached from then on. Keys match
 * only when case and whitespace are exact, so near-identical spellings appear as separate entries.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the read-only map of device model codes starting with "Q" to their display names.
final class QModelMapFactory extends Lambda implements Function0 {

    /**
     * Holds no state, and each invoke call builds a new map, so direct repeated calls would
     * rebuild it every time. Only the lazy holder in QModelNames caches the result.
     */
    public static final QModelMapFactory INSTANCE = new QModelMapFactory();

    QModelMapFactory() {
        // An arity of 0 tells the Kotlin Lambda base class that this function takes no arguments,
        // which matches Function0.
        super(0);
    }

    @Override
    public final Map invoke() {
        // The builder keeps insertion order for iteration, and put overwrites on a repeated key,
        // so a key added twice would keep only the later name.
        Map map = MapsKt.createMapBuilder();
        map.put("Q Explorist HR", "Wear");
        // Values are not unique. This key and Q Wander share one combined string, the two Q Sport
        // keys share Fossil Sport, and the two HR keys share Wear.
        map.put("Q Marshal", "Q Wander / Q Marshal / Q Founder 2.0 / Bradshaw / Dylan");
        map.put("Q Sport 41", "Fossil Sport");
        map.put("Q Sport 43", "Fossil Sport");
        map.put("Q Venture HR", "Wear");
        map.put("Q Wander", "Q Wander / Q Marshal / Q Founder 2.0 / Bradshaw / Dylan");
        map.put("Q-Smart S21", "S21");
        map.put("Q-Smart_Elite", "myPhone Q-Smart Elite");
        map.put("Q-Smart_III_Plus", "myPhone  Q-Smart III Plus");
        map.put("Q-Smart_Plus", "myPhone Q-Smart Plus");
        map.put("Q-test", "Q-Test");
        // The escaped quote places a literal double-quote character after the 5 in the returned
        // name.
        map.put("Q.4094", "Smartphone 5\" Q.4094");
        map.put("Q10", "Gplus / Q10");
        map.put("Q3_pro", "Q3-pro");
        map.put("Q4514", "Q.4514");
        map.put("Q4T10INK", "QILIVE");
        map.put("Q5002", "StarQ_Q5002");
        map.put("Q718A", "Q718A_EEA");
        map.put("Q718B", "Q718B_EEA");
        map.put("Q7T9INK", "AUCHAN / Q7T9INK");
        map.put("Q88A", "Q88A_EEA");
        map.put("Q88X", "AINOL_Q88X");
        // The QBELL, QBell and Qbell spellings below are distinct keys because String keys compare
        // case-sensitively. For example, a lookup of "qbell 2K Android TV" matches none of them.
        map.put("QBELL 2K Android TV", "QBELL");
        map.put("QBELL 4K Android TV", "QBELL");
        map.put("QBELL Android TV", "Qbell android TV");
        // This value, like the Qbell and Qilive TV entries further down, holds region text rather
        // than a model name, and callers receive it exactly as stored.
        map.put("QBELL Android TV 2K", "EU");
        map.put("QBell 2K Android TV", "QBell");
        map.put("QBell 4K Android TV", "QBell");
        map.put("QH-10", "T102");
        map.put("QILIVE 101", "QiLive 101");
        map.put("QM151E", "4K Razor Slim LED TV powered by Android TV\u2122");
        map.put("QM152E", "4K & Full HD Slim LED TV powered by Android\u2122");
        map.put("QM153E", "BeoVision");
        map.put("QM161E", "4K Razor Slim OLED TV powered by Android TV");
        map.put("QM163E", "4K Ultra Slim LED TV powered by Android");
        map.put("QM164E", "FHD Ultra Slim LED TV Powered by Android");
        // QMV7A and QMV7B share the Ellipsis 7 text and differ only in the bracketed code.
        map.put("QMV7A", "Ellipsis 7 / Ellipsis 7 (QMV7A)");
        map.put("QMV7B", "Ellipsis 7 / Ellipsis 7 (QMV7B)");
        map.put("QMobile A1", "Pakistan");
        map.put("QMobile A3", "NOIR A3");
        map.put("QMobile A6", "NOIR A6");
        map.put("QMobile Beat 1", "Beat 1");
        map.put("QMobile Blue 5", "Blue 5");
        map.put("QMobile CS1", "CS1");
        map.put("QMobile CS1 Plus", "CS1 Plus");
        map.put("QMobile Dual One", "Dual One");
        map.put("QMobile E1", "E1");
        map.put("QMobile ENERGY X1", "ENERGY X1");
        map.put("QMobile ENERGY X2", "ENERGY X2");
        map.put("QMobile Energy X10 4G", "Energy\u00a0X10\u00a04G");
        map.put("QMobile Energy X5 4G", "Energy\u00a0X5 4G");
        map.put("QMobile Evok Power", "Evok Power");
        map.put("QMobile Evok Power Lite", "Evok Power Lite");
        map.put("QMobile I9i", "i9i");
        map.put("QMobile J1", "J1");
        map.put("QMobile J2", "J2");
        map.put("QMobile L20", "L20");
        map.put("QMobile LT100", "LT100");
        map.put("QMobile LT550", "LT550");
        // QSmart LT900 further down also maps to LT900, so a display name does not identify a
        // single key.
        map.put("QMobile LT900", "LT900");
        map.put("QMobile Noir S9", "Noir S9");
        map.put("QMobile Q Infinity B", "Q Infinity B");
        map.put("QMobile Q Infinity C", "Q Infinity C");
        map.put("QMobile Q Infinity D", "Q Infinity D");
        map.put("QMobile Q Infinity E", "Q Infinity E");
        map.put("QMobile Q Infinity E Lite", "Q Infinity E Lite");
        map.put("QMobile Q Infinity Prime", "Q Infinity Prime");
        map.put("QMobile QNote", "QNote");
        map.put("QMobile S1 Lite", "S1 Lite");
        map.put("QMobile S1 PRO", "S1 PRO");
        map.put("QMobile S2 Plus", "S2 Plus");
        map.put("QMobile S6", "S6");
        map.put("QMobile S6 PLUS", "S6 PLUS");
        map.put("QMobile S6S", "S6S");
        map.put("QMobile Smart Power", "Smart_Power");
        map.put("QMobile X32", "X32");
        map.put("QMobile X32 Power", "X32 Power");
        map.put("QMobile X33", "X33");
        map.put("QMobile X36", "X36");
        map.put("QMobile X700 PRO", "X700 PRO");
        map.put("QMobile X700 PRO II", "X700 PRO II");
        map.put("QMobile X700 PRO Lite", "X700 PRO Lite");
        map.put("QMobile XLi", "XLi");
        map.put("QMobile Z10", "Z10");
        map.put("QMobile i2 POWER", "i2 POWER");
        map.put("QMobile i2 PRO", "i2 PRO");
        map.put("QMobile i5.5", "i5.5");
        map.put("QMobile i5i 2018", "i5i 2018");
        map.put("QMobile i5i 2019", "i5i 2019");
        map.put("QMobile i6 Metal 2017", "i6 Metal 2017");
        map.put("QMobile i6 Metal 2018", "i6 Metal 2018");
        map.put("QMobile i6 Metal ONE", "i6 Metal ONE / i6 Metal One");
        map.put("QMobile i7i PRO", "i7i PRO");
        map.put("QMobile i8i", "i8i");
        map.put("QMobile i8i 2019", "i8i 2019");
        map.put("QMobile i8i PRO", "i8i PRO");
        map.put("QMobile i8i Pro II", "i8i_Pro_\u2161");
        map.put("QMobile_LT600_PRO", "LT600 PRO");
        map.put("QMobile_Q_Infinity_Cinema", "Q Infinity Cinema");
        map.put("QOOQ", "QOOQV3 / QOOQ");
        map.put("QOOQ-V41", "QOOQ");
        map.put("QOOQ-V50", "UNOWHY");
        map.put("QPHONE_10.1", "QPHONE_10_1");
        map.put("QPI-1", "QPOINT");
        map.put("QS01", "Q Stick / QS01");
        map.put("QSmart LT900", "LT900");
        map.put("QSmart i5i 2019", "i5i 2019");
        map.put("QSmart_Canopus", "QSmart Canopus");
        map.put("QT-195W-aa2", "QSPT-1952");
        map.put("QT21101", "Q1-21");
        map.put("QT21101L", "QT201101L");
        map.put("QTAIR7", "Ellipsis 10");
        map.put("QTAQZ3", "Ellipsis 8");
        map.put("QTASUN1", "Ellipsis 8 HD");
        map.put("QTASUN2", "Ellipsis 8 HD / Gizmo Tab / Gizo Tab");
        map.put("QTAXIA1", "Ellipsis \u00ae 10 HD");
        map.put("QTab Y1", "QTab_Y1 / QTab_Y1_2M");
        map.put("QTab Y2", "QTab_Y2");
        map.put("QTab Y3", "QTab_Y3");
        map.put("QTab10_LTE", "QTab10.1_LTE");
        map.put("QUAD-CORE A33 inet", "Turbo-X Twister");
        map.put("QUANTUM_1010N", "QUANTUM 1010N");
        map.put("QUANTUM_400_LITE", "QUANTUM 400 LITE");
        map.put("QUANTUM_700S", "QUANTUM_700S/QUANTUM 700S");
        map.put("QV151E", "4K UHD Razor Slim LED TV powered by Android\u2122");
        map.put("QVY 4K Laser Home Theatre", "huangshan_QVY");
        map.put("QX1000", "Fxtec QX1000");
        map.put("QX1050", "QX-1050 / QX1050");
        map.put("Q_Smart_BE", "myPhone");
        map.put("Qbell 2K Android TV", "EU\u3001UK\u3001AP");
        map.put("Qbell 2K\u00a0Android\u00a0TV", "EU\u3001UK\u3001AP");
        map.put("Qbell 4K Android TV", "Italy");
        map.put("Qbell FHD Android TV", "Italy");
        map.put("Qbell UHD Android TV", "Italy");
        map.put("QiLive 8", "Auchan Qilive8");
        map.put("QiLive 8QC", "Auchan Qilive8QC");
        map.put("QiLive 97", "Auchan Qilive97");
        map.put("QiLive 97R", "Auchan Qilive97R");
        map.put("Qilive 40", "Auchan Qilive 40");
        map.put("Qilive 45", "Auchan QiLive 45");
        map.put("Qilive 50", "Auchan QiLive 50");
        map.put("Qilive 70v2", "Qilive7V2");
        map.put("Qilive 79", "Qilive79");
        map.put("Qilive 97R-2", "Qilive 97R2");
        map.put("Qilive Android TV", "France, Spain, Portugal, Poland, Romania, Hungary");
        map.put("Qilive FHD Android TV", "Europe");
        map.put("Qilive UHD Android TV", "Europe");
        map.put("Qmobile Phantom P1", "Phantom_P1");
        map.put("Qmobile Phantom P1 Pro", "Phantom_P1_Pro");
        map.put("Qphone2_4110", "Qphone2 4110");
        map.put("Qrypton1010", "TM105A");
        map.put("Qrypton7", "TM75A");
        map.put("Qualcomm elite", "Altus 4K 24 / Altus4K43");
        map.put("Quantum Fit", "Fit / Quantum FIT");
        map.put("Quantum Fly", "FLY");
        map.put("Quantum Go", "Go");
        map.put("Quantum MUV", "MUV / Muv");
        map.put("Quantum MUV PRO", "MUV PRO");
        map.put("Quantum MUV UP", "MUV UP");
        map.put("Quantum Mini", "Mini");
        map.put("Quantum Q03", "Q03");
        map.put("Quantum Q20", "Positivo Q20");
        map.put("Quantum V", "V");
        map.put("Quantum You", "You");
        map.put("Quantum You 2", "You 2");
        map.put("Quantum You E", "You E");
        map.put("Quantum_500_STEEL", "Quantum 500 STEEL");
        map.put("Quartzo_up", "Quartzo Up");
        map.put("Quatro 8", "Quatro_8");
        map.put("Quick 5.0", "Quick_5_0");
        map.put("Quicktab", "QUICKTAB");
        // build seals the builder, so the returned map rejects put and remove, and the builder
        // cannot be modified afterwards.
        return MapsKt.build(map);
    }
}
