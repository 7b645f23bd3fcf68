/*
 * Composable body that emits a Box with no content, whose only input is a modifier sized from
 * dp(32) and dp(4) by ComposeJava.size. SheetsSingletons wraps it as lambda2 under key -663790404.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.BoxKt;
import app.ui.compose.ComposeJava;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SheetsLambda2 extends Lambda implements Function2 {
   public static final SheetsLambda2 INSTANCE = new SheetsLambda2();

   SheetsLambda2() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skips when (& 11) is 2 and the composer is skipping; otherwise it runs, for example with
      // $changed 0.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-663790404, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$SheetsKt.lambda-2.<anonymous> (Sheets.kt:119)");
         }

         // The size modifier is built on Modifier.Companion, so no other modifier is chained
         // before it; the Box is sized only by these two dp values.
         BoxKt.Box(ComposeJava.size(Modifier.Companion, ComposeJava.dp(32), ComposeJava.dp(4)), $composer, 6);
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
