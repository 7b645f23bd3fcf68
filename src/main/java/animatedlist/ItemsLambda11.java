/*
 * Composable body that calls ItemsKt.SizedFileItem for a fixed file name and size label, with
 * ItemPosition.All and resource ids for drawable and colour arguments. ItemsSingletons wraps it as
 * lambda11 under key -2121270601.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda11 extends Lambda implements Function2 {
   public static final ItemsLambda11 INSTANCE = new ItemsLambda11();

   ItemsLambda11() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skips only when (& 11) equals 2 and the composer reports skipping; any other mask, such as
      // 0, runs the call.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2121270601, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-11.<anonymous> (Items.kt:662)");
         }

         // This matches the call in ItemsLambda12 in every argument except the twelfth, false here
         // and true there, so the pair shows the item under both values of that one flag.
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
            false,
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
         // Reuses the output already emitted for this group.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts the raw arguments, runs the typed body and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
