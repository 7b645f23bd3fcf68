/*
 * Holds the loading, empty and error screens of My shares as composable lambdas, each created once
 * at class load from a singleton item with a fixed key. Each key equals the trace key its item
 * passes when tracing, and the getters return the static fields unchanged.
 */
package app.preferences;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class MySharesComposables {

	public static final MySharesComposables INSTANCE = new MySharesComposables();

	public static Function3 loadingState = ComposableLambdaKt.composableLambdaInstance(2016556152, false, MySharesLoadingItem.INSTANCE);
	public static Function3 emptyState = ComposableLambdaKt.composableLambdaInstance(-1683867088, false, MySharesEmptyItem.INSTANCE);
	public static Function3 errorState = ComposableLambdaKt.composableLambdaInstance(417961457, false, MySharesErrorItem.INSTANCE);

	public final Function3 getLoadingState() {
		return loadingState;
	}

	public final Function3 getEmptyState() {
		return emptyState;
	}

	public final Function3 getErrorState() {
		return errorState;
	}
}
