package app.devices;

import collections.MapFactory;
import functions.Function0;
import runtime.Lambda;

import java.util.Map;

final class ModelAliasesFMapSupplier extends Lambda implements Function0 {
   public static final ModelAliasesFMapSupplier INSTANCE = new ModelAliasesFMapSupplier();

   ModelAliasesFMapSupplier() {
      super(0);
   }

   @Override
   public final Map invoke() {
      // Keys are device codes and values are display names; lookups are case-sensitive on the keys
      // as written.
      Map map = MapFactory.newMap();
      map.put("f100_65u", "F100");
      map.put("f400", "F400");
      map.put("falcon", "Falcon");
      map.put("fijisc", "moto e(6i)");
      map.put("fizz", "Chromebox");
      map.put("freebit PandA", "CINK KING");
      return MapFactory.build(map);
   }
}
