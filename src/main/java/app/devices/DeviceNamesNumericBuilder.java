/*
 * Builds the lookup table whose keys are raw model strings, each starting with the digit 4, and
 * whose values are display names; several values join alternatives with ' / '. The single instance
 * is handed to LazyKt.lazy in DeviceNamesNumeric, so under Kotlin's default synchronized lazy mode
 * invoke runs once there and every getModelNames caller shares the result. Entries go into a
 * Kotlin map builder, which keeps insertion order, and build turns it into a read-only map.
 * Lookups are exact and case-sensitive.
 */
package app.devices;

import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda so the object can serve as the Function0 initializer that LazyKt.lazy
 * expects.
 */
final class DeviceNamesNumericBuilder extends Lambda implements Function0 {
    /**
     * Stateless shared instance; every invoke builds a fresh map, so the only caching is the Lazy
     * that holds the result.
     */
    public static final DeviceNamesNumericBuilder instance = new DeviceNamesNumericBuilder();
    
    DeviceNamesNumericBuilder() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
    
    @Override
    public final Map invoke() {
        // Mutable builder that accepts put only until build is called at the end.
        Map map = MapsKt.createMapBuilder();
        // Values repeat across keys: 4003A and 4003J both give this name, so the map cannot be
        // inverted without losing keys.
        map.put("4003A", "PIXI3(4)");
        map.put("4003J", "PIXI3(4)");
        map.put("4009A", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009D", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009E", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009F", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009K", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009M", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009S", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4009X", "ALCATEL ONETOUCH PIXI 3 (3.5)");
        map.put("4013D", "PIXI3(4)");
        map.put("4013E", "PIXI3(4)");
        map.put("4013J", "PIXI3(4)");
        map.put("4013K", "PIXI3(4)");
        map.put("4013X", "PIXI3(4)");
        map.put("4014E", "PIXI3(4)");
        map.put("4016D", "ONE TOUCH 4015X");
        map.put("4017A", "PIXI4 (3.5)");
        map.put("4017D", "PIXI4 (3.5)");
        map.put("4017F", "PIXI4 (3.5)");
        map.put("4017S", "PIXI4 (3.5)");
        map.put("4017X", "PIXI4 (3.5)");
        map.put("4018A", "Soul 3.5");
        map.put("4018D", "Soul 3.5");
        map.put("4018E", "Soul 3.5");
        map.put("4018F", "Soul 3.5");
        map.put("4018M", "Soul 3.5");
        map.put("4018X", "Soul 3.5");
        map.put("401SO", "Xperia Z3");
        map.put("4024D", "PLAY_P1");
        map.put("4024E", "PLAY_P1");
        map.put("4027A", "PIXI3(4.5)");
        map.put("4027D", "PIXI3(4.5)");
        map.put("4027N", "PIXI3(4.5)");
        map.put("4027X", "PIXI3(4.5)");
        map.put("4028A", "PIXI3(4.5)");
        map.put("4028E", "PIXI3(4.5)");
        map.put("4028J", "PIXI3(4.5)");
        map.put("4028S", "PIXI3(4.5)");
        map.put("402HW", "MediaPad 10 Link+");
        map.put("402LG", "Spray");
        map.put("402SH", "AQUOS CRYSTAL X");
        map.put("402SO", "Xperia Z4");
        map.put("4032A", "ONE TOUCH 4033X");
        map.put("4032D", "ONE TOUCH 4033X");
        map.put("4032E", "ONE TOUCH 4033X");
        map.put("4032X", "ONE TOUCH 4033X");
        map.put("4033L", "ONE TOUCH 4033X");
        map.put("4034A", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4034D", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4034E", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4034F", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4034G", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4034L", "Alcatel U3");
        // Suffixed variants are separate keys; '4034L_EEA' finds this entry and not the '4034L'
        // one, because no suffix stripping happens here.
        map.put("4034L_EEA", "Alcatel U3");
        map.put("4034T", "Alcatel 1E");
        map.put("4034X", "ALCATEL ONETOUCH PIXI 4 (4)");
        map.put("4035A", "Soul 4");
        map.put("4035D", "Soul 4");
        map.put("4035X", "Soul 4");
        map.put("4035X_Orange", "Soul 4");
        map.put("4035Y", "Soul 4");
        map.put("4036E", "Soul 4");
        map.put("403HW", "MediaPad M1 8.0");
        map.put("403SC", "Galaxy Tab4 7.0");
        map.put("403SH", "AQUOS CRYSTAL 2");
        map.put("4045A", "POP2 (4)");
        map.put("4045D", "POP2 (4)");
        map.put("4045L", "POP2 (4)");
        map.put("4045O", "POP2 (4)");
        map.put("4045X", "POP2 (4)");
        map.put("4047A", "U5 3G");
        map.put("4047F", "U5 3G");
        map.put("4049D", "U3");
        map.put("4049E", "U3");
        map.put("4049G", "U3");
        map.put("4049M", "U3");
        map.put("4049X", "U3");
        map.put("404SC", "Galaxy S6 Edge");
        map.put("404SH", "AQUOS Xx");
        // A Java Unicode escape takes exactly four hex digits, so the value is the preceding
        // letters, the trademark sign, then the digit 4.
        map.put("4060S", "PIXI\u21224");
        map.put("4063A", "Alcatel 1L");
        // Differs from 4063A only by the trailing digit; both keys exist and give the same name.
        map.put("4063A1", "Alcatel 1L");
        map.put("4063F", "Alcatel 1L PLUS");
        map.put("4087M", "Alcatel 1SE elite edition");
        map.put("4087N", "Alcatel 1SE elite edition");
        map.put("4087U", "Alcatel 1SE elite edition");
        map.put("4087U_EEA", "Alcatel 1SE lite edition");
        map.put("4087U_RU", "Alcatel 1SE light");
        // 40D, 40DCOL, 40DNA and 40DSA share a prefix, but each needs its own entry because get
        // matches the whole string.
        map.put("40D", "Age / ECOSTAR / KELEC / AP / Karbonn Smart TV / Rosso / Sansui Smart TV");
        map.put("40DCOL", "challenger / COL");
        map.put("40DNA", "NA");
        map.put("40DSA", "DAHUA / SA / Zitro");
        map.put("40TL04", "Benesse");
        map.put("4187M", "TCL L10 Lite");
        map.put("4187U", "TCL L10 Lite");
        map.put("4188L", "TCL 30 Z");
        map.put("4188O", "TCL 30 Z");
        map.put("4188V", "TCL 30 LE");
        map.put("41EA04", "Benesse");
        map.put("43F", "AGE / ECOSTAR / KELEC");
        map.put("43FCOL", "challenger / DAHUA / COL");
        map.put("43FNA", "NA");
        map.put("43FSA", "DAHUA / SA / Zitro");
        map.put("4G", "Myria 4G MY8303");
        // Keys may hold spaces and mixed case, so '4K AI Smart TV' and '4K SMART TV' are distinct
        // keys.
        map.put("4K AI Smart TV", "4K Smart TV");
        map.put("4K Android TV Box", "KM2 PLUS");
        map.put("4K Blaupunkt Google TV", "Blaupunkt");
        map.put("4K COL Google TV", "Google TV");
        map.put("4K EKO Google TV", "EKO");
        map.put("4K ELEXIA Google TV", "ELEXIA");
        map.put("4K Google TV Box", "Leap-S3");
        map.put("4K Google TV Stick", "Meta-C1 / KD3 / 4K TV Stick / RSG-11B / Leap-S2 / SRT41 / 4K Google TV Stick");
        map.put("4K MGS Google TV", "MGS");
        map.put("4K PA Google TV", "Google TV");
        map.put("4K PA Smart TV", "4K Smart TV / Smart TV");
        map.put("4K Pro TV", "Altus Android TV");
        map.put("4K SA Google TV", "Google TV");
        map.put("4K SA Smart TV", "4K Smart TV");
        // This value lists many names joined by ' / ' and includes the key text itself as one of
        // them; a caller needing one name would have to split it.
        map.put(
                "4K SMART TV",
                "AOC / ACONATIC / ADMIRAL / AIWA / Aiwa / AZATECH / BOTECH / BAUF / BLAUPUNKT / CONTI / DIJITSU / DAHUA / DYON / ELEMENT / GAZER / GHIA / ITEL / JVC / JAM / ADSUN / AKAI / ASAANO / Banana / CHIMEI / COLORVIEW / DAIWA / DANILUX / DYANORA / ESLEY / FOL / FPS / HARMON-TEC / IMMER / IQWORLD / KTC / LikeMe / PHIMARK / POWEROLOGY / QRIOM / REYNA / RZTK / SKY-ONE / STAR-TRACK / VEIRA / VISTA / VON / VOXELECTRONICS / WYBOR / XELL / YARA / KIOWA / KOLIN / LUCMOS / LUCOMS / LANIX / MAG / MANGO / Master-G / Maxsonic_elite / MOTOROLA / MTEK / MULTILASER / NIKAI_PRO / NEXT / NEXT_G / PEL / PHILCO / PHILIPS / POWER GREEN / RCA / RANGS / ROSSO / ROYALRAHMANI / SVISION / SAMVIEW / SHARP / SILO / Siragon / SMART TEcHNOLGY / SONEVIEW / 4K SMART TV / VIVAX / WISMANN / XITRIX / Enova / THEHAAM"
        );
        map.put("4K SMART TV PH", "PHILIPS");
        map.put("4K Sharp Google TV", "Sharp");
        map.put("4K Siera SMART TV", "Siera");
        map.put("4K T31 Smart TV", "KIVI");
        map.put("4K US Google TV", "Google TV");
        map.put("4KGoogle TV", "JVC");
        map.put("4KTV-3MUP", "R4_GTV");
        map.put("4KTV-JUP", "Panasonic");
        map.put("4S806_Z31S", "TH-43JX580C");
        // build freezes the builder, so the returned map rejects later changes and the shared
        // cached table stays fixed.
        return MapsKt.build(map);
    }
}
