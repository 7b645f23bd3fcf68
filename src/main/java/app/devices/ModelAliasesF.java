package app.devices;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "f".
 */
public final class ModelAliasesF {
   public static final ModelAliasesF INSTANCE = new ModelAliasesF();

   private static final Lazy aliases;
   private ModelAliasesF() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyKt.lazy(ModelAliasesFMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
