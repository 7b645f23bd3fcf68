/*
 * Composable body that calls ItemsKt.SizedFileItem with the same file name, size label, position
 * and resource ids as ItemsLambda11. ItemsSingletons wraps it as lambda12 under key -1397049028.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda12 extends Lambda implements Function2 {
   public static final ItemsLambda12 INSTANCE = new ItemsLambda12();

   ItemsLambda12() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // With $changed 2 and a skipping composer the call is bypassed; with $changed 0 it always
      // runs.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1397049028, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-12.<anonymous> (Items.kt:679)");
         }

         // The twelfth argument is true here where ItemsLambda11 passes false; the three trailing
         // ints match that file exactly.
         ItemsKt.SizedFileItem(
            "selected.txt",
            2131231092,
            ItemPosition.All,
            null,
            2131099807,
            "1.01 MB",
            null,
            0L,
            null,
            null,
            null,
            true,
            true,
            false,
            false,
            $composer,
            221622,
            432,
            26568
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Leaves earlier output of this group in place instead of recomposing it.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Unboxes the int and returns Unit after the typed body.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
