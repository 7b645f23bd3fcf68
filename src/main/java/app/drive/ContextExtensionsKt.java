package app.drive;

import android.content.Context;

import app.deeplink.DeepLink;
import androidx.core.content.pm.ShortcutManagerCompat;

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
		return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
	}
	
	/**
	 * Launch a deep link to the given screen.
	 */
	public static final void openDeepLink(Context context, DeepLink.RootScreen target) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(target, "target");
		// The second DeepLink argument is its default value, null.
		launchDeepLink(context, new DeepLink(target, null));
	}
	
	/**
	 * Launch a deep link with a specific DeepLink object.
	 */
	public static final void launchDeepLink(Context context, DeepLink deepLink) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(deepLink, "deepLink");
		if(canOpenDeepLinks(context)) {
			ShortcutManagerCompat.requestPinShortcut(context, deepLink.buildShortcut(context), null);
		}
	}
}
