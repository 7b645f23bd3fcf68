/*
 * Composable body that loads a painter and a string from Android resources through the current
 * composer and hands both to ComposeJava.icon. ItemsSingletons wraps the single INSTANCE as
 * lambda1 under key 1367382689, the same key this body traces with.
 */
package animatedlist;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda1 extends Lambda implements Function2 {
   /**
    * One shared object serves every caller, since the class holds no other fields.
    */
   public static final ItemsLambda1 INSTANCE = new ItemsLambda1();

   ItemsLambda1() {
      // Declares arity two to Lambda, matching the Composer and int taken by invoke.
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Runs the body unless the masked change bits equal 2 and the composer allows skipping: with
      // $changed 0, 0 & 11 is 0, so it runs; with $changed 2 during a skipping pass, control goes
      // to skipToGroupEnd.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1367382689, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-1.<anonymous> (Items.kt:332)");
         }

         // Both resources are read through $composer, so this call has to run during composition;
         // the icon call gets null and 0L for its remaining parameters.
         ComposeJava.icon(PainterResources_androidKt.painterResource(2131231082, $composer, 6), StringResources_androidKt.stringResource(2131952426, $composer, 6), null, 0L, $composer, 8, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Generic Function2 entry point: casts to Composer, unboxes the Number to int, runs the
      // typed body and returns Unit; a wrong argument type throws ClassCastException.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
