/*
 * Composable body that calls ItemsKt.ContactItem with a fixed name and role, ItemPosition.All and
 * ItemsLambda3Action as its callback. ItemsSingletons wraps it as lambda3 under key 1624533854.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda3 extends Lambda implements Function2 {
   public static final ItemsLambda3 INSTANCE = new ItemsLambda3();

   ItemsLambda3() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skips only if (& 11) is 2 and skipping is allowed.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1624533854, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-3.<anonymous> (Items.kt:568)");
         }

         // The callback in the eighth position has an empty body, so triggering it does nothing;
         // the ninth argument is false.
         ItemsKt.ContactItem(
            "Alex P.", "Viewer", ItemPosition.All, null, 0L, null, null, ItemsLambda3Action.INSTANCE, false, $composer, 12583350, 376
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
      // Casts and unboxes, returning Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
