/*
 * Holds the i-group map in a synchronized Kotlin lazy, so AliasMapBuilderI runs on the first
 * getAliases call and later calls return that same read-only map.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class ModelAliasesI {
   public static final ModelAliasesI INSTANCE = new ModelAliasesI();
   private static final Lazy lazyAliases = LazyKt.lazy(AliasMapBuilderI.INSTANCE);

   private ModelAliasesI() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
