package app.drive.timeline

import drive.timeline.event.CurrentTimeSupplier
import java.util.concurrent.TimeUnit

/** Time limits of the stored timeline. */
object TimelineClock {

    /** Events preceded before [timestamp] are expired and no longer loaded. */
    object Cutoff {
        private val maxAge = TimeUnit.DAYS.toMillis(30)

        fun timestamp(): Long = CurrentTimeSupplier() - maxAge
    }
}
