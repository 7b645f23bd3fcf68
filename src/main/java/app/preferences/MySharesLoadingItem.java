/*
 * Shows the loading screen of My shares. Content checks the navigation entry for null and then
 * calls LoadingScreen, passing on only the composer, not the entry or the flags. There is no skip
 * check, so it draws on every call, and invoke unboxes the flags before calling Content.
 */
package app.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import animatedlist.ScreensKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class MySharesLoadingItem extends Lambda<kotlin.Unit> implements Function3<NavBackStackEntry, Composer, Integer, kotlin.Unit> {
	public static final MySharesLoadingItem INSTANCE = new MySharesLoadingItem();

	MySharesLoadingItem() {
		super(3);
	}

	public final void Content(NavBackStackEntry it, Composer composer, int $changed) {
		// The entry is only checked for null and is not used otherwise.
		Intrinsics.checkNotNullParameter(it, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(2016556152, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$MySharesFragmentKt.lambda-1.<anonymous> (MySharesFragment.kt:172)");
		}
		ScreensKt.LoadingScreen(null, composer, 0, 1);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override // kotlin.jvm.functions.Function3
	public kotlin.Unit invoke(NavBackStackEntry it, Composer composer, Integer num) {
		Content(it, composer, num.intValue());
		return kotlin.Unit.INSTANCE;
	}
}
