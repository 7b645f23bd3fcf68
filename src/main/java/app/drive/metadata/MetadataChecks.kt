package app.drive.metadata

import app.files.db.ServiceLocator

/** Share state of stored items, by their id. */
interface MetadataChecks {
    fun isShareLinked(id: Int): Boolean

    fun isShareInvited(id: Int): Boolean

    /** Reads the item's metadata as its folder stores it. */
    object Default : MetadataChecks {
        override fun isShareLinked(id: Int): Boolean = metaData(id)?.isLinked == true

        override fun isShareInvited(id: Int): Boolean = metaData(id)?.isInvited == true

        private fun metaData(id: Int): BaseMetaData? = ServiceLocator.runBlockingDb {
            ServiceLocator.database().fileInfoDao.loadById(id)?.let { FolderMetaData.findFileMetaData(it) }
        }
    }
}
