package app.devices;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.Map;

/**
 * Lazily built model names for device codes starting with "h".
 */
public final class ModelAliasesH {
   public static final ModelAliasesH INSTANCE = new ModelAliasesH();

   private static final Lazy aliases;
   private ModelAliasesH() { }

   static {
      // The map is built on first getAliases call, not on class load.
      aliases = LazyKt.lazy(ModelAliasesHMapSupplier.INSTANCE);
   }

   public final Map getAliases() {
      return (Map) aliases.getValue();
   }
}
