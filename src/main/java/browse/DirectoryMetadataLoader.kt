/*
 * Lists the children of the browse controller's current directory from the database, removes
 * deleted rows, and fills MetaDataStore.Cache for the folders among them before returning the
 * list. Folder metadata is decoded once per key (the parent id, or the folder's own id for a root)
 * into a map shared within one call. A folder whose lookup fails is logged and left out of the
 * cache. Subclasses can reuse withDirectories with another query.
 */
package browse

import app.files.db.ServiceLocator
import drive.filelist.FileListViewModel
import model.FileInfo
import app.drive.JsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import app.drive.metadata.FolderMetaData
import app.drive.metadata.LookupFolderMetaData
import metadata.MetaDataStore
import timber.log.Timber

open class DirectoryMetadataLoader(private var browseController: BrowseController) : FileListViewModel.Loader {
    override fun load(): List<FileInfo> {
        return withDirectories {
            // With no current row the result is empty and no metadata is cached.
            val directory = browseController.currentDirectoryOrNull ?: return@withDirectories emptyList()
            return@withDirectories ServiceLocator.runBlockingDb {
                ServiceLocator.database().fileInfoDao
                    .loadByParentId(
                        directory.id
                    )
            }
        }
    }

    protected fun withDirectories(action: () -> List<FileInfo>): List<FileInfo> {
        // Deleted rows are removed before caching, so they never receive metadata.
        val files = action().filter { !it.isDeleted }
        cacheMetadata(files)
        return files
    }

    /**
     * reads the metadata of the given folders and stores it in [MetaDataStore.Cache]
     */
    private fun cacheMetadata(files: List<FileInfo>) {
        // skip all files that are excluded from the metadata cache
        val filesToCache = files.filter { !MetaDataStore.Cache.isExcluded(it.id) }
        // keep only the folders
        val directories = filesToCache.filter { it.isFolder }
        val metadata = mutableMapOf<Int, LookupFolderMetaData>()
        runBlocking {
            // resolve one folder up front so its metadata is already in the map
            directories.firstOrNull { !it.isRoot() }?.let { readMetadata(it, metadata) }
            // load and cache the metadata of all folders in parallel
            directories.map {
                // runBlocking returns only after awaitAll. Because readMetadata catches errors, a
                // failing folder yields null and is simply not stored.
                GlobalScope.async(Dispatchers.IO) {
                    readMetadata(it, metadata)?.let { cache ->
                        MetaDataStore.Cache.store(it.id, cache)
                    }
                }
            }.awaitAll()
        }
    }

    private suspend fun readMetadata(
        directory: FileInfo,
        metadata: MutableMap<Int, LookupFolderMetaData>
    ): MetaDataStore? {
        return try {
            // For example, folder 7 under parent 3 uses the metadata of row 3. A missing parentId
            // throws here and ends in the catch below.
            val id = if (directory.isRoot()) directory.id else directory.parentId!!
            if (!metadata.containsKey(id)) {
                val metadataJson = FolderMetaData.loadPathOrDefault(
                    ServiceLocator.database().fileInfoDao.loadById(id)!!
                )!!
                // Keeping the decoded lookup in the map lets later folders with the same key skip
                // the database read and the decoding.
                metadata[id] = JsonProvider.json.decodeFromString(
                    LookupFolderMetaData.Companion.serializer(),
                    metadataJson
                ) as LookupFolderMetaData
            }
            MetaDataStore.fromLookup(metadata[id]!!, directory)
        } catch (ex: Throwable) {
            Timber.w(ex, "cached metadata lookup for $directory failed")
            null
        }
    }
}
