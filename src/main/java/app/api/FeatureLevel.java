/*
 * Server feature thresholds; each constant holds the minimum level its feature needs.
 */
package app.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureLevel {
	TrashFolder(5),
	SharedPush(9);

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	private final int level;

	FeatureLevel(int level) {
		this.level = level;
	}

	/**
	 * Example: TrashFolder.reachesLevel(5) is true and reachesLevel(4) is false.
	 */
	public final boolean reachesLevel(int otherLevel) {
		return otherLevel >= level;
	}
}
