/*
 * No-argument callback whose perform body is empty; invoke runs perform and returns Unit, so
 * calling it changes nothing.
 */
package animatedlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemsLambda14Action extends Lambda implements Function0 {
   public static final ItemsLambda14Action INSTANCE = new ItemsLambda14Action();

   ItemsLambda14Action() {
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
