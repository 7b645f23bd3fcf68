package app.devices;

import d8.M_2;
import q8.a_2;
import r8.t_2;
import java.util.Map;

/**
 * Builds the "j" alias table. Values can join several names with " / ".
 */
final class AliasMapBuilderJ extends t_2 implements a_2 {
   public static final AliasMapBuilderJ INSTANCE = new AliasMapBuilderJ();

   AliasMapBuilderJ() {
      super(0);
   }

   @Override
   public final Map e() {
      Map aliases = M_2.c();
      aliases.put("jAC AndroidTV", "43JB822 / 55JB832");
      aliases.put("jacuzzi", "Mediatek MT8183 Chromebook");
      aliases.put("jupiter", "B.PRO\u30ab\u30fc\u30ca\u30d3 / CyberNavi / Navigation");
      return M_2.b(aliases);
   }
}
