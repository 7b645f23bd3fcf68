package app.fileversions

import events.SyncEvent
import events.SyncEventType

/** How a sync that the editor waits for stands: running, or over with success or failure. */
abstract class SyncState {
    object Running : SyncState()
    object Completed : SyncState()
    object Failed : SyncState()
}

/** The path of the entry the event concerns; null when it concerns none. */
val SyncEvent.path: String?
    get() = fileInfo?.uri

/** The event's type as a [SyncState]: finished is completed, cancelled is failed. */
val SyncEvent.state: SyncState
    get() = when (type) {
        SyncEventType.RUNNING -> SyncState.Running
        SyncEventType.FINISHED -> SyncState.Completed
        SyncEventType.CANCEL -> SyncState.Failed
    }
