package animatedlist;

import A0.PainterResources_androidKt;
import A0.StringResources_androidKt;
import L.IconKt;
import P.Composer;
import P.ComposerKt;
import c8.Unit;
import q8.Function2;
import r8.Lambda;

final class ItemsLambda1 extends Lambda implements Function2 {
   public static final ItemsLambda1 INSTANCE = new ItemsLambda1();

   ItemsLambda1() {
      super(2);
   }

   /**
    * The body runs unless the change bits masked with 11 equal 2 and the composer allows skipping.
    * In that case the whole group is skipped.
    */
   public final void invoke(Composer $composer, int $changed) {
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // Trace start and end use the same guard, so a started trace event is always ended.
            ComposerKt.traceEventStart(1367382689, $changed, -1, "com.calralia.drive.ui.composables.ComposableSingletons$ItemsKt.lambda-1.<anonymous> (Items.kt:332)");
         }

         IconKt.a(PainterResources_androidKt.painterResource(2131231082, $composer, 6), StringResources_androidKt.stringResource(2131952426, $composer, 6), null, 0L, $composer, 8, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }
   }

   /**
    * Generic entry point. It unboxes the change flags, delegates, and always returns Unit.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      invoke((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
