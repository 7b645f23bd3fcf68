/*
 * Shows the error screen of My shares. Content checks the navigation entry for null and then draws
 * an info screen with a title resource, a resolved long error message, the ban icon and a true
 * flag. It has no skip check, so it draws on every call; invoke unboxes the flags and forwards
 * them to Content.
 */
package app.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.ScreensKt;
import app.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class MySharesErrorItem extends Lambda<kotlin.Unit> implements Function3<NavBackStackEntry, Composer, Integer, kotlin.Unit> {
	public static final MySharesErrorItem INSTANCE = new MySharesErrorItem();

	MySharesErrorItem() {
		super(3);
	}

	public final void Content(NavBackStackEntry it, Composer composer, int $changed) {
		// The entry is only checked for null and is not used otherwise.
		Intrinsics.checkNotNullParameter(it, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(417961457, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$MySharesFragmentKt.lambda-3.<anonymous> (MySharesFragment.kt:185)");
		}
		// The title goes in as a resource id, while the message is resolved to a string here
		// before the call.
		ScreensKt.InfoScreen(R.string.something_went_wrong, null, StringResources_androidKt.stringResource(R.string.internal_error_long, composer, 6), R.drawable.ic_ban_purple_24dp, true, composer, 27654, 2);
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
