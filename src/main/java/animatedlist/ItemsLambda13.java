/*
 * Composable body that calls ItemsKt.ActionItem with a fixed label, a drawable resource id and
 * ItemsLambda13Action as its callback. ItemsSingletons wraps it as lambda13 under key -294941191.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda13 extends Lambda implements Function2 {
   public static final ItemsLambda13 INSTANCE = new ItemsLambda13();

   ItemsLambda13() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skipped only when (& 11) is 2 and the composer is skipping.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-294941191, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-13.<anonymous> (Items.kt:695)");
         }

         // ItemsLambda13Action has an empty body, so invoking this callback changes nothing;
         // unlike ItemsLambda14, the fifth argument is null.
         ItemsKt.ActionItem("Move file", ItemsLambda13Action.INSTANCE, null, 2131231030, null, $composer, 3126, 20);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts and unboxes, then returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
