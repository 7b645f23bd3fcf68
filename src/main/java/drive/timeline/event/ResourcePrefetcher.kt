package drive.timeline.event

import drive.settings.DriveSettings
import session.SessionHolder

/** Supplies the logged-in user's id and display name to the timeline participants. */
object ResourcePrefetcher {

    val secondaryKeyProvider: () -> String? = { SessionHolder.userId }

    val primaryKeyProvider: () -> String? = { DriveSettings.getString("com.calralia.drive.model.Settings.mLastDisplayName") }
}
