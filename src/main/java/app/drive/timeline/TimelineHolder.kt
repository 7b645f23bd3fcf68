package app.drive.timeline

import java.util.concurrent.atomic.AtomicReference

/** Holds the time source the timeline reads, so it can be swapped. */
object TimelineHolder {

    fun interface TimeProvider {
        fun now(systemTime: Long): Long
    }

    /** Passes the system time through unchanged until another provider is set. */
    val timeProvider: AtomicReference<TimeProvider> = AtomicReference(TimeProvider { it })
}
