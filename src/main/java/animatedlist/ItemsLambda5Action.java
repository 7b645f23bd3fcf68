/*
 * No-argument callback whose perform body is empty; invoke calls perform and returns Unit, so
 * running it changes nothing.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda5Action extends Lambda implements Function0 {
   public static final ItemsLambda5Action INSTANCE = new ItemsLambda5Action();

   ItemsLambda5Action() {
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
