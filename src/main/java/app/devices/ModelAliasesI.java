package app.devices;

import c8.l_2;
import c8.m_2;
import java.util.Map;

/**
 * Holds the alias table for models whose key starts with "i". The table is built by
 * AliasMapBuilderI, and the field below keeps what that builder produced.
 */
public final class ModelAliasesI {
   public static final ModelAliasesI INSTANCE = new ModelAliasesI();
   private static final l_2 lazyAliases = m_2.b(AliasMapBuilderI.INSTANCE);

   private ModelAliasesI() {
   }

   /**
    * Returns the map that AliasMapBuilderI.e() returned, cast to a raw Map. Callers look values up
    * by the exact model string.
    */
   public final Map getAliases() {
      return (Map)lazyAliases.getValue();
   }
}
