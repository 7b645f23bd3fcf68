/*
 * Lazy source of the code-to-name map for ModelAliasesG. invoke fills a Kotlin map builder with
 * ten entries and returns it read-only.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ModelAliasesGMapSupplier extends Lambda implements Function0 {
   public static final ModelAliasesGMapSupplier INSTANCE = new ModelAliasesGMapSupplier();

   ModelAliasesGMapSupplier() {
      super(0);
   }

   @Override
   public final Map invoke() {
      // A later put with a key that is already present would replace the earlier name, so each
      // code here must stay unique for both entries to survive.
      Map map = MapsKt.createMapBuilder();
      map.put("g06", "g06+");
      map.put("galahad", "Redmi 9");
      map.put("galneoscreen_V5", "wende.interaktiv GmbH");
      map.put("globe", "Asia / Europe / North America / South America");
      map.put("gminfo37", "Infotainment 3.7");
      map.put("gminfo38", "Infotainment 3.8");
      map.put("gprimelteacg", "Galaxy Grand Prime");
      map.put("grunt", "AMD Stoney Ridge Chromebook");
      map.put("gucci", "HM NOTE 1S CT");
      map.put("guybrush", "AMD FP6 Chromebook");
      return MapsKt.build(map);
   }
}
