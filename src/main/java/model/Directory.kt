package model

/**
 * A folder row of the FileInfo table as the automatic upload creates, finds and re-enables it.
 */
class Directory(private val fileInfo: FileInfo) {

    /** The folder at [path] of the root [rootId], not stored yet. */
    constructor(rootId: String, path: String) : this(FileInfo(rootId, path))

    fun rootId(): String = fileInfo.rootId

    fun path(): String = fileInfo.path

    /** The row id once the server knows the folder; null while it is new on the device. */
    val syncId: Int?
        get() = fileInfo.id.takeUnless { fileInfo.isNew || it == 0 }

    /** Deleted on the device; enabling the folder takes the deletion back. */
    var isDisabled: Boolean
        get() = fileInfo.isDeleted
        set(value) {
            fileInfo.isDeleted = value
        }

    /** Stores the folder as new on the device, so the next sync creates it on the server. */
    suspend fun create() {
        fileInfo.state = 5
        fileInfo.insert()
    }

    suspend fun save() {
        fileInfo.save()
    }
}
