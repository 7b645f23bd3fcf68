/*
 * A zero-argument Kotlin function object whose invoke fills a map builder with model-code keys and
 * seals it into a read-only map. TabletModelNames passes INSTANCE to LazyKt.lazy, so the map is
 * built once, on first use, and then cached.
 */
package app.devices;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds the read-only map of device model codes starting with "1" to their display names.
final class TabletModelMapFactory extends Lambda implements Function0 {

    public static final TabletModelMapFactory INSTANCE = new TabletModelMapFactory();

    TabletModelMapFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        Map map = MapsKt.createMapBuilder();
        // The single-character key "1" matches only that exact string, so "01" or " 1" finds
        // nothing.
        map.put("1", "mu 1");
        map.put("10.1Myros", "VP100+");
        // The value begins with a tab character (\t), which lookups return unchanged.
        map.put("100003561", "\tonn_100003561");
        map.put("100005206", "ONN");
        map.put("1001-G Go", "1001_G");
        map.put("100110603", "10.4\u201c Tablet Pro");
        // Numeric-looking IDs are stored as String keys, so a number must be turned into the same
        // text before lookup. This key and the next one both give Tablet Gen 4.
        map.put("100135923", "Tablet Gen 4");
        map.put("100135925", "Tablet Gen 4");
        map.put("10080", "TABLET_PC");
        map.put("1008S", "Feel_1008S");
        map.put("1010", "TAB 10 / TAB_10");
        map.put("1013", "Sketsa3 / VX_LITE / TAB VX");
        map.put("1016", "TAB3-Premium-XTREME3");
        map.put("101F", "ARROWS A SoftBank 101F");
        map.put("101K", "HONEY BEE");
        map.put("101N", "MEDIAS CH 101N");
        map.put("10A30Q", "LG Ultra Tab");
        map.put("10DTB10", "Phantom");
        map.put("10DTB12A", "HS-10DTB12A");
        map.put("10DTB42", "Pilot");
        map.put("10DTB44", "Phantom2");
        map.put("10LA1", "HT10LA1MSGNA02");
        map.put("10LB1", "Koral_10LB1");
        map.put("10LB2", "HT10LB2MBKLTM");
        map.put("10WB1", "Koral");
        map.put("10WB2", "HT10WB2MSG01");
        map.put("10or G2", "10or_G2");
        map.put("10sm3tb", "10SM3TB");
        map.put("1170TPC", "IVIEW");
        map.put("11DTB1", "Synergy");
        map.put("11T-LTE-Pro", "11T-LTE-Pro_EEA");
        map.put("1402D 4G WS1250PL", "1402D_4G");
        map.put("14A-DA", "A-DA");
        // This key gives the same value as key 1016 above.
        map.put("1516", "TAB3-Premium-XTREME3");
        map.put("1519", "TabGo Next Connect");
        map.put("16M4HI105024", "Netsurfer STORM");
        map.put("16M5HI105023", "Netsurfer TYPHOON");
        map.put("16s Pro", "16s pro");
        map.put("175FT1050241", "Viper");
        map.put("175HS1050231", "Tomcat");
        map.put("175WT1050231", "Eagle");
        map.put("176HS1050232", "B-52");
        map.put("176HS1050531", "Falcon");
        map.put("1821", "Coolpad 1821");
        map.put("186HS2080531", "X1");
        map.put("1901", "Cool6");
        map.put("1AZ2TW", "1AZ2T");
        map.put("1AZ_eea", "1AZ_EEA");
        map.put("1BEC", "1BEC_eea");
        map.put("1CY", "1CY_EEA");
        map.put("1DY4G", "1DY4G_eea");
        map.put("1EY", "M-SP1EY");
        // build seals the map, so later put or remove calls on it are rejected.
        return MapsKt.build(map);
    }
}
