/*
 * Maps raw device model code strings to display names through one read-only table that is built
 * lazily. The static models field wraps the Loader function in a Kotlin lazy holder, so the first
 * getModels call runs Loader.invoke, which fills a map builder with fixed entries and seals it.
 * Later calls return that same map. Callers reach the table only through INSTANCE.getModels, since
 * the constructor is private and no other member exposes it.
 */
package app.devices;

import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import java.util.Map;

/* Lookup table from device model codes to readable device names. */
public final class DeviceModelNames2 {

    /**
     * Sole instance; with the private constructor, it is the only way callers reach getModels. It
     * is assigned during class initialization along with models, so both are set before any caller
     * can use it.
     */
    public static final DeviceModelNames2 INSTANCE = new DeviceModelNames2();

    /**
     * Created with Kotlin's default lazy mode, which synchronizes the first evaluation.
     * Loader.invoke therefore runs at most once, even when several threads call getModels
     * together, and every caller sees the same finished map. Nothing is built until getModels is
     * first called.
     */
    private static final kotlin.Lazy models = LazyKt.lazy(Loader.INSTANCE);

    /* Builds the read-only table on first access. */
    static final class Loader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * One shared, stateless function object handed to the lazy holder, so no new Loader is
         * needed per use.
         */
        public static final Loader INSTANCE = new Loader();

        Loader() {
            // The argument 0 is the function's arity, matching Function0's invoke, which takes no
            // parameters.
            super(0);
        }

