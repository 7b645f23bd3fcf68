package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

/**
 * Holds the alias table for models whose key starts with "l". It is built by AliasMapBuilderL.
 */
public final class ModelAliasesL {
   public static final ModelAliasesL INSTANCE = new ModelAliasesL();
   private static final l_2 lazyAliases = m_2.b(AliasMapBuilderL.INSTANCE);

   private ModelAliasesL() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
