/*
 * Composable body that calls ItemsKt.FileItem with two resource ids, a string read through
 * stringResource, ItemPosition.All, null, another drawable id and 0. ItemsSingletons wraps it as
 * lambda2 under key -1218468952.
 */
package animatedlist;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda2 extends Lambda implements Function2 {
   public static final ItemsLambda2 INSTANCE = new ItemsLambda2();

   ItemsLambda2() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // With $changed 2 on a skipping composer the body is bypassed; $changed 0 gives 0 & 11 = 0,
      // so it runs.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1218468952, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-2.<anonymous> (Items.kt:554)");
         }

         // Only the third argument is resolved here; the other ids go to FileItem unresolved. The
         // sixth id, 2131231119, is also passed by ItemsLambda6.
         ItemsKt.FileItem(
            2131231043,
            2131952582,
            StringResources_androidKt.stringResource(2131952581, $composer, 6),
            ItemPosition.All,
            null,
            2131231119,
            0,
            $composer,
            199734,
            80
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Keeps previous output for this group.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts the arguments, calls the typed body and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
