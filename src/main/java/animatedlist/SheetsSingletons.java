/*
 * Builds the two SheetsLambda wrappers once, when the class loads, each with the same key its body
 * traces with. Callers read the static fields or the two getters.
 */
package animatedlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * Shared instances of the composable lambdas used in Sheets.kt.
 */
public final class SheetsSingletons {
   public static final SheetsSingletons INSTANCE;

   public static Function2 lambda1;

   public static Function2 lambda2;

   static {
      // INSTANCE is assigned first in the static block, before either wrapper is built.
      INSTANCE = new SheetsSingletons();
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-196819440, false, SheetsLambda1.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-663790404, false, SheetsLambda2.INSTANCE);
   }

   /**
    * Both getters return the mutable static fields, so a reassignment shows through them.
    */
   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function2 getLambda2() {
      return lambda2;
   }
}
