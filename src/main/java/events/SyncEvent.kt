package events

import model.FileInfo

/** A sync started, finished or was cancelled; [fileInfo] is the entry it concerns, if any; [error] is why it failed. */
class SyncEvent(val type: SyncEventType, val fileInfo: FileInfo?, val error: Throwable? = null) {

    /** The root of [fileInfo]; null when the event concerns no entry. */
    val rootId: String?
        get() = fileInfo?.rootId

    /** True when the event concerns [other]: the same root and id. */
    fun matches(other: FileInfo): Boolean = fileInfo?.rootId == other.rootId && fileInfo?.id == other.id
}
