/*
 * Lists the stages of a setup flow in declaration order, and keeps the declared constants as an
 * EnumEntries list.
 */
package app.fileversions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SetupStep {
	SPLASH,
	SERVER_SETUP,
	LOGIN,
	RELOGIN,
	MULTI_FACTOR_SETUP,
	MULTI_FACTOR_SETUP_SESSION_RENEW,
	AUTOMATIC_UPLOAD_SETUP,
	SELECTIVE_SETUP,
	NOTIFICATION_SETUP,
	DONE;

    private static final EnumEntries<SetupStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
