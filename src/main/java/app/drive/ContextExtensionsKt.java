package app.drive;

import android.content.Context;

import app.deeplink.DeepLink;
import app.intent.IntentUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context-related extension functions to reduce Java boilerplate.
 */
public abstract class ContextExtensionsKt {
	/**
	 * Check whether deep links can be launched from this context.
	 */
	public static final boolean canOpenDeepLinks(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		return IntentUtils.canOpen(context);
	}
	
	/**
	 * Launch a deep link to the given screen.
	 */
	public static final void openDeepLink(Context context, DeepLink.RootScreen target) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(target, "target");
		// 2 is a default mask, so the second DeepLink argument takes its default value.
		launchDeepLink(context, new DeepLink(target, null, 2, null));
	}
	
	/**
	 * Launch a deep link with a specific DeepLink object.
	 */
	public static final void launchDeepLink(Context context, DeepLink deepLink) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(deepLink, "deepLink");
		if(canOpenDeepLinks(context)) {
			IntentUtils.launch(context, deepLink.buildShortcut(context), null);
		}
	}
}
