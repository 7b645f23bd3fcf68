package model

import app.drive.uri.SyncUri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.context.AppContext
import androidx.media3.common.MediaItem
import android.util.TypedValue
import android.view.ContextThemeWrapper
import app.deeplink.ImageSize
import app.drive.FilePaths
import app.drive.ItemKind
import app.drive.ContentType
import com.calralia.drive.R
import app.drive.MimeIconMapper
import app.drive.isDriveMetaName
import app.files.db.ServiceLocator
import com.calralia.drive.sync.SyncScheduler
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

    /** The full path; setting it on a file moves it to the folder and name the path gives. */
    var path: String
        get() = fileName?.let { (if (directory == "/") "" else directory) + "/" + it } ?: directory
        set(value) {
            if (isFolder) {
                directory = value
            } else {
                directory = value.substringBeforeLast('/').ifEmpty { "/" }
                fileName = value.substringAfterLast('/')
            }
        }

    var name: String
        get() = fileName ?: directory.substringAfterLast('/')
        set(value) {
            fileName = value
        }

    /** The sync state, stored as the sync type code (0 synced, 5 new, 7 changed, 10 children to sync). */
    var state: Int
        get() = syncType
        set(value) {
            syncType = value
        }

    var size: Long
        get() = fileSize
        set(value) {
            fileSize = value
        }

    /** Bytes transferred so far. */
    var offset: Long
        get() = receivedBytes
        set(value) {
            receivedBytes = value
        }

    /** Bytes to keep on the device for this item (a folder sums its offline children); not stored. */
    @Ignore
    var totalLength: Long = 0L

    /** Added on the device and not yet known to the server. */
    val isNew: Boolean
        get() = syncType == 5

    val offlineState: Boolean
        get() = isOfflineAvailable

    /** Folders keep their metadata under their own id, files under their folder's. */
    val hasNumericId: Boolean
        get() = isFolder

    /** New or changed on the device, waiting for its upload. */
    fun isPending(): Boolean = syncType == 5 || syncType == 7

    val isPendingUpload: Boolean
        get() = isPending()

    /** The local copy stays after a transfer: the item is kept offline. */
    fun isKeepTemp(): Boolean = isOfflineAvailable

    /** Takes the transferred byte count from the local copy. */
    fun refreshState() {
        offset = if (file.exists()) file.length() else 0L
    }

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

    /** Stores this folder with the size of its [children] that are not deleted. */
    suspend fun update(children: List<FileInfo>) {
        size = children.filter { !it.isDeleted }.sumOf { it.size }
        update()
    }

    suspend fun delete() {
        ServiceLocator.database().fileInfoDao.delete(arrayOf(this))
    }

    /** Deletes this folder's row and the rows of everything below it (all rows of the root for "/"). */
    suspend fun deleteRecursive() {
        val dao = ServiceLocator.database().fileInfoDao
        if (directory == "/") dao.deleteByRootId(rootId) else dao.deleteByDirectory(rootId, directory)
    }

    /** Inserts a row not stored yet (id 0), else updates it. */
    suspend fun save() {
        if (id == 0) insert() else update()
    }

    /** The address of the item's content on the device, if it came from one. */
    val uriString: String?
        get() = assetUri

    /** Not stored on the server: a row of no root. */
    fun isLocalOnly(): Boolean = rootId.isEmpty()

    /** True when the sync type code is [status]. */
    fun hasStatus(status: Int): Boolean = state == status

    /** Drops the partial transfer: the temporary copy and the bytes counted so far. */
    suspend fun teardown() {
        tempFile.delete()
        offset = 0L
        update()
    }

    /** Stores the item as failed in its last sync (sync type 9). */
    suspend fun markError() {
        state = 9
        update()
    }

    /** Size of the file's content on the device: the bytes received or written there. */
    var localSize: Long
        get() = offset
        set(value) {
            offset = value
        }

    /** Names the file "<base> (<index>)" before its extension: "a.jpg" with 2 gives "a (2).jpg". */
    fun assignName(baseName: String, index: Int) {
        val dot = baseName.lastIndexOf('.')
        name = if (dot > 0) "${baseName.substring(0, dot)} ($index)${baseName.substring(dot)}" else "$baseName ($index)"
    }

    /** Clears the modification time, so the next sync takes the server's state of the item. */
    fun resetTimestamp() {
        lastModified = 0L
    }

    /** Stores the row and queues a sync of its root. */
    suspend fun awaitSync() {
        update()
        SyncScheduler.requestSync(rootId)
    }

    /** The address of the content being imported into this item; null once it is in place. Not stored. */
    @Ignore
    var pendingPath: String? = null

    /** Stores nothing; sets the sync type code to synced (0). */
    fun markSynced() {
        state = 0
    }

    /** Deletes the local copy and its temporary copy; no bytes count as received then. */
    fun deleteCopies() {
        file.delete()
        tempFile.delete()
        offset = 0L
    }

    /** The file's content is on the device: its local copy exists. */
    val isStoredLocally: Boolean
        get() = file.exists()

    /** Known to a root on the server, so a sync can be asked for it. */
    val isSyncable: Boolean
        get() = !isLocalOnly()

    /** A file that is not deleted. */
    val isOpenable: Boolean
        get() = isFile && !isDeleted

    /** The item's content type; the generic one where no type is known (findIcon gives none). */
    private val contentTypeIcon: ContentType
        get() = MimeIconMapper.INSTANCE.iconForSelection(isFolder, directory, name, contentType)
            ?: ContentType(R.drawable.content_type_generic, R.string.description_image_handle)

    /** The drawable of the item's content type. */
    val iconRes: Int
        get() = contentTypeIcon.drawableResource

    /** The colour resource of the item's content type; for the types that name a theme attribute, the colour the app's theme gives it. */
    val colorRes: Int
        get() = contentTypeIcon.backgroundColor.let { res ->
            res.takeIf { AppContext.getAppContext().resources.getResourceTypeName(it) == "color" }
                ?: TypedValue().also { ContextThemeWrapper(AppContext.getAppContext(), R.style.AppTheme).theme.resolveAttribute(res, it, true) }.resourceId
        }

    /** The server gave a thumbnail for the item. */
    val hasRemoteThumbnail: Boolean
        get() = thumbnailUrl != null

    /** The thumbnail address for [ImageSize.THUMBNAIL], the preview (or else the thumbnail) for the larger sizes. */
    fun getThumbnailUrl(size: ImageSize): String? = if (size == ImageSize.THUMBNAIL) thumbnailUrl else previewUrl ?: thumbnailUrl

    /** Added on the device and not uploaded yet, so only the local file stands for it. */
    fun isLocalFile(): Boolean = isNew

    /** Kept offline while its local copy is still incomplete. */
    fun isOfflineDownload(): Boolean = isOfflineAvailable && offset < size

    /** The last sync failed in a way a retry may mend (sync type 9). */
    fun hasSyncError(): Boolean = syncType == 9

    /** The last sync failed because the quota is exceeded (sync type 8). */
    fun hasFatalError(): Boolean = syncType == 8

    /** Not in step with the server (any sync type but synced), or still being downloaded for offline use. */
    fun isTransferring(): Boolean = state != 0 || isOfflineDownload()

    /** In step with the server: nothing to upload and no failed sync. */
    fun isAvailable(): Boolean = !isPending() && !hasError()

    /** The name shown in lists. */
    fun displayName(): String = name

    /** Bytes of the upload sent so far. */
    fun uploadedBytes(): Long = offset

    /** Bytes of the download received so far. */
    fun downloadedBytes(): Long = offset

    /** Transferred share of [size] in percent; 0 for an empty item. */
    fun progress(): Int = if (size > 0L) (offset * 100 / size).toInt() else 0

    /** Waiting for its upload, or being uploaded (status 2). */
    fun isUpload(): Boolean = isPendingUpload || hasStatus(2)

    /** A folder whose children are being synced (sync type 10). */
    fun isSyncing(): Boolean = hasStatus(10)

    /** The root whose sync covers this item. */
    fun syncRootId(): String = rootId

    fun isAvailableOffline(): Boolean = isOfflineAvailable

    /** The server has a larger preview image of the item. */
    fun hasLargeThumbnail(): Boolean = previewUrl != null

    /** An image file whose local copy exists. */
    fun hasLocalPreview(): Boolean = isFile && contentType?.startsWith("image/") == true && isStoredLocally

    /** The `.drive-meta` entry of a folder, which syncs never change. */
    fun isMetadata(): Boolean = isDriveMetaName(name)

    /** The folder the item is filed under in the event log: its parent's id. */
    val index: Int?
        get() = parentId

    /** The id of the row that holds the item's offline availability: its own. */
    val linkedId: Int?
        get() = id

    /** Sets the deleted flag; stored with [deleteRemote]. */
    fun markDeleting(deleting: Boolean) {
        isDeleted = deleting
    }

    /** Stores the deleted flag; the next sync of the folder sends no client version for the item, so the server deletes it. */
    suspend fun deleteRemote() {
        update()
    }

    /** Stores the item as no longer kept offline. */
    suspend fun markOfflineRemoved() {
        offlineAvailability = 0
        totalLength = 0L
        update()
    }

    /** The string naming the item's content type. */
    val labelRes: Int
        get() = contentTypeIcon.stringResource

    /** A file of a text content type. */
    val isTextFile: Boolean
        get() = isFile && contentType?.startsWith("text/") == true

    /** Records now as the time the item was last opened. */
    fun setLastOpened() {
        lastUsedDate = System.currentTimeMillis()
    }

    /** True while the item is in an error state, so an error event about it still holds. */
    val isInvalid: Boolean
        get() = hasError()

    /** Kept offline, so a download keeps its sync state and shows no progress item of its own. */
    fun hasState(): Boolean = isOfflineAvailable

    /** An image file by its content type. */
    fun isImage(): Boolean = isFile && contentType?.startsWith("image/") == true

    /** The address to load at [size]: for [ImageSize.FULL] the asset or the local copy when there is one, else the server's image. */
    fun url(size: ImageSize): String? =
        if (size == ImageSize.FULL) uriString ?: file.takeIf { isStoredLocally }?.path ?: getThumbnailUrl(size) else getThumbnailUrl(size)

    /** The media to play: the asset or the local copy, or null when the file is not on the device. */
    fun playbackSource(): MediaItem? = (uriString ?: file.takeIf { isStoredLocally }?.path)?.let { MediaItem.fromUri(it) }

    /** The place of this entry for the sync scheduler. */
    val key: SyncUri
        get() = SyncUri.create(rootId, path)
    /** Takes the stored values of this row again, so changes stored since it was loaded are not overwritten. */
    suspend fun loadFully() {
        val stored = ServiceLocator.database().fileInfoDao.loadById(id) ?: return
        rootId = stored.rootId
        parentId = stored.parentId
        directory = stored.directory
        fileName = stored.fileName
        syncType = stored.syncType
        creationDate = stored.creationDate
        lastModified = stored.lastModified
        lastUsedDate = stored.lastUsedDate
        assetUri = stored.assetUri
        contentType = stored.contentType
        thumbnailUrl = stored.thumbnailUrl
        previewUrl = stored.previewUrl
        isDeleted = stored.isDeleted
        isFavorite = stored.isFavorite
        fileSize = stored.fileSize
        localHashcode = stored.localHashcode
        hashcode = stored.hashcode
        offlineAvailability = stored.offlineAvailability
        receivedBytes = stored.receivedBytes
    }

    /** Stores the item as a new row under a new id, which the next sync of its root sends to the server. */
    suspend fun upload() {
        id = 0
        // a new item: no version agreed with the server yet (the sync would remove it as gone there)
        hashcode = null
        insert()
    }

    // The members below are the ones the sync's tasks (app.remote) call.

    /** A name starting with a dot: the sync leaves such files to the server. */
    fun isHidden(): Boolean = name.startsWith(".")

    /** Being downloaded (state 1) or uploaded (state 2) right now. */
    fun isInProgress(): Boolean = state == 1 || state == 2

    /** The version both sides last agreed on: the server's checksum. */
    fun setLocalVersion(version: String?) {
        hashcode = version
    }

    /** The checksum of the local content, computed again when null. */
    fun setLocalChecksum(checksum: String?) {
        localHashcode = checksum
    }

    /** Drops the local copy and the bytes received, so the content is fetched again. */
    suspend fun clearContent() {
        deleteCopies()
        update()
    }

    /** A reset may drop the item's local state: it has no change waiting for its upload. */
    fun isResettable(): Boolean = !isPending()

    /** Takes the stored values of the row again. */
    suspend fun refresh() = loadFully()

    fun setStatus(status: Int) {
        state = status
    }

    /** The file's length in bytes. */
    var length: Long
        get() = size
        set(value) {
            size = value
        }

    /** The copy of the content on the device. */
    fun localFile(): File = file

    /** Makes the local copy the content to upload, in place of the address it came from. */
    fun createRemote() {
        assetUri = null
    }

    /** Drops the partial transfer and the stored content checksum, so the next attempt starts over. */
    fun resolveConflict() {
        offset = 0L
        localHashcode = null
    }

    /** Held back by a failed sync. */
    fun isPaused(): Boolean = hasError()

    /** Both sides agree on the content. */
    fun isFinished(): Boolean = localHashcode != null && localHashcode == hashcode
}
