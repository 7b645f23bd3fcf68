/*
 * Keeps the j-group map in a synchronized lazy: the first getAliases call runs AliasMapBuilderJ,
 * and every later call returns the same frozen map.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class ModelAliasesJ {
   public static final ModelAliasesJ INSTANCE = new ModelAliasesJ();
   private static final Lazy lazyAliases = LazyKt.lazy(AliasMapBuilderJ.INSTANCE);

   private ModelAliasesJ() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
