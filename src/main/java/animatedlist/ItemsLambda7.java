/*
 * Composable body that calls ItemsKt.SizedFileItem with a fixed name and size label, a drawable
 * id, a colour id and ItemsLambda7Action as the tenth argument. ItemsSingletons wraps it as
 * lambda7 under key 537686721.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda7 extends Lambda implements Function2 {
   public static final ItemsLambda7 INSTANCE = new ItemsLambda7();

   ItemsLambda7() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Bypassed only when (& 11) is 2 and the composer allows skipping.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(537686721, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-7.<anonymous> (Items.kt:608)");
         }

         // Unlike ItemsLambda11 and ItemsLambda12, this passes a callback and all four trailing
         // booleans false; ItemsLambda7Action has an empty body, so triggering it changes nothing.
         ItemsKt.SizedFileItem(
            "super-data.txt",
            2131231093,
            ItemPosition.All,
            null,
            2131099808,
            "4.88 MB",
            null,
            0L,
            null,
            ItemsLambda7Action.INSTANCE,
            null,
            false,
            false,
            false,
            false,
            $composer,
            805527990,
            0,
            32200
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts, runs and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
