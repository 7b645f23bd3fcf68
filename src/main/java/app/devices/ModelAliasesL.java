/*
 * Stores the l-group map behind a synchronized lazy: AliasMapBuilderL runs on the first getAliases
 * call, and that read-only map is shared by every later caller.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class ModelAliasesL {
   public static final ModelAliasesL INSTANCE = new ModelAliasesL();
   private static final Lazy lazyAliases = LazyKt.lazy(AliasMapBuilderL.INSTANCE);

   private ModelAliasesL() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
