package app.devices;

import lazy.LazyUtils;
import lazy.LazyValue;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "h".
 */
public final class ModelAliasesH {
   public static final ModelAliasesH INSTANCE = new ModelAliasesH();

   private static final LazyValue aliases;
   private ModelAliasesH() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyUtils.create(ModelAliasesHMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
