package app.devices;

import lazy.LazyUtils;
import lazy.LazyValue;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "e".
 */
public final class ModelAliasesE {
   public static final ModelAliasesE INSTANCE = new ModelAliasesE();

   private static final LazyValue aliases;
   private ModelAliasesE() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyUtils.create(ModelAliasesEMapSupplier.INSTANCE);
   }

   /**
    * Returns the same map on every call once it is built.
    */
   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
