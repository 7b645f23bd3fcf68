/*
 * Supplies the code-to-name map for ModelAliasesH, whose lazy holder calls invoke on the first
 * getAliases and reuses the result afterwards.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ModelAliasesHMapSupplier extends Lambda implements Function0 {
   public static final ModelAliasesHMapSupplier INSTANCE = new ModelAliasesHMapSupplier();

   ModelAliasesHMapSupplier() {
      super(0);
   }

   @Override
   public final Map invoke() {
      Map map = MapsKt.createMapBuilder();
      map.put("h31", "H-31");
      map.put("h33", "H-33");
      // Two codes may share one name: "haierATVhongik" and "haierATVuguisudani" both resolve to
      // the same string.
      map.put("haierATVhongik", "Haier Android TV");
      map.put("haierATVuguisudani", "Haier Android TV");
      map.put("hatch", "Intel Comet Lake U Chromebook");
      map.put("hisense_gx1200v", "TV");
      map.put("hk101", "Now E");
      map.put("hsw4026atl", "XStream Smart Box");
      map.put("hudl ht7s3", "Hudl HT7S3");
      return MapsKt.build(map);
   }
}
