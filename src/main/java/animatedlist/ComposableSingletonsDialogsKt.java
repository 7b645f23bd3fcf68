/*
 * Holds one shared composable wrapper around DialogsLambda1. The wrapper is built once at class
 * load, under the same key that DialogsLambda1 uses for its trace events.
 */
package animatedlist;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletonsDialogsKt {
    public static final ComposableSingletonsDialogsKt INSTANCE = new ComposableSingletonsDialogsKt();
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-2061134297, false, DialogsLambda1.INSTANCE);

    public final Function3 getLambda_1() {
        return lambda_1;
    }
}
