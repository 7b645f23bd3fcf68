/*
 * Shows the empty screen of My shares. Content checks the navigation entry for null and then draws
 * an info screen with a title resource, a resolved message string, the shared icon and a true
 * flag. Unlike the about rows it has no skip check, so it draws on every call; invoke unboxes the
 * flags and forwards them.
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

final class MySharesEmptyItem extends Lambda<kotlin.Unit> implements Function3<NavBackStackEntry, Composer, Integer, kotlin.Unit> {
	public static final MySharesEmptyItem INSTANCE = new MySharesEmptyItem();

	MySharesEmptyItem() {
		super(3);
	}

	public final void Content(NavBackStackEntry it, Composer composer, int $changed) {
		// The entry is only checked for null and is not used otherwise.
		Intrinsics.checkNotNullParameter(it, "it");
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1683867088, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$MySharesFragmentKt.lambda-2.<anonymous> (MySharesFragment.kt:177)");
		}
		// The title is passed as a resource id, while the message is resolved to a string here
		// through the composer.
		ScreensKt.InfoScreen(R.string.no_files_found, null, StringResources_androidKt.stringResource(R.string.ox_my_shares_empty_list, composer, 6), R.drawable.ic_shared_white_24dp, true, composer, 27654, 2);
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
