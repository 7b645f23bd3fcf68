package metadata

import app.drive.metadata.LookupFolderMetaData
import model.FileInfo
import java.util.concurrent.ConcurrentHashMap

/** The rights and permissions a folder's metadata gives one item of a file list. */
class MetaDataStore(val ownRights: Int, val extendedPermissions: List<*>, val hasMultipleVersions: Boolean) {

    /** The metadata read for the items of the file lists, by item id. */
    object Cache {
        private val entries = ConcurrentHashMap<Int, MetaDataStore>()

        /** An item whose metadata is stored already is not read again. */
        fun isExcluded(id: Int): Boolean = entries.containsKey(id)

        fun store(id: Int, metaData: MetaDataStore) {
            entries[id] = metaData
        }
    }

    companion object {
        /** A root takes the folder's own entry; any other item its entry in the folder's files, or null when it has none. */
        fun fromLookup(lookup: LookupFolderMetaData, item: FileInfo): MetaDataStore? =
            if (item.isRoot()) {
                MetaDataStore(lookup.ownRights, lookup.extendedPermissions, false)
            } else {
                lookup.getFile(item)?.let { MetaDataStore(lookup.ownRights, it.extendedPermissions, it.hasMultipleVersions()) }
            }
    }
}
