package app.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Purpose:	Enum for the different server requests.
 */
public enum DriveAction {
	/**
	 * NONE is the first constant, so its ordinal is zero; inserting or reordering constants shifts
	 * every ordinal.
	 */
	NONE,
	AUTOCOMPLETE,
	LOGIN,
	SYNC,
	DOWNLOAD,
	EXPORT,
	DOCUMENT,
	DOWNLOAD_VERSION;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
