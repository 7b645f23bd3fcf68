package events

import model.FileInfo

/** An entry of the files table was inserted, updated or deleted. */
class FileInfoEvent(val action: Action, val fileInfo: FileInfo) {

    enum class Action {
        Inserted,
        Updated,
        Deleted,
    }
}
