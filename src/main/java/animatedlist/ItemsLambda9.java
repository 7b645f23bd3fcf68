/*
 * Composable body that calls ItemsKt.SectionLabel with a fixed text. ItemsSingletons wraps it as
 * lambda9 under key -558396008, the key it also traces with.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda9 extends Lambda implements Function2 {
   public static final ItemsLambda9 INSTANCE = new ItemsLambda9();

   ItemsLambda9() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // With $changed 2 on a skipping composer the label call is bypassed.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-558396008, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-9.<anonymous> (Items.kt:637)");
         }

         // The text is a literal, so every run passes the same label.
         ItemsKt.SectionLabel("Recently", $composer, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts the arguments and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
