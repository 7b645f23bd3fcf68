package events

import model.FileInfo

/** A sync started, finished or was cancelled; [fileInfo] is the entry it concerns, if any. */
class SyncEvent(val type: SyncEventType, val fileInfo: FileInfo?)
