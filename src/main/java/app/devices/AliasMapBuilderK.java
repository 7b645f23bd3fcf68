package app.devices;

import d8.M_2;
import q8.a_2;
import r8.t_2;
import java.util.Map;

/**
 * Builds the "k" alias table. Keys are exact and case-sensitive.
 */
final class AliasMapBuilderK extends t_2 implements a_2 {
   public static final AliasMapBuilderK INSTANCE = new AliasMapBuilderK();

   AliasMapBuilderK() {
      super(0);
   }

   @Override
   public final Map e() {
      Map aliases = M_2.c();
      // The value repeats the key, "kPad", as the first of two names joined by " / ".
      aliases.put("kPad", "kPad / Chosunbiz");
      aliases.put("kalista", "Chromebase");
      aliases.put("keeby", "Intel Jasper Lake Chromebook");
      aliases.put("kevin", "Chromebook Plus");
      aliases.put("kr101", "viewing");
      aliases.put("kukui", "Mediatek MT8183 Tablet");
      return M_2.b(aliases);
   }
}
