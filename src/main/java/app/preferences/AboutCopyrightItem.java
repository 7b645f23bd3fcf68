package app.preferences;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.PreferenceComposablesKt;
import com.calralia.drive.R;

import java.time.Year;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AboutCopyrightItem extends Lambda<kotlin.Unit> implements Function3<LazyItemScope, Composer, Integer, kotlin.Unit> {
	public static final AboutCopyrightItem INSTANCE = new AboutCopyrightItem();

	AboutCopyrightItem() {
		super(3);
	}

	public final void Content(LazyItemScope $this$item, Composer composer, int $changed) {
		Intrinsics.checkNotNullParameter($this$item, "$this$item");
		// When the flags match this pattern and the composer reports it may skip, the whole group
		// is skipped and no row is emitted.
		if (($changed & 81) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(121607629, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$AboutFragmentKt.lambda-3.<anonymous> (AboutFragment.kt:100)");
		}
		int resId = R.drawable.ic_copyright_regular_24dp;
		// Read from the system clock on each composition that is not skipped, so the shown year
		// follows the device's clock.
		int value = Year.now().getValue();
		String description = StringResources_androidKt.stringResource(R.string.setting_appCopyright_content, new Object[]{Integer.valueOf(value)}, composer, 70);
		// Only the icon and the formatted description are given; the summary slot stays null,
		// unlike the server and version rows.
		PreferenceComposablesKt.PreferenceItem(resId, description, null, null, false, null, null, null, composer, 6, 252);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override // kotlin.jvm.functions.Function3
	public kotlin.Unit invoke(LazyItemScope lazyItemScope, Composer composer, Integer num) {
		// Unboxes the Integer flags before calling Content; a null value would throw here.
		Content(lazyItemScope, composer, num.intValue());
		return kotlin.Unit.INSTANCE;
	}
}