        /**
         * Called by the lazy holder on first access and returns the sealed table. A direct second
         * call would build a separate but equal map, which is why it is reached only through
         * models.
         */
        @Override
        public final Map invoke() {
            // A mutable builder that accepts puts until build is called. A key put twice keeps its
            // last value, following the usual Map.put rule.
            Map map = MapsKt.createMapBuilder();

            // Keys are exact, case-sensitive strings and are matched whole. A lookup of "2014811"
            // finds its entry, while "2014811 " with a trailing space, or a prefix such as
            // "20148", returns null. Several keys may share one value, as "21051182C" and
            // "21051182G" do.
            map.put("2000_000170_00", "rephone");
            map.put("2000_000176_00", "rephone5G");
            map.put("2013022", "Hong Mi");
            map.put("2013023", "Redmi");
            map.put("2014011", "HM 1STD");
            map.put("2014501", "HM 1SLTETD");
            map.put("2014502", "HM 2A");
            map.put("2014811", "HM 2LTE-CU");
            map.put("2014812", "HM 2LTE-CT");
            map.put("2014813", "HM 2LTE-CMCC");
            map.put("2014817", "HM 2LTE-SA");
            map.put("2014818", "HM 2LTE-IN");
            map.put("2014819", "HM 2LTE-BR");
            map.put("2018", "TabXL-Smart-Smart2in1-Tab10");
            map.put("201F", "ARROWS A SoftBank 201F");
            map.put("201K", "Honeybee Touch");
            map.put("201M", "Droid Razr M / RAZR M");
            // Keys are not limited to compact codes; they may contain spaces and slashes, as here.
            // Callers must pass the raw string unchanged rather than splitting or trimming it.
            map.put("2020 FHD Android TV", "2K Android TV");
            map.put("2020/2021 FHD Android TV", "Philips Android TV");
            map.put("2020/2021 UHD Android TV", "Philips Android TV");
            map.put("2021", "coolpad N7 Air");
            map.put("2021/22 Philips UHD Android TV", "Philips Android TV");
            map.put("202F", "ARROWS A SoftBank 202F");
            map.put("202K", "DIGNO R");
            map.put("2032", "coolpad N7 Plus");
            map.put("2039", "Cool S");
            map.put("2040", "Cool 10");
            map.put("2042", "Cool 12A");
            map.put("204HW", "hw204HW");
            map.put("21051182C", "Xiaomi Pad 5");
            map.put("21051182G", "Xiaomi Pad 5");
            map.put("21061110AG", "Redmi Note 10 Pro");
            map.put("21061119AG", "Redmi 10 2022");
            map.put("21061119AL", "Redmi 10 2022");
            map.put("21061119BI", "Redmi 10 Prime");
            // When one code covers more than one name, the value joins them with " / " in a single
            // string. Callers that want separate names have to split on that separator themselves.
            map.put("21061119DG", "Redmi 10 / Redmi 10 2022");
            map.put("2106118C", "MIX 4");
            map.put("2107113SG", "Xiaomi 11T Pro");
            map.put("2107113SI", "Xiaomi 11T Pro");
            map.put("2107113SR", "Xiaomi 11T Pro");
            map.put("2107119DC", "Mi 11 LE");
            map.put("21081111RG", "Xiaomi 11T");
            map.put("21091116AC", "Redmi Note 11 5G");
            map.put("21091116AG", "POCO M4 Pro 5G");
            map.put("21091116AI", "Redmi Note 11T 5G");
            map.put("21091116C", "Redmi Note 11 Pro");
            map.put("21091116I", "Xiaomi 11i");
            map.put("21091116UC", "Redmi Note 11 Pro+");
            map.put("21091116UG", "Redmi Note 11 Pro+ 5G");
            map.put("21091116UI", "Xiaomi 11i HyperCharge");
            map.put("2109119BC", "Xiaomi Civi / Xiaomi Civi 1S");
            map.put("2109119DG", "Xiaomi 11 Lite 5G NE");
            map.put("2109119DI", "Xiaomi 11 Lite NE");
            map.put("211033MI", "POCO C31");
            map.put("21121119SC", "Redmi Note 11 4G");
            map.put("21121119SG", "Redmi 10 2022");
            map.put("21121119VL", "Redmi 10 2022");
            map.put("21121210C", "Redmi K50G");
            map.put("21121210G", "POCO F4 GT");
            map.put("2112123AC", "Xiaomi 12X");
            map.put("22011119TI", "Redmi 10 Prime");
            map.put("22011119UY", "Redmi 10 / Redmi 10 2022");
            map.put("2201116PG", "POCO X4 Pro 5G");
            map.put("2201116PI", "POCO X4 Pro 5G");
            map.put("2201116SC", "Redmi Note 11E Pro");
            map.put("2201116SG", "Redmi Note 11 Pro 5G");
            map.put("2201116SI", "Redmi Note 11 Pro+ 5G");
            map.put("2201116SR", "Redmi Note 11 Pro 5G");
            map.put("2201116TG", "Redmi Note 11 Pro");
            map.put("2201116TI", "Redmi Note 11 Pro");
            map.put("2201117PG", "POCO M4 Pro");
            map.put("2201117PI", "POCO M4 Pro");
            map.put("2201117SG", "Redmi Note 11S");
            map.put("2201117SI", "Redmi Note 11S");
            map.put("2201117SL", "Redmi Note 11S");
            map.put("2201117SY", "Redmi Note 11S");
            map.put("2201117TG", "Redmi Note 11");
            map.put("2201117TI", "Redmi Note 11");
            map.put("2201117TL", "Redmi Note 11");
            map.put("2201117TY", "Redmi Note 11");
            map.put("22011211C", "Redmi K50 Pro");
            map.put("2201122C", "Xiaomi 12 Pro");
            map.put("2201122G", "Xiaomi 12 Pro");
            map.put("2201123C", "Xiaomi 12");
            map.put("2201123G", "Xiaomi 12");
            map.put("22021211RC", "Redmi K40S");
            map.put("22021211RG", "POCO F4");
            map.put("22021211RI", "POCO F4");
            map.put("220233L2C", "Redmi 10A");
            map.put("220233L2G", "Redmi 10A / Redmi 9A");
            map.put("220233L2I", "Redmi 10A Sport");
            map.put("22031116BG", "Redmi Note 11S 5G");
            map.put("2203121C", "Xiaomi 12S Ultra");
            map.put("2203129G", "Xiaomi 12 Lite");
            map.put("220333QAG", "Redmi 10C");
            map.put("220333QBI", "Redmi 10 / Redmi 10 Power");
            map.put("220333QL", "Redmi 10C");
            map.put("220333QNY", "Redmi 10C");
            map.put("22041211AC", "Redmi K50");
            map.put("22041216C", "Redmi Note 11T Pro");
            map.put("22041216G", "POCO X4 GT");
            map.put("22041216I", "Redmi K50i");
            map.put("22041216UC", "Redmi Note 11T Pro +");
            map.put("22041219C", "Redmi Note 11E");
            map.put("22041219G", "Redmi 10 5G");
            map.put("22041219I", "Redmi 11 Prime 5G");
            map.put("22041219NY", "Redmi 10 5G");
            map.put("22041219PG", "POCO M4 5G");
            map.put("22041219PI", "POCO M4 5G");
            map.put("22061218C", "Xiaomi MIX Fold 2");
            map.put("2206122SC", "Xiaomi 12S Pro");
            map.put("2206123SC", "Xiaomi 12S");
            map.put("2207117BPG", "POCO M5s");
            map.put("22071212AG", "Xiaomi 12T");
            map.put("22071219AI", "Redmi 11 Prime");
            map.put("22071219CG", "POCO M5");
            map.put("22071219CI", "POCO M5");
            map.put("2207122MC", "Xiaomi 12 Pro Dimensity");
            map.put("220733SFG", "Redmi A1+");
            map.put("220733SG", "Redmi A1");
            map.put("220733SI", "Redmi A1");
            map.put("220733SL", "Redmi A1");
            map.put("220733SPI", "POCO C50");
            map.put("220743FI", "Redmi A1+");
            map.put("22081212C", "Xiaomi 12T Pro");
            map.put("22081212R", "Xiaomi 12T Pro");
            map.put("22081212UG", "Xiaomi 12T Pro");
            map.put("22081281AC", "Xiaomi Pad 5 Pro");
            map.put("22081283G", "Redmi Pad");
            map.put("22087RA4DI", "Redmi Note 11 SE");
            map.put("2209116AG", "Redmi Note 12 Pro");
            map.put("2209129SC", "Xiaomi civi2");
            map.put("2210129SG", "Xiaomi 13 Lite");
            map.put("22101316C", "Redmi Note 12 Pro");
            map.put("22101316G", "Redmi Note 12 Pro 5G");
            map.put("22101316I", "Redmi Note 12 Pro 5G");
            map.put("22101316UC", "Redmi Note 12 DISCOVERY EDITION");
            // This key extends "22101316UC" by one letter and maps to a different value. Because
            // lookup is by whole key, neither entry shadows the other.
            map.put("22101316UCP", "Redmi Note 12 Pro+");
            map.put("22101316UG", "Redmi Note 12 Pro+ 5G");
            map.put("22101316UP", "Redmi Note 12 Pro + 5G");
            map.put("22101317C", "Redmi Note 12 5G");
            map.put("22101320C", "Redmi Note 12 Pro Speed");
            map.put("2210132C", "Xiaomi 13 pro");
            map.put("2210132G", "Xiaomi 13 Pro");
            map.put("2211133C", "Xiaomi 13");
            map.put("2211133G", "Xiaomi 13");
            map.put("22120RN86G", "Redmi 12C");
            map.put("22120RN86I", "Redmi 12C");
            map.put("22122RK93C", "Redmi K60E");
            map.put("22126RN91Y", "Redmi 12C");
            map.put("22127PC95I", "POCO C55");
            map.put("22127RK46C", "Redmi K60 Pro");
            map.put("2212ARNC4L", "Redmi 12C");
            map.put("22200414R", "Xiaomi 12T Pro");
            map.put("22M Gathers", "Gathers");
            map.put("22in-I-Series-4-Value", "22in-I-Series 4-Value");
            map.put("23013RK75C", "Redmi K60");
            map.put("23021RAA2Y", "Redmi Note 12");
            map.put("23021RAAEG", "Redmi Note 12");
            map.put("23026RN54G", "Redmi A2");
            map.put("23027RAD4I", "Redmi Note 12");
            map.put("23028RA60L", "Redmi Note 12");
            map.put("23028RN4DG", "Redmi A2");
            map.put("23028RNCAG", "Redmi A2+");
            map.put("2302EPCC4H", "POCO C51");
            map.put("23030RAC7Y", "Redmi Note 12S");
            map.put("2303CRA44A", "Redmi Note 12S");
            map.put("2303ERA42L", "Redmi Note 12S");
            map.put("23043RP34C", "Xiaomi Pad 6");
            map.put("23043RP34G", "Xiaomi Pad 6 / Xiaomi pad 6");
            map.put("23043RP34I", "Xiaomi Pad 6");
            map.put("23046PNC9C", "Xiaomi civi 3");
            map.put("23046RP50C", "Xiaomi pad 6 Pro");
            map.put("23049PCD8G", "POCO F5");
            map.put("23049PCD8I", "POCO F5");
            map.put("23049RAD8C", "Redmi Note 12 Turbo");
            map.put("2304FPN6DC", "Xiaomi 13 Ultra");
            map.put("2304FPN6DG", "Xiaomi 13 Ultra");
            map.put("2305003M", "M5A");
            map.put("23053RN02A", "Redmi 12");
            map.put("23053RN02I", "Redmi 12");
            map.put("23053RN02L", "Redmi 12");
            map.put("23053RN02Y", "Redmi 12");
            map.put("23054RA19C", "Redmi Note 12T Pro");
            map.put("2305EPCC4G", "POCO C51");
            map.put("2306004M", "F9S");
            map.put("2306EPN60G", "Xiaomi 13T");
            map.put("23073RPBFG", "Redmi Pad SE");
            map.put("23073RPBFL", "Redmi Pad SE");
            map.put("23076PC4BI", "POCO M6 Pro 5G");
            map.put("23076RA4BR", "Redmi 12 5G");
            map.put("23076RN8DY", "Redmi 12 5G");
            map.put("23078PND5G", "Xiaomi 13T Pro");
            map.put("23078RKD5C", "Redmi K60 Ultra");
            map.put("2307BRPDCC", "Xiaomi Pad 6 Max 14");
            map.put("23088PND5R", "Xiaomi 13T Pro");
            map.put("2308CPXD0C", "Xiaomi MIX Fold 3");
            map.put("23090RA98C", "Redmi Note 13 Pro+");
            map.put("23090RA98G", "Redmi Note 13 Pro+ 5G");
            map.put("23090RA98I", "Redmi Note 13 Pro+ 5G");
            map.put("23100RN82L", "Redmi 13C");
            map.put("23106RN0DA", "Redmi 13C");
            map.put("23108RN04Y", "Redmi 13C");
            map.put("2310FPCA4G", "POCO C65");
            map.put("2310FPCA4I", "POCO C65");
            map.put("23116PN5BC", "Xiaomi 14 Pro");
            map.put("23117RA68G", "Redmi Note 13 Pro");
            map.put("2311BPN23C", "Xiaomi 14 Pro");
            map.put("2311DRN14I", "Redmi 13C");
            map.put("23122PCD1G", "POCO X6 5G");
            map.put("23122PCD1I", "POCO X6 5G");
            map.put("23124RA7EO", "Redmi Note 13");
            map.put("23124RN87I", "Redmi 13C 5G");
            map.put("23127PN0CC", "Xiaomi 14");
            map.put("23129RA5FL", "Redmi Note 13");
            map.put("2312CRAD3C", "Redmi Note 13 Pro 5G");
            map.put("2312DRA50C", "Redmi Note 13 Pro 5G");
            map.put("2312DRA50G", "Redmi Note 13 Pro 5G");
            map.put("2312DRA50I", "Redmi Note 13 Pro 5G");
            map.put("2312DRAABC", "Redmi Note 13 5G");
            map.put("2312DRAABG", "Redmi Note 13 5G");
            map.put("2312DRAABI", "Redmi Note 13 5G");
            map.put("2312FPCA6G", "POCO M6 Pro");
            map.put("2E E450 2018", "2E E450A 2018");
            map.put("2K AI Smart TV", "Smart TV / Polytron 2K AI Smart TV");
            map.put("2K Android TV", "Smart TV");
            map.put("2K Blaupunkt Google TV", "Blaupunkt");
            map.put("2K COL Google TV", "Google TV");
            map.put("2K EKO Google TV", "EKO");
            map.put("2K ELEXIA Google TV", "ELEXIA");
            map.put("2K MGS Google TV", "MGS");
            map.put("2K PA Google TV", "Google TV");
            map.put("2K PA Smart TV", "Smart TV / 2K PA Smart TV");
            map.put("2K SA Google TV", "Google TV");
            map.put("2K SA Smart TV", "Smart TV");
            // Longest value in the table: one key mapped to many names joined by " / ". The key's
            // own text appears again among those names.
            map.put("2K SMART TV",
                    "AOC / ACONATIC / ADMIRAL / Aiwa / AKAI / BOTECH / Blaupunkt / CONTI / DIJITSU / DAHUA / Dyon / ENGLAON / GAZER / HYUNDAI / JVC / JAM / ADSUN / ASAANO / Banana / COLORVIEW / DANILUX / DYANORA / ELEMENT / ESLEY / FOL / HARMON-TEC / KTC / PHIMARK / QRIOM / RENYA / RZTK / SKY-ONE / TRIBOSS / VEIRA / VISTA / VON / VOXELECTRONICS / WESTWAY / WYBOR / XELL / KENSTAR / KIOWA / LUCOMS / NA / Mango / Master-G / Maxsonic_elite / MOTOROLA / MTEK / NEXT / NEXT_G / PEL / PHILIPS / POWER_GREEN / RCA / RANGS / ROYALRAHMANI / AP / SAELITE / STARSHINE / SHARP / SILO / Siragon / SMART TECHNOLOGY / SONEVIEW / 2K SMART TV / VIVAX / WISMANN");
            map.put("2K Siera SMART TV", "SIERA");
            map.put("2K Smart Monitor", "Smart Monitor");
            // Differs from the "2K SMART TV" key only in letter case, so the two are separate
            // entries with different values. A lookup must match the case exactly to reach either
            // one.
            map.put("2K Smart TV", "2K TV / Smart TV");
            map.put("2K T56 Smart TV", "KIVI");
            // Values need not resemble or refine their keys, and can be as short as "10" for
            // "2PS64". The table returns whatever text was recorded for a code and nothing more.
            map.put("2K TV", "North America");
            map.put("2K Toshiba TV", "2K TV");
            map.put("2K US Google TV", "Google TV");
            map.put("2K US Smart TV", "Smart TV");
            map.put("2KTV-2TH", "R3");
            map.put("2PQ93", "One A9");
            map.put("2PS64", "10");
            map.put("2PYB2", "HTC Bolt");
            map.put("2PZC5", "U11");
            map.put("2Q74100", "HTC Desire19+");
            map.put("2Q8L10000", "HTC Desire 19s");
            map.put("2Q9F100", "U20 5G");
            map.put("2Q9J100", "Desire 20 Pro");
            map.put("2Q9U100", "HTC Desire 20+");
            map.put("2QAG100", "HTC Desire 21 Pro 5G / HTC Desire 21 pro 5G");
            map.put("2QBK100", "HTC Desire 22 5G");
            // Both "2QBK100" and this longer form are listed with the same value, since a lookup
            // never strips trailing characters to fall back to a shorter key.
            map.put("2QBK10000", "HTC Desire 22 5G");
            map.put("2QC9100", "HTC U23 pro");

            // Seals the builder into a read-only map. From here on, puts through the returned Map
            // fail, so the table handed out by getModels cannot be changed by callers. The builder
            // must not be filled after this point.
            map = MapsKt.build(map);

            // The map returned here is what the lazy holder caches; Loader keeps no reference to
            // it.
            return map;
        }
    }

    /**
     * Private so INSTANCE stays the only object. The table lives in a static field, so it is
     * shared regardless of instances.
     */
    private DeviceModelNames2() {
    }

    /**
     * Returns the raw Map type, so callers see Object keys and values and must cast. The first
     * call triggers the build, and every later call returns the same instance. A get for an
     * unknown code returns null rather than throwing, so callers must handle a missing name.
     */
    public final Map getModels() {
        // The cast is needed because the Kotlin Lazy holder's getValue returns Object. Other
        // threads wait here only while the first build is running.
        return (Map) models.getValue();
    }
}
