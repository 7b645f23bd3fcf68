/*
 * Draws a loading screen for the preferences destination. Content checks the back stack entry for
 * null, then calls LoadingScreen with no skip check, so it draws on every call. invoke unboxes its
 * third argument, named composer2 here, and forwards it to Content as the changed flags.
 */
package app.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import animatedlist.ScreensKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class PreferencesPlaceholderItem extends Lambda<kotlin.Unit> implements Function3<NavBackStackEntry, Composer, Integer, kotlin.Unit> {
	public static final PreferencesPlaceholderItem INSTANCE = new PreferencesPlaceholderItem();

	PreferencesPlaceholderItem() {
		super(3);
	}

	public final void Content(NavBackStackEntry it, Composer composer, int $changed) {
		Intrinsics.checkNotNullParameter(it, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1467389522, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$PreferencesFragmentKt.lambda-1.<anonymous> (PreferencesFragment.kt:407)");
		}
		// Same call and arguments as the My shares loading item; only the trace key differs.
		ScreensKt.LoadingScreen(null, composer, 0, 1);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override // kotlin.jvm.functions.Function3
	public kotlin.Unit invoke(NavBackStackEntry it, Composer composer, Integer composer2) {
		Content(it, composer, composer2.intValue());
		return kotlin.Unit.INSTANCE;
	}
}
