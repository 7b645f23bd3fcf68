/*
 * No-argument callback whose perform body is empty; invoke calls perform and returns Unit, so it
 * has no effect.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda7Action extends Lambda implements Function0 {
   public static final ItemsLambda7Action INSTANCE = new ItemsLambda7Action();

   ItemsLambda7Action() {
      super(0);
   }

   public final void perform() {
   }

   @Override
   public Object invoke() {
      perform();
      return Unit.INSTANCE;
   }
}
