/*
 * Composable body that calls ItemsKt.Snackbar with a fixed annotated message from
 * ComposeJava.annotatedString, two resource ids, ItemPosition.All, true and 0.5F. ItemsSingletons
 * wraps it as lambda10 under key -1021386338, which it also uses for tracing.
 */
package animatedlist;

import app.ui.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda10 extends Lambda implements Function2 {
   public static final ItemsLambda10 INSTANCE = new ItemsLambda10();

   ItemsLambda10() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // The body runs unless (& 11) yields 2 and the composer is skipping; for example $changed 3
      // gives 3, so the body runs.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1021386338, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-10.<anonymous> (Items.kt:646)");
         }

         // The message is a literal, so each run shows the same text; the nulls leave the matching
         // Snackbar parameters unset.
         ItemsKt.Snackbar(
            ComposeJava.annotatedString("you added the file xxx.jpg to Meine Dateien/Pictures", null, null, 6, null),
            2131231093,
            null,
            ItemPosition.All,
            2131099808,
            null,
            true,
            0.5F,
            null,
            $composer,
            14183478,
            292
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping keeps what this group emitted before instead of calling Snackbar again.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Bridges the untyped Function2 call to the typed body and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
