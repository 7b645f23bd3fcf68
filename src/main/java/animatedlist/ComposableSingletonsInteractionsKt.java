/*
 * Keeps three shared composable wrappers, each built once at class load under the key its lambda
 * traces with. The first two wrap InteractionsLambda1 and InteractionsLambda2, which receive an
 * inner text field. The third wraps InteractionsLambda3, which shows a label.
 */
package animatedlist;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletonsInteractionsKt {
    public static final ComposableSingletonsInteractionsKt INSTANCE = new ComposableSingletonsInteractionsKt();
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-596029806, false, InteractionsLambda1.INSTANCE);
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-112321569, false, InteractionsLambda2.INSTANCE);
    /**
     * lambda_3 is a Function2 because its content takes only the composer and the flags, unlike
     * the first two, which also receive the inner text field.
     */
    public static Function2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-1508077970, false, InteractionsLambda3.INSTANCE);

    public final Function3 getLambda_1() {
        return lambda_1;
    }

    public final Function3 getLambda_2() {
        return lambda_2;
    }

    public final Function2 getLambda_3() {
        return lambda_3;
    }
}
