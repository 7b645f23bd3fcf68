package app.devices;

import lazy.LazyUtils;
import lazy.LazyValue;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "g".
 */
public final class ModelAliasesG {
   public static final ModelAliasesG INSTANCE = new ModelAliasesG();

   private static final LazyValue aliases;
   private ModelAliasesG() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyUtils.create(ModelAliasesGMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
