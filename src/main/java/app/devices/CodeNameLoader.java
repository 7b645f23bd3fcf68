/*
 * Builds a fixed lookup from model codes, all beginning with 6, to display names and exposes it as
 * a zero-argument function. The static block creates the one shared instance, which the code-name
 * table hands to a lazy holder, so invoke runs when that table is first read; each direct call
 * would build a new map. Keys match exactly, so regional variants are listed as their own entries.
 */
package app.devices;

import kotlin.jvm.functions.Function0;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

/**
 * Extending Lambda with arity 0 lets the instance be passed where a Function0 is expected, as in
 * LazyKt.lazy.
 */
final class CodeNameLoader extends Lambda implements Function0 {
    public static final CodeNameLoader instance;
    
    CodeNameLoader() {
        super(0);
    }
    
    // Maps device model codes to their market names
    @Override
    public final Map invoke() {
        // Entries are collected in a mutable builder; put on an equal key would replace the
        // earlier value.
        Map map = MapsKt.createMapBuilder();
        map.put("6001", "G3");
        map.put("6002", "G3 Pro");
        map.put("6002A", "Alcatel 1V");
        map.put("6002D", "Alcatel 1V");
        map.put("6002J", "Alcatel 1V");
        map.put("6003", "G5 Elite");
        map.put("6004", "G2 Pro");
        map.put("6016A", "6010A");
        map.put("601HT", "U11");
        map.put("601LV", "TB3-601LV");
        map.put("601SO", "Xperia XZ");
        map.put("6025A", "Alcatel 1S");
        map.put("6025D", "Alcatel 1S");
        // Suffixed keys such as 6025D_EEA are separate entries with the same value as 6025D;
        // lookups do not strip the suffix.
        map.put("6025D_EEA", "Alcatel 1S");
        map.put("6025D_RU", "Alcatel 1S");
        map.put("6025H", "Alcatel 1S");
        map.put("6025H_EEA", "Alcatel 1S");
        map.put("6025H_RU", "Alcatel 1S");
        map.put("6027A", "Alcatel 3H Plus");
        map.put("602LV", "TB3-602LV");
        map.put("602SO", "Xperia XZs");
        map.put("6036A", "Idol2 MINI S");
        map.put("6036X", "Idol2 MINI S");
        map.put("6036Y", "Idol2 MINI S");
        map.put("603SH", "AQUOS Xx3 mini");
        map.put("6045B", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        map.put("6045F", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        map.put("6045I", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        map.put("6045K", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        map.put("6045O", "Nitro");
        map.put("6045Y", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        map.put("6050A", "IDOL 2 S");
        map.put("6050F", "IDOL 2 S");
        map.put("6050W", "IDOL 2 S");
        map.put("6050Y", "IDOL 2 S");
        map.put("6056A", "Alcatel 3L");
        map.put("6056D", "Alcatel 3L");
        map.put("6056D_EEA", "Alcatel 3L");
        map.put("6056D_RU", "Alcatel 3L");
        map.put("6056D_TR", "Alcatel 3L");
        map.put("6056H", "Alcatel 3L");
        map.put("6056H_EEA", "Alcatel 3L");
        map.put("6056H_RU", "Alcatel 3L");
        map.put("6056H_TR", "Alcatel 3L");
        map.put("6058A", "IDOL 5");
        map.put("6058D", "IDOL 5");
        map.put("6058X", "IDOL 5");
        map.put("605HW", "MediaPad T2 10.0 Pro");
        map.put("605SH", "AQUOS R");
        map.put("6060S", "IDOL 5S");
        map.put("6065A", "Alcatel 5H Plus");
        map.put("606HW", "MediaPad T2 10.0 Pro");
        map.put("606SH", "AQUOS ea");
        map.put("6070K", "IDOL 4S");
        map.put("6070O", "IDOL 4S");
        map.put("608HW", "HUAWEI nova lite for Y!mobile");
        map.put("6102D", "TCL 305");
        map.put("6102H", "TCL 306");
        map.put("6125A", "TCL 20E");
        map.put("6125D", "TCL 20E");
        map.put("6125F", "TCL 20E");
        // Only the suffixed form exists for this code, so looking up 6125H returns null while
        // 6125H_RU finds an entry.
        map.put("6125H_RU", "TCL 20E");
        map.put("6127A", "TCL 30E");
        map.put("6127I", "TCL 30E");
        map.put("6156A", "TCL 20Y");
        map.put("6156D", "TCL 20Y");
        map.put("6156H", "TCL 20Y");
        map.put("6165A", "TCL 30 SE");
        map.put("6165H", "TCL 30 SE");
        map.put("6165H_EEA", "TCL 30 SE");
        map.put("6165S", "TCL 30 SE");
        map.put("6201", "G5");
        map.put("6501", "G5 Plus / G9");
        map.put("65PA1", "HyLine_Pro_X");
        map.put("65PB1", "HyLine_Plus / HyLine_Plus_2");
        map.put("65TR3BF", "TR3BF");
        map.put("6801", "GX");
        // build freezes the builder into a read-only map, so the table's callers cannot change
        // entries.
        return MapsKt.build(map);
    }
    
    static {
        // Made once during class initialization; reading this field from the table triggers this
        // block.
        CodeNameLoader loader = new CodeNameLoader();
        instance = loader;
    }
}
