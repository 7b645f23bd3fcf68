package errors

import events.ErrorEvent
import events.SyncEvent

/** The server error that a sync event reports. */
object ErrorInfo {

    /** The error of a failed sync, or null when the sync did not fail. */
    fun from(event: SyncEvent): ErrorEvent? = event.error?.let { ErrorEvent.from(it) }
}
