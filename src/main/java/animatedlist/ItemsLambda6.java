/*
 * Composable body that calls ItemsKt.SelectableContactItem with SelectionState.Unselected and a
 * drawable resource id as its last value argument. ItemsSingletons wraps it as lambda6 under key
 * 603517903.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda6 extends Lambda implements Function2 {
   public static final ItemsLambda6 INSTANCE = new ItemsLambda6();

   ItemsLambda6() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // The body runs for any mask other than 2, or when the composer is not skipping.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(603517903, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-6.<anonymous> (Items.kt:592)");
         }

         // This is the only one of the three SelectableContactItem calls that supplies the eighth
         // argument, 2131231119, which ItemsLambda2 also passes; ItemsLambda6Action is an empty
         // callback.
         ItemsKt.SelectableContactItem(
            "Alex P.",
            SelectionState.Unselected,
            ItemPosition.All,
            ItemsLambda6Action.INSTANCE,
            null,
            false,
            "Viewer",
            2131231119,
            $composer,
            14159286,
            48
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
      // Unboxes the int and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
