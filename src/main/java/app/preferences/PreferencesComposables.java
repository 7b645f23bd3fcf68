/*
 * Holds the single composable lambda of the preferences screen, built once at class load from
 * PreferencesPlaceholderItem under the same key that item uses for tracing.
 */
package app.preferences;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class PreferencesComposables {

	public static final PreferencesComposables INSTANCE = new PreferencesComposables();

	public static Function3 preferencesItem = ComposableLambdaKt.composableLambdaInstance(1467389522, false, PreferencesPlaceholderItem.INSTANCE);

	public final Function3 getPreferencesItem() {
		return preferencesItem;
	}
}
