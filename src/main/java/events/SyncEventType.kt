package events

/** What a [SyncEvent] reports. */
enum class SyncEventType {
    RUNNING,
    FINISHED,
    CANCEL,
}
