/*
 * Describes one folder's metadata as JSON. The JSON comes from the server payload, or else from
 * the local file, and is then prepared and kept in a 50-entry LRU cache keyed by folder id.
 * Lookups go from a FileInfo row to its folder's metadata and then, by name, to the file's entry.
 * The checksum, preview, thumbnail and content type from that entry are copied back onto the rows.
 * Decoded or supplied metadata is passed through prepare before it is cached or used.
 */
@file:UseSerializers(FileMetaDataKSerializer::class, ItemPermissionKSerializer::class, ExtendedItemPermissionKSerializer::class)

package app.drive.metadata

import android.util.LruCache
import app.drive.JsonProvider
import app.timeline.DriveMeta
import model.FileInfo
import app.files.db.ServiceLocator
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
class FolderMetaData(
    val id: String? = null,
    @SerialName("default_folder")
    val defaultFolder: Boolean = false,
    @SerialName("not_synchronizable")
    val notSynchronizable: Boolean = false,
    val files: List<FileMetaData>? = null,
    private var filesIndex: Map<String, FileMetaData>? = null,
    @SerialName("own_rights")
    val ownRights: Int = 0,
    override val permissions: List<ItemPermission> = arrayListOf(),
    @SerialName("extended_permissions")
    override val extendedPermissions: List<ExtendedItemPermission> = arrayListOf(),
): BaseMetaData() {

    override val origin: String?
        get() = null

    val isShared: Boolean
        get() = false

    override val isFolder: Boolean
        get() = true

    override fun prepare() {
        permissions.forEach(ItemPermission::onInit)
        extendedPermissions.forEach(ExtendedItemPermission::onInit)
        // Throws if the JSON carried no files list, so a folder entry needs at least an empty
        // list.
        files!!.forEach(FileMetaData::prepare)
    }

    fun findFile(fileInfo: FileInfo): FileMetaData? {
        // The name index is built on first use and reused afterwards; a file without a name
        // throws, and if two files share a name, the later one wins.
        val index = filesIndex ?: files?.associate { it.name!! to it }.also { filesIndex = it }
        return index?.get(fileInfo.name)
    }

    /** Takes the server's checksum into each of [files] that this metadata lists; [folderId] is the folder's own row. */
    fun check(files: List<FileInfo>, folderId: Int) {
        files.forEach { file ->
            val entry: BaseMetaData? = if (file.id == folderId) this else findFile(file)
            entry?.checksum?.let { file.hashcode = it }
        }
    }

    /** Stores the preview, thumbnail and content type that this metadata gives each of [children]. */
    suspend fun update(children: List<FileInfo>) {
        children.forEach { child ->
            val entry = findFile(child) ?: return@forEach
            child.previewUrl = entry.preview
            child.thumbnailUrl = entry.thumbnail
            child.contentType = entry.contentType
            child.update()
        }
    }

    companion object {

        /**
         * Holds at most 50 folders, evicting the least recently used.
         */
        private val cache = LruCache<Int, FolderMetaData>(50)

        fun removeCached(metaInfo: FileInfo) = cache.remove(metaInfo.id)

        /**
         * Returns the meta data stored on the server, or else the content of the local file
         */
        suspend fun loadPathOrDefault(fileInfo: FileInfo) = loadFromCloudInternal(fileInfo) ?: fileInfo.readLocalFile()

        private suspend fun loadFromCloudInternal(fileInfo: FileInfo) = DriveMeta.fetchPayload(fileInfo.id)?.payload

        private fun FileInfo.readLocalFile() = file.takeIf(File::exists)?.readText()

        // Items with an id of their own are looked up directly, others through their parent
        private suspend fun FileInfo.loadFromIdStore() =
            ServiceLocator.database().fileInfoDao.loadById(if (hasNumericId) id else parentId!!)!!

        private suspend fun loadFromFolderInternal(fileInfo: FileInfo): FolderMetaData? {
            // Null when neither the server nor the local file has content, so nothing is parsed.
            val path = loadPathOrDefault(fileInfo) ?: return null
            val jsonParser = JsonProvider.json
            val result = jsonParser.decodeFromString(serializer(), path)
            result.prepare()
            return result
        }

        suspend fun findFileMetaData(fileInfo: FileInfo, folderInfo: FileInfo? = null): BaseMetaData? {
            val info = folderInfo ?: fileInfo.loadFromIdStore()
            // Only successfully loaded metadata is cached, so a missing folder is fetched again on
            // the next call.
            val folderMeta = cache[info.id] ?: loadFromFolderInternal(info)?.also { cache.put(info.id, it) }
            // A numeric-id item resolves to the folder metadata itself, and other items resolve to
            // their entry by name.
            val resultMeta = folderMeta.takeIf { fileInfo.hasNumericId } ?: folderMeta?.findFile(fileInfo)
            return resultMeta
        }

        /**
         * Prepares before caching, replacing any entry already stored under the id.
         */
        fun cacheMetaData(id: Int, metaData: FolderMetaData) = metaData.also(FolderMetaData::prepare).let { cache.put(id, it) }
    }
}
