/*
 * Composable body that calls ItemsKt.SelectableContactItem with SelectionState.Selected.
 * ItemsSingletons wraps it as lambda5 under key -2122686680.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda5 extends Lambda implements Function2 {
   public static final ItemsLambda5 INSTANCE = new ItemsLambda5();

   ItemsLambda5() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // A masked value of 2 during a skipping pass bypasses the call.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2122686680, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-5.<anonymous> (Items.kt:584)");
         }

         // Unlike ItemsLambda4, the sixth argument is true and the role argument is null; the
         // callback, ItemsLambda5Action, has an empty body.
         ItemsKt.SelectableContactItem(
            "Alex P.", SelectionState.Selected, ItemPosition.All, ItemsLambda5Action.INSTANCE, null, true, null, null, $composer, 200118, 208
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
      // Casts arguments and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
