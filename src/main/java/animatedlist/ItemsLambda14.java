/*
 * Composable body that calls ItemsKt.ActionItem with a fixed label, a drawable id,
 * ItemsLambda14Action as callback, and a colour read from a resource and wrapped by
 * ComposeJava.colorBox. ItemsSingletons wraps it as lambda14 under key -1401074364.
 */
package animatedlist;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import app.ui.compose.ComposeJava;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda14 extends Lambda implements Function2 {
   public static final ItemsLambda14 INSTANCE = new ItemsLambda14();

   ItemsLambda14() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Body runs unless (& 11) equals 2 while the composer skips.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1401074364, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-14.<anonymous> (Items.kt:703)");
         }

         // Unlike ItemsLambda13, this passes a fifth argument, a colour, and the last flag is 4
         // instead of 20; the colour is read through $composer, so it has to be resolved during
         // composition.
         ItemsKt.ActionItem(
            "Delete file",
            ItemsLambda14Action.INSTANCE,
            null,
            2131231013,
            ComposeJava.colorBox(ColorResources_androidKt.colorResource(2131099838, $composer, 6)),
            $composer,
            3126,
            4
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
      // Typed dispatch; returns Unit.
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
