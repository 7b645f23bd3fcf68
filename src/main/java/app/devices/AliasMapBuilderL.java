/*
 * Builds a read-only map from 21 put calls for keys beginning with lowercase l: invoke fills a
 * Kotlin map builder and freezes it with build. ModelAliasesL keeps the result in a lazy, so the
 * map is built once and then shared.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

final class AliasMapBuilderL extends Lambda implements Function0 {
   public static final AliasMapBuilderL INSTANCE = new AliasMapBuilderL();

   AliasMapBuilderL() {
      super(0);
   }

   @Override
   public final Map invoke() {
      Map aliases = MapsKt.createMapBuilder();
      aliases.put("l3453", "L5450C");
      aliases.put("l4300", "L4300");
      // Values mix a slash with spaces around it and a bare slash, so splitting on the spaced form
      // leaves a part such as L5450/L5400 whole; code that reads these values must handle both
      // separators.
      aliases.put("l5400", "L5450 / L5450/L5400 / L5450ME");
      aliases.put("l5450", "L5450 / L5450/L5400 / L5450C / L5450ME");
      aliases.put("l5550", "L5550/L5551/L5552");
      aliases.put("l9450", "L9450");
      aliases.put("laurus", "MI CC 9e");
      aliases.put("lephone P2", "Lephone P2 / lephone P2");
      aliases.put("lephone P2Plus", "lephone_P2Plus");
      aliases.put("lephoneP1", "lephone P1");
      aliases.put("lephone_W10", "lephone W10 / lephone_W10b");
      aliases.put("lephone_W11", "lephone W11");
      aliases.put("lephone_W15", "lephone W15");
      aliases.put("lephone_W21", "lephone W21");
      aliases.put("lephone_W7", "lephone W7");
      aliases.put("lephone_W7R", "lephone W7R");
      aliases.put("lephone_W7_plus", "lephone W7+");
      aliases.put("lephone_W8", "Lephone W8");
      aliases.put("lithium", "MIX");
      aliases.put("logikids4", "Logikids 4");
      aliases.put("lotus", "MI  PLAY");
      return MapsKt.build(aliases);
   }
}
