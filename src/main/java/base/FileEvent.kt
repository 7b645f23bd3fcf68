package base

import events.SyncEvent
import events.SyncEventType

/** What happened to the entry a sync event concerns. */
sealed class FileEvent {
    /** The entry is gone: deleted on the device, or removed by the sync. */
    object Deleted : FileEvent()

    /** The entry now stands under another path than the one it was loaded with. */
    object Moved : FileEvent()

    /** The entry's sync ran or is running; it is still where it was. */
    object Synced : FileEvent()
}
