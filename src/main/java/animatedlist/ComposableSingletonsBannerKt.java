/*
 * Holds one shared composable wrapper around BannerLambda1. The wrapper is built once at class
 * load, under the same key that BannerLambda1 passes when tracing.
 */
package animatedlist;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletonsBannerKt {
    public static final ComposableSingletonsBannerKt INSTANCE = new ComposableSingletonsBannerKt();
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1939879525, false, BannerLambda1.INSTANCE);

    public final Function2 getLambda_1() {
        return lambda_1;
    }
}
