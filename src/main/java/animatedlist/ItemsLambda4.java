/*
 * Composable body that calls ItemsKt.SelectableContactItem with SelectionState.Loading, while
 * ItemsLambda5 and ItemsLambda6 pass Selected and Unselected. ItemsSingletons wraps it as lambda4
 * under key 535538260.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda4 extends Lambda implements Function2 {
   public static final ItemsLambda4 INSTANCE = new ItemsLambda4();

   ItemsLambda4() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Runs unless (& 11) equals 2 while the composer skips.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(535538260, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-4.<anonymous> (Items.kt:576)");
         }

         // ItemsLambda4Action, passed in the fourth position, has an empty body; the sixth
         // argument is false and a role string is supplied.
         ItemsKt.SelectableContactItem(
            "Alex P.", SelectionState.Loading, ItemPosition.All, ItemsLambda4Action.INSTANCE, null, false, "Viewer", null, $composer, 1576374, 176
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
      // Typed dispatch returning Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
