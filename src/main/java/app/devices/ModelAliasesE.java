package app.devices;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "e".
 */
public final class ModelAliasesE {
   public static final ModelAliasesE INSTANCE = new ModelAliasesE();

   private static final Lazy aliases;
   private ModelAliasesE() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyKt.lazy(ModelAliasesEMapSupplier.INSTANCE);
   }

   /**
    * Returns the same map on every call once it is built.
    */
   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
