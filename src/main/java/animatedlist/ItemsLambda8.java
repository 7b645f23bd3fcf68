/*
 * Composable body that calls ItemsKt.SizedFileItem with a fixed name, size label and drawable id,
 * and ItemsLambda8Action as the tenth argument. ItemsSingletons wraps it as lambda8 under key
 * -2074399437.
 */
package animatedlist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda8 extends Lambda implements Function2 {
   public static final ItemsLambda8 INSTANCE = new ItemsLambda8();

   ItemsLambda8() {
      super(2);
   }

   public final void invoke(Composer $composer, int $changed) {
      // Runs unless (& 11) equals 2 while skipping.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2074399437, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-8.<anonymous> (Items.kt:624)");
         }

         // Compared with ItemsLambda7, the fifth argument is null instead of a colour id and the
         // drawable id differs, and the first and third trailing flags differ to match; the
         // callback's body is empty.
         ItemsKt.SizedFileItem(
            "bob",
            2131231098,
            ItemPosition.All,
            null,
            null,
            "4.88 MB",
            null,
            0L,
            null,
            ItemsLambda8Action.INSTANCE,
            null,
            false,
            false,
            false,
            false,
            $composer,
            805503414,
            0,
            32216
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
