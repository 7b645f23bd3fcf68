package app.devices;

import lazy.LazyUtils;
import lazy.LazyValue;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "f".
 */
public final class ModelAliasesF {
   public static final ModelAliasesF INSTANCE = new ModelAliasesF();

   private static final LazyValue aliases;
   private ModelAliasesF() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyUtils.create(ModelAliasesFMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
