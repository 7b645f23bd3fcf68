/*
 * Supplies the code-to-name map behind ModelAliasesE. That class passes INSTANCE to LazyKt.lazy,
 * so invoke runs when getAliases first reads the lazy value, and the built map is returned from
 * then on.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ModelAliasesEMapSupplier extends Lambda implements Function0 {
   public static final ModelAliasesEMapSupplier INSTANCE = new ModelAliasesEMapSupplier();

   ModelAliasesEMapSupplier() {
      // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
      // Function0.invoke.
      super(0);
   }

   @Override
   public final Map invoke() {
      Map map = MapsKt.createMapBuilder();
      map.put("e-tab4", "E-tab 4");
      // Keys match exactly, case included, so only "e-tab_style_REV3" with upper-case REV finds
      // this name.
      map.put("e-tab_style_REV3", "e-tab_style_rev.3");
      map.put("e6", "e6_plus");
      map.put("eSTAR 2K Android TV", "EU、UK、AP");
      map.put("eSTAR BEAUTY 2 HD Quad core", "BEAUTY 2 HD Quad core / eSTAR BEAUTY 2 HD Quad core");
      map.put("eSTAR BEAUTY 3 HD Quad core", "MID7399");
      // Values need not be unique: this entry and the "eSTAR UHD Android TV" entry give the same
      // name.
      map.put("eSTAR FHD Android TV", "Lithuania");
      map.put("eSTAR GO HD Quad core 3G", "GO! HD Quad core 3G");
      map.put("eSTAR GO! IPS Quad core 3G", "GO! IPS Quad core 3G");
      map.put("eSTAR GRAND HD Quad core", "GRAND HD Quad Core / eSTAR GRAND HD Quad Core");
      map.put("eSTAR Grand IPS Quad core 3G", "Grand IPS Quad core 3G");
      map.put("eSTAR UHD Android TV", "Lithuania");
      map.put("em_i8180", "EM_I8180");
      map.put("equuleus", "MI 8 UD");
      map.put("era 2", "Xolo era 2");
      map.put("era 4K", "XOLO era 4K");
      map.put("era1X", "ERA 1X / era1X");
      map.put("era1Xpro", "ERA 1X");
      map.put("era3x", "XOLO ERA 3X");
      map.put("era_4G", "Era 4G");
      map.put("era_X", "Xolo Era X");
      return MapsKt.build(map);
   }
}
