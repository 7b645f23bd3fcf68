package app.devices;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "g".
 */
public final class ModelAliasesG {
   public static final ModelAliasesG INSTANCE = new ModelAliasesG();

   private static final Lazy aliases;
   private ModelAliasesG() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyKt.lazy(ModelAliasesGMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
