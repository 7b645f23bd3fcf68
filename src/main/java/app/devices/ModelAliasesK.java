/*
 * Wraps AliasMapBuilderK in a synchronized Kotlin lazy, so the k-group map is built on the first
 * getAliases call and that one read-only instance is returned afterwards.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Map;

public final class ModelAliasesK {
   public static final ModelAliasesK INSTANCE = new ModelAliasesK();
   private static final Lazy lazyAliases = LazyKt.lazy(AliasMapBuilderK.INSTANCE);

   private ModelAliasesK() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
