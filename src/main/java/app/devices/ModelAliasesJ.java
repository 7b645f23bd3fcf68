package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

/**
 * Holds the alias table for models whose key starts with "j". It is built by AliasMapBuilderJ.
 */
public final class ModelAliasesJ {
   public static final ModelAliasesJ INSTANCE = new ModelAliasesJ();
   private static final l_2 lazyAliases = m_2.b(AliasMapBuilderJ.INSTANCE);

   private ModelAliasesJ() {
   }

   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
