package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.context.AppContext
import app.drive.FilePaths
import app.drive.ItemKind
import app.files.db.ServiceLocator
import java.io.File

/**
 * A file or folder of a root as the database, the lists and sync share it. A folder row has no
 * [fileName] and its [directory] is its own path; a file row names its folder in [directory].
 */
@Entity(
    tableName = "FileInfo",
    indices = [Index("rootId"), Index("parentId"), Index("directory"), Index("fileName")]
)
class FileInfo(
    @ColumnInfo(name = "rootId")
    var rootId: String = "",
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "parentId")
    var parentId: Int? = null,
    @ColumnInfo(name = "directory")
    var directory: String = "/",
    @ColumnInfo(name = "fileName")
    var fileName: String? = null,
    @ColumnInfo(name = "syncType")
    var syncType: Int = 0,
    @ColumnInfo(name = "creationDate")
    var creationDate: Long = 0L,
    @ColumnInfo(name = "lastModified")
    var lastModified: Long = 0L,
    @ColumnInfo(name = "lastUsedDate")
    var lastUsedDate: Long = 0L,
    @ColumnInfo(name = "assetUri")
    var assetUri: String? = null,
    @ColumnInfo(name = "contentType")
    var contentType: String? = null,
    @ColumnInfo(name = "thumbnailUrl")
    var thumbnailUrl: String? = null,
    @ColumnInfo(name = "previewUrl")
    var previewUrl: String? = null,
    @ColumnInfo(name = "deleted")
    var isDeleted: Boolean = false,
    @ColumnInfo(name = "favorite", defaultValue = "0")
    var isFavorite: Boolean = false,
    @ColumnInfo(name = "fileSize")
    var fileSize: Long = 0L,
    @ColumnInfo(name = "localHashcode")
    var localHashcode: String? = null,
    @ColumnInfo(name = "hashcode")
    var hashcode: String? = null,
    @ColumnInfo(name = "offlineAvailability")
    var offlineAvailability: Int = 0,
    @ColumnInfo(name = "receivedBytes")
    var receivedBytes: Long = 0L,
) {

    /** The folder at [path] of the root [rootId]. */
    constructor(rootId: String, path: String) : this(rootId = rootId, directory = path)

    /** The file [name] inside the folder [dir]. */
    constructor(dir: FileInfo, name: String) : this(
        rootId = dir.rootId,
        parentId = dir.id,
        directory = dir.path,
        fileName = name,
    )

    val isFolder: Boolean
        get() = fileName == null

    val isFile: Boolean
        get() = !isFolder

    val path: String
        get() = fileName?.let { (if (directory == "/") "" else directory) + "/" + it } ?: directory

    val name: String
        get() = fileName ?: directory.substringAfterLast('/')

    val checksum: String?
        get() = hashcode

    /** The local copy of a file: "<id>.file" in the app's files directory, where FileDownloadTask watches for edits. */
    val file: File
        get() = FilePaths.createNamedFile(id.toString(), ItemKind.FILE, AppContext.get().filesDir)

    /** A copy of [file] being written, "<id>.file.temporary" beside it, before it replaces [file]. */
    val tempFile: File
        get() = FilePaths.createNamedFileInDirectory(id.toString(), ItemKind.FILE, AppContext.get().filesDir)

    /** Kept on the device: offlineAvailability is set. */
    val isOfflineAvailable: Boolean
        get() = offlineAvailability != 0

    /** The last sync of this item failed: sync type 9, or 8 when the quota was exceeded. */
    fun hasError(): Boolean = syncType == 9 || syncType == 8

    fun isRoot(): Boolean = isFolder && directory == "/"

    fun assignRootId(rootId: String) {
        this.rootId = rootId
    }

    fun markDeleted() {
        isDeleted = true
    }

    /** Inserts this row and takes the id the database gives it. */
    suspend fun insert() {
        id = ServiceLocator.database().fileInfoDao.insert(arrayOf(this)).first().toInt()
    }

    suspend fun update() {
        ServiceLocator.database().fileInfoDao.update(arrayOf(this))
    }

    suspend fun delete() {
        ServiceLocator.database().fileInfoDao.delete(arrayOf(this))
    }

    /** Inserts a row not stored yet (id 0), else updates it. */
    suspend fun save() {
        if (id == 0) insert() else update()
    }
}
