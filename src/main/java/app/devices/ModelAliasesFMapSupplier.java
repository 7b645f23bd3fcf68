/*
 * Builds the code-to-name map that ModelAliasesF loads lazily on its first getAliases call, in the
 * same way as the other ModelAliases suppliers.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ModelAliasesFMapSupplier extends Lambda implements Function0 {
   public static final ModelAliasesFMapSupplier INSTANCE = new ModelAliasesFMapSupplier();

   ModelAliasesFMapSupplier() {
      super(0);
   }

   @Override
   public final Map invoke() {
      Map map = MapsKt.createMapBuilder();
      map.put("f100_65u", "F100");
      map.put("f400", "F400");
      map.put("falcon", "Falcon");
      map.put("fijisc", "moto e(6i)");
      map.put("fizz", "Chromebox");
      map.put("freebit PandA", "CINK KING");
      // build turns the builder into a read-only map, so the shared result can't be altered
      // through getAliases.
      return MapsKt.build(map);
   }
}
