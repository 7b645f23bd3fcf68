package app.drive.metadata

import app.drive.ContentType
import app.drive.MimeIconMapper
import app.drive.PathUtils
import app.drive.PermissionUtils
import app.files.db.ServiceLocator
import com.calralia.drive.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import model.FileInfo

/**
 * Server-side metadata of a file or folder: the elements 0 to 6 that the serial forms of its
 * subclasses share, and the permissions each subclass reads under its own keys.
 */
@Serializable
abstract class BaseMetaData(
    open val checksum: String? = null,
    open val path: String? = null,
    open val origin: String? = null,
    open val jump: List<String>? = null,
    open val name: String? = null,
    open val preview: String? = null,
    open val thumbnail: String? = null,
) {

    /** Deserializer constructor; bits 0 to 6 of [seen1] mark the elements that were present. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen1: Int,
        checksum: String?,
        path: String?,
        origin: String?,
        jump: List<String>?,
        name: String?,
        preview: String?,
        thumbnail: String?,
        serializationConstructorMarker: Any?,
    ) : this(
        if (seen1 and 0x1 != 0) checksum else null,
        if (seen1 and 0x2 != 0) path else null,
        if (seen1 and 0x4 != 0) origin else null,
        if (seen1 and 0x8 != 0) jump else null,
        if (seen1 and 0x10 != 0) name else null,
        if (seen1 and 0x20 != 0) preview else null,
        if (seen1 and 0x40 != 0) thumbnail else null,
    )

    /** The root the item was read under; not part of the serial form. */
    @Transient
    var rootId: String? = null

    val fileName: String?
        get() = name

    val directoryPath: String?
        get() = path

    /** A folder entry: metadata without a name. */
    open val isEmpty: Boolean
        get() = name == null

    abstract val permissions: List<ItemPermission>

    abstract val extendedPermissions: List<ExtendedItemPermission>

    open val contentType: String?
        get() = null

    open val isFolder: Boolean
        get() = false

    open fun hasMultipleVersions(): Boolean = false

    /** Readies the decoded permissions for use. */
    abstract fun prepare()

    companion object {

        /** Writes elements 0 to 6; null elements are left out unless the encoder asks for defaults. */
        @JvmStatic
        fun writeSelf(self: BaseMetaData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val strings = listOf(self.checksum, self.path, self.origin)
            strings.forEachIndexed { index, value ->
                if (output.shouldEncodeElementDefault(serialDesc, index) || value != null) {
                    output.encodeNullableSerializableElement(serialDesc, index, String.serializer(), value)
                }
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.jump != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, ListSerializer(String.serializer()), self.jump)
            }
            listOf(self.name, self.preview, self.thumbnail).forEachIndexed { offset, value ->
                if (output.shouldEncodeElementDefault(serialDesc, 4 + offset) || value != null) {
                    output.encodeNullableSerializableElement(serialDesc, 4 + offset, String.serializer(), value)
                }
            }
        }
    }

    /** When the item was moved to the trash (key "trashedDate"); null for items outside the trash. */
    var trashedDate: Long? = null

    /** The stored row of this item: in [rootId] when that is set, else by its full path in any root. */
    val fileInfo: FileInfo?
        get() = ServiceLocator.runBlockingDb {
            val dao = ServiceLocator.database().fileInfoDao
            val directory = path ?: return@runBlockingDb null
            val root = rootId
            when {
                root == null -> dao.findByPath(if (isFolder) directory else PathUtils.joinPath(directory, name))
                isFolder -> dao.loadByDirectory(root, directory)
                else -> dao.loadByPath(root, directory, name)
            }
        }

    /** Shared with users, guests or groups other than the current user by a permission of its own. */
    val isInvited: Boolean
        get() = PermissionUtils.hasNonAnonymousSource(extendedPermissions, true)

    /** Shared by a link: an anonymous permission of its own that carries a share URL. */
    val isLinked: Boolean
        get() = PermissionUtils.hasAnonymousToken(extendedPermissions, PermissionUtils.firstActive(extendedPermissions))

    /** The icon entry of a file's content type; null for folders and types without one. */
    private val contentIcon: ContentType?
        get() = if (isFolder) null else MimeIconMapper.INSTANCE.iconForSelection(false, null, name, contentType)

    /** The drawable of this item: the folder icon, else its content type's icon or the generic one. */
    val iconResId: Int
        get() = if (isFolder) R.drawable.content_type_folder
        else contentIcon?.drawableResource ?: R.drawable.content_type_generic

    /** The colour resource behind a file's icon, from its content type; null for folders and unknown types. */
    val sortIndex: Int?
        get() = contentIcon?.backgroundColor
}
