package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

/**
 * Holds the alias table for models whose key starts with "k". It is built by AliasMapBuilderK.
 */
public final class ModelAliasesK {
   public static final ModelAliasesK INSTANCE = new ModelAliasesK();
   private static final l_2 lazyAliases = m_2.b(AliasMapBuilderK.INSTANCE);

   private ModelAliasesK() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
