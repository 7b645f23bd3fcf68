/*
 * Holds one shared composable wrapper for each of the fourteen ItemsLambda bodies, built once in
 * the static initializer when the class loads. Each wrapper is created by composableLambdaInstance
 * with the same integer key its body passes to traceEventStart, so the key seen in traces matches
 * the wrapper's key. Callers read the public static fields directly; only lambda1 also has an
 * instance getter.
 */
package animatedlist;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * Shared instances of the composable lambdas used in Items.kt.
 */
public final class ItemsSingletons {
   /**
    * INSTANCE is set by its field initializer, which runs before the static block, so it exists
    * before any wrapper is built.
    */
   public static final ItemsSingletons INSTANCE = new ItemsSingletons();

   /**
    * The lambda fields are public, static and not final, so any code that can see them can replace
    * them; each holds null until the static block runs.
    */
   public static Function2 lambda1;

   public static Function2 lambda2;

   public static Function2 lambda3;

   public static Function2 lambda4;

   public static Function2 lambda5;

   public static Function2 lambda6;

   public static Function2 lambda7;

   public static Function2 lambda8;

   public static Function2 lambda9;

   public static Function2 lambda10;

   public static Function2 lambda11;

   public static Function2 lambda12;

   public static Function2 lambda13;

   public static Function2 lambda14;

   static {
      // Each line pairs ItemsLambdaN with its own key and passes false as the second argument; if
      // a key is changed here, it should also change in the matching traceEventStart call, or the
      // two will no longer agree.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(1367382689, false, ItemsLambda1.INSTANCE);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-1218468952, false, ItemsLambda2.INSTANCE);
      lambda3 = ComposableLambdaKt.composableLambdaInstance(1624533854, false, ItemsLambda3.INSTANCE);
      lambda4 = ComposableLambdaKt.composableLambdaInstance(535538260, false, ItemsLambda4.INSTANCE);
      lambda5 = ComposableLambdaKt.composableLambdaInstance(-2122686680, false, ItemsLambda5.INSTANCE);
      lambda6 = ComposableLambdaKt.composableLambdaInstance(603517903, false, ItemsLambda6.INSTANCE);
      lambda7 = ComposableLambdaKt.composableLambdaInstance(537686721, false, ItemsLambda7.INSTANCE);
      lambda8 = ComposableLambdaKt.composableLambdaInstance(-2074399437, false, ItemsLambda8.INSTANCE);
      lambda9 = ComposableLambdaKt.composableLambdaInstance(-558396008, false, ItemsLambda9.INSTANCE);
      lambda10 = ComposableLambdaKt.composableLambdaInstance(-1021386338, false, ItemsLambda10.INSTANCE);
      lambda11 = ComposableLambdaKt.composableLambdaInstance(-2121270601, false, ItemsLambda11.INSTANCE);
      lambda12 = ComposableLambdaKt.composableLambdaInstance(-1397049028, false, ItemsLambda12.INSTANCE);
      lambda13 = ComposableLambdaKt.composableLambdaInstance(-294941191, false, ItemsLambda13.INSTANCE);
      lambda14 = ComposableLambdaKt.composableLambdaInstance(-1401074364, false, ItemsLambda14.INSTANCE);
   }

   /**
    * Returns the static field, so a value reassigned elsewhere is what this getter returns.
    */
   public final Function2 getLambda1() {
      return lambda1;
   }
}
