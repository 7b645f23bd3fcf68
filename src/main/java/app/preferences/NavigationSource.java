/*
 * Enumerates six navigation sources, with a private entries list built once from values().
 */
package app.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationSource {
	Navigation,
	Deeplink,
	DeeplinkVirtual,
	Search,
	History,
	Virtual;

	private static final EnumEntries<NavigationSource> entries = EnumEntriesKt.enumEntries(values());
}
