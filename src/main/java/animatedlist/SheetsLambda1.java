/*
 * Composable body that calls SheetsKt.OxDragHandle with two nulls and flag values 0 and 3.
 * SheetsSingletons wraps the single INSTANCE as lambda1 under key -196819440, the same key used
 * for tracing here.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SheetsLambda1 extends Lambda implements Function2 {
   public static final SheetsLambda1 INSTANCE = new SheetsLambda1();

   SheetsLambda1() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // The body runs unless (& 11) equals 2 and the composer reports skipping; $changed 0 gives
      // 0, so it runs.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-196819440, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$SheetsKt.lambda-1.<anonymous> (Sheets.kt:84)");
         }

         // Both value arguments are null, so OxDragHandle gets no values for them from this call.
         SheetsKt.OxDragHandle(null, null, $composer, 0, 3);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // Casts, unboxes and returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
