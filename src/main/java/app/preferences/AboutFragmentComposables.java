/*
 * Holds the three composable lambdas of the about list, each built once at class load from a
 * singleton item and a fixed key. Each key equals the trace key its item passes when tracing, and
 * the getters return the static fields unchanged.
 */
package app.preferences;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class AboutFragmentComposables {

	public static final AboutFragmentComposables INSTANCE = new AboutFragmentComposables();

	public static Function3 serverUrlItem = ComposableLambdaKt.composableLambdaInstance(-1114555469, false,
			AboutServerUrlItem.INSTANCE);
	public static Function3 versionItem = ComposableLambdaKt.composableLambdaInstance(1357224564, false, AboutVersionItem.INSTANCE);
	public static Function3 copyrightItem = ComposableLambdaKt.composableLambdaInstance(121607629, false, AboutCopyrightItem.INSTANCE);

	public final Function3 getServerUrlItem() {
		return serverUrlItem;
	}

	public final Function3 getVersionItem() {
		return versionItem;
	}

	public final Function3 getCopyrightItem() {
		return copyrightItem;
	}
}
