/*
 * Builds a read-only six-entry map for keys beginning with lowercase k, filling a map builder and
 * freezing it with build; ModelAliasesK runs invoke once through its lazy and shares the result.
 * Keys match exactly and case-sensitively.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

final class AliasMapBuilderK extends Lambda implements Function0 {
   public static final AliasMapBuilderK INSTANCE = new AliasMapBuilderK();

   AliasMapBuilderK() {
      super(0);
   }

   @Override
   public final Map invoke() {
      Map aliases = MapsKt.createMapBuilder();
      aliases.put("kPad", "kPad / Chosunbiz");
      aliases.put("kalista", "Chromebase");
      aliases.put("keeby", "Intel Jasper Lake Chromebook");
      aliases.put("kevin", "Chromebook Plus");
      aliases.put("kr101", "viewing");
      aliases.put("kukui", "Mediatek MT8183 Tablet");
      return MapsKt.build(aliases);
   }
}
