/*
 * Draws the server address row of the about list. Content reads the stored base URL from
 * DriveSettings and shows it as the summary under a fixed description, with the same skip and
 * trace steps as the other about rows. invoke is the Function3 entry that unboxes the flags, and
 * the single INSTANCE is wrapped by AboutFragmentComposables.
 */
package app.preferences;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.PreferenceComposablesKt;
import com.calralia.drive.R;
import drive.settings.DriveSettings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AboutServerUrlItem extends Lambda<kotlin.Unit> implements Function3<LazyItemScope, Composer, Integer, kotlin.Unit> {
	public static final AboutServerUrlItem INSTANCE = new AboutServerUrlItem();

	AboutServerUrlItem() {
		super(3);
	}

	public final void Content(LazyItemScope $this$item, Composer composer, int $changed) {
		Intrinsics.checkNotNullParameter($this$item, "$this$item");
		// When the flags match and the composer may skip, the earlier output is kept and settings
		// are not read at all.
		if (($changed & 81) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1114555469, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$AboutFragmentKt.lambda-1.<anonymous> (AboutFragment.kt:85)");
		}
		int resId = R.drawable.ic_server_white_24dp;
		String description = StringResources_androidKt.stringResource(R.string.preference_settings_cloud_storage_url_description, composer, 6);
		DriveSettings settings = DriveSettings.INSTANCE;
		// Read on each composition that is not skipped, so a changed address appears on the next
		// recomposition; the second argument is returned when nothing is stored under the key.
		String baseURL = settings.getString("com.calralia.drive.model.Settings.mServerBaseUrl", "");
		PreferenceComposablesKt.PreferenceItem(resId, description, null, baseURL, false, null, null, null, composer, 6, 244);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override // kotlin.jvm.functions.Function3
	public kotlin.Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
		Content(lazyItemScope, composer, num.intValue());
		return kotlin.Unit.INSTANCE;
	}
}
