/*
 * Draws the app version row of the about list. Content takes the version name from AppContext,
 * formats it into a resource string and shows that as the summary under a fixed description. It
 * follows the same skip and trace steps as the other about rows, invoke unboxes the flags before
 * calling Content, and the single INSTANCE is wrapped by AboutFragmentComposables.
 */
package app.preferences;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.PreferenceComposablesKt;
import app.context.AppContext;
import com.calralia.drive.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AboutVersionItem extends Lambda<kotlin.Unit> implements Function3<LazyItemScope, Composer, Integer, kotlin.Unit> {
	public static final AboutVersionItem INSTANCE = new AboutVersionItem();

	AboutVersionItem() {
		super(3);
	}

	public final void Content(LazyItemScope $this$item, Composer composer, int $changed) {
		Intrinsics.checkNotNullParameter($this$item, "$this$item");
		// Nothing is read or drawn when the flags match and the composer may skip.
		if (($changed & 81) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1357224564, $changed, -1, "com.calralia.drive.ui.fragments.ComposableSingletons$AboutFragmentKt.lambda-2.<anonymous> (AboutFragment.kt:92)");
		}
		int resId = R.drawable.ic_mobile_alt_regular_24dp;
		String description = StringResources_androidKt.stringResource(R.string.setting_appVersion_content, composer, 6);
		// The version name is the only format argument, so it fills the placeholder of the
		// setting_appVersion string that becomes the summary.
		String value = AppContext.getVersionName();
		String summary = StringResources_androidKt.stringResource(R.string.setting_appVersion, new Object[]{value}, composer, 70);
		PreferenceComposablesKt.PreferenceItem(resId, description, null, summary, false, null, null, null, composer, 6, 244);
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
