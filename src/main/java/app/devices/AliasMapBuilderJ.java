/*
 * Builds a read-only three-entry map for keys beginning with lowercase j by filling a Kotlin map
 * builder and freezing it with build; ModelAliasesJ runs invoke once through its lazy. The Unicode
 * escapes in one value compile to non-ASCII characters.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

final class AliasMapBuilderJ extends Lambda implements Function0 {
   public static final AliasMapBuilderJ INSTANCE = new AliasMapBuilderJ();

   AliasMapBuilderJ() {
      super(0);
   }

   @Override
   public final Map invoke() {
      Map aliases = MapsKt.createMapBuilder();
      aliases.put("jAC AndroidTV", "43JB822 / 55JB832");
      aliases.put("jacuzzi", "Mediatek MT8183 Chromebook");
      aliases.put("jupiter", "B.PRO\u30ab\u30fc\u30ca\u30d3 / CyberNavi / Navigation");
      return MapsKt.build(aliases);
   }
}
