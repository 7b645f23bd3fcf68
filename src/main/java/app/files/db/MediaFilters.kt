/*
 * Builds lists of file records from the local database for library views and searches, and looks
 * up single records from sync metadata. loadSourceList and loadItems each pick one DAO query per
 * LibraryCategory inside a blocking database call, then narrow the rows in memory: by search text,
 * or for media categories by offline or pending-upload state. The suspend lookups (findItemById,
 * searchFile, syncItem) choose between a file query and a directory query, depending on whether
 * the metadata carries a name. listDescendants walks folders one level at a time through
 * listChildren.
 */
package app.files.db

import app.drive.metadata.BaseMetaData
import app.files.db.ServiceLocator.database
import app.files.db.ServiceLocator.runBlockingDb as execute
import app.files.search.MediaQuery
import model.FileInfo
import drive.model.commands.CommandInfo
import drive.requests.Version
import drive.settings.DriveSettings
import java.util.Stack

object MediaFilters {

/**
 * Categories for which loadItems keeps only offline-available or pending-upload items; for any
 * other category every loaded row passes.
 */
val mediaSources: List<LibraryCategory> = listOf(
    LibraryCategory.Images,
    LibraryCategory.Media,
    LibraryCategory.OfflineMedia,
    LibraryCategory.RecentMedia,
    LibraryCategory.FavoriteMedia,
)

/**
 * Walks up from the file one parent at a time, finding each ancestor in folders by parentId, and
 * stops at the first favorite ancestor. The file's own isFavorite flag is not checked, and a file
 * whose directory is already "/" returns false at once. Every ancestor below "/" must be present
 * in folders, or first throws NoSuchElementException.
 */
private fun isUnderAnyFolder(folders: List<FileInfoFavorite>, file: FileInfo): Boolean {
    val current = FileInfoFavorite.Companion.fromFileInfo(file)
    var result = current
    while (result.directory != "/") {
        result = folders.first { it.id == result.parentId }
        if (result.isFavorite) {
            return true
        }
    }
    return false
}

fun loadSourceList(query: MediaQuery?): List<FileInfo> {
    if (query == null) {
        return emptyList<FileInfo>()
    }
    // Besides skipping the text filter, searchAll also skips reading the sync interval map.
    val searchAll = query.source == LibraryCategory.Images || query.source == LibraryCategory.Recent
    return execute {
        val instance = database()
        val storageDao = instance.fileInfoDao
        val file = when (query.source) {
            LibraryCategory.Images -> {
                storageDao.searchImages(query.rootPath, query.folderId, FileInfoDefaults.filters())
            }

            LibraryCategory.Favorite -> {
                val pinProvider = storageDao.loadFavorites()
                val existingPreliminary = storageDao.searchFavoritesPreliminary(query.rootPath, query.folderId, query.syncTypes, FileInfoDefaults.filters())
                // Keeps a row if it is a favorite itself or if any ancestor folder in the loaded
                // favorites list is one.
                existingPreliminary.filter { it.isFavorite || isUnderAnyFolder(pinProvider, it) }
            }

            LibraryCategory.OfflineMedia -> {
                storageDao.searchOfflineMedia(query.rootPath, query.folderId, FileInfoDefaults.filters())
            }

            LibraryCategory.FavoriteMedia -> {
                storageDao.searchFavoriteMedia(query.rootPath, query.folderId, FileInfoDefaults.filters())
            }

            LibraryCategory.RecentMedia -> {
                storageDao.searchRecentlyOpenedOrModifiedMedia(query.rootPath, query.folderId, FileInfoDefaults.filters(), DriveSettings.getRecentSince())
            }

            LibraryCategory.Recent -> {
                storageDao.searchRecentlyOpenedOrModified(query.rootPath, query.folderId, FileInfoDefaults.filters(), DriveSettings.getRecentSince())
            }

            LibraryCategory.Offline -> {
                storageDao.searchOfflinePreliminary(query.rootPath, query.folderId, query.syncTypes, FileInfoDefaults.filters())
            }

            else -> {
                // With a folder name set, the search is narrowed by folder and file name;
                // otherwise only root, folder id and sync types apply.
                if (query.folderName != null) {
                    val folderName = query.folderName
                    val fileName = query.fileName
                    storageDao.searchExistingInFolderPreliminary(query.rootPath, folderName, fileName, query.folderId, query.syncTypes, FileInfoDefaults.filters())
                } else {
                    storageDao.searchExistingPreliminary(query.rootPath, query.folderId, query.syncTypes, FileInfoDefaults.filters())
                }
            }
        }
        // Collects the keys of the sync interval map whose value contains the search text,
        // ignoring case. A folder whose name equals such a key matches even when its name lacks
        // the text. For example, an entry "Photos" -> "Hourly" with search text "hour" lets a
        // folder named Photos through.
        val loadSyncTypeById = if (!searchAll) {
            val intervalMap = DriveSettings.getSyncIntervalMap()
            val filter = intervalMap.filter { it.value.contains(query.searchText, ignoreCase = true) }
            filter.keys
        } else {
            emptySet<String>()
        }
        // Images and Recent are not filtered by the search text.
        val name = if (!searchAll) {
            file.filter {
                matchesName(it.name, query) || (it.isFolder && loadSyncTypeById.contains(it.name))
            }
        } else {
            file
        }
        // Drops the folder whose path equals the query's root name, so the root itself never
        // appears among its own results.
        name.filter { !matchesItem(it, query) }
    }
}

private fun matchesItem(file: FileInfo, query: MediaQuery): Boolean {
    return file.path == query.rootName && file.isFolder
}

/**
 * An empty searchText matches every name, because String.contains("") is true.
 */
private fun matchesName(name: String, query: MediaQuery): Boolean {
    return name.contains(query.searchText, ignoreCase = true)
}

/**
 * With a folderId, most categories load that folder's direct children. RecentMedia and Recent
 * ignore folderId and always return up to 100 items changed since the recent-since setting.
 */
fun loadItems(source: LibraryCategory, folderId: Int? = null): List<FileInfo> {
    val fileInfoDao = database().fileInfoDao
    return execute {
        val fileInfo = when (source) {
            LibraryCategory.Media -> {
                when {
                    folderId != null -> fileInfoDao.loadChildren(folderId)
                    else -> {
                        fileInfoDao.loadMedia()
                    }
                }
            }

            LibraryCategory.Favorite -> {
                when {
                    folderId != null -> fileInfoDao.loadChildren(folderId)
                    else -> {
                        fileInfoDao.loadAll().filter { it.isFavorite }
                    }
                }
            }

            LibraryCategory.FavoriteMedia -> {
                when {
                    folderId != null -> fileInfoDao.loadChildren(folderId)
                    else -> {
                        // Uses the same empty root path and -1 folder id as the other unscoped
                        // media searches in this method.
                        fileInfoDao.searchFavoriteMedia("", -1, FileInfoDefaults.filters())
                    }
                }
            }

            LibraryCategory.Images -> {
                when {
                    folderId != null -> fileInfoDao.loadChildren(folderId)
                    else -> {
                        fileInfoDao.searchImages("", -1, FileInfoDefaults.filters())
                    }
                }
            }

            LibraryCategory.OfflineMedia -> {
                when {
                    folderId != null -> {
                        fileInfoDao.loadChildren(folderId)
                    }

                    else -> {
                        fileInfoDao.searchOfflineMedia("", -1, FileInfoDefaults.filters())
                    }
                }
            }

            LibraryCategory.RecentMedia -> {
                fileInfoDao.loadRecentlyOpenedOrModifiedMedia(100, DriveSettings.getRecentSince())
            }

            LibraryCategory.Recent -> {
                fileInfoDao.loadRecentlyOpenedOrModified(100, DriveSettings.getRecentSince())
            }

            LibraryCategory.Offline -> {
                when {
                    folderId != null -> {
                        fileInfoDao.loadChildren(folderId)
                    }

                    else -> {
                        fileInfoDao.loadOffline()
                    }
                }
            }
        }
        val sources = mediaSources
        // && binds tighter than ||, so this reads (media source && (offline || pending)) || not a
        // media source. With source Media, an item that is neither offline-available nor pending
        // upload is dropped; with source Offline, every row is kept.
        val names = fileInfo.filter { sources.contains(source) && (it.isOfflineAvailable || it.isPendingUpload) || !sources.contains(source) }
        names
    }
}

private fun getIgnoredNames() = listOf(
    ".drive-meta",
    ".drivepart"
)

// Find an item by id or fallback to file name.
suspend fun findItemById(
    id: Int?,
    fileName: String,
): FileInfo? {
    // id is passed as the parent id; without it the lookup is by file name alone.
    if (id == null) {
        return database()
            .fileInfoDao
            .loadByFileName(fileName)
    } else {
        return database()
            .fileInfoDao
            .loadByParentIdAndFileName(id, fileName)
    }
}

// List folder children (direct or recursive).
suspend fun listFolderItems(
    item: FileInfo?,
    recursive: Boolean = false,
): List<FileInfo> {
    if (item == null) {
        return emptyList()
    }

    // The recursive case queries by root id and directory path, while the direct case queries by
    // the item's own id.
    if (recursive) {
        return database()
            .fileInfoDao
            .loadChildrenByDirectory(item.rootId, item.path)
    } else {
        return database()
            .fileInfoDao
            .loadChildren(item.id)
    }
}

/**
 * Loads the record of the item's parent through parentId; returns null when the item has no
 * parent.
 */
suspend fun fetchCachedItem(item: FileInfo): FileInfo? {
    // Return cached sync type for an item.

    val rootId = item.parentId
    if (rootId != null) {
        return database()
            .fileInfoDao
            .loadById(rootId)
    }
    return null
}

suspend fun searchFile(
    rootId: String,
    metadata: CommandInfo,
): FileInfo? {
    // Search items under a root using metadata.

    val newMetadata = metadata.version ?: metadata.newVersion
    // Prefers version and falls back to newVersion; with neither set, no lookup is done.
    if (newMetadata == null) {
        return null
    }

    // The command's own path wins over the version's path.
    val dirKey = metadata.path ?: newMetadata.path
    if (dirKey == null) {
        return null
    }

    // newMetadata is non-null here, so exactly one branch applies. A version with a name is looked
    // up as a file in dirKey; a version without one is looked up as the directory dirKey.
    if (hasContent(null, newMetadata)) {
        return database().fileInfoDao
            .loadByPath(rootId, dirKey, newMetadata.name!!)
    } else if (isFolderEmpty(null, newMetadata)) {
        return database().fileInfoDao
            .loadByDirectory(rootId, dirKey)
    }
    return null
}

suspend fun syncItem(
    metadata: BaseMetaData,
): FileInfo? {
    // Look up an item from metadata.

    val dirKey = metadata.rootId
    val fileKey = metadata.fileName
    // Both the root id and the file name are required; either one missing yields null before any
    // query.
    if (dirKey == null || fileKey == null) {
        return null
    }

    // Non-empty metadata is looked up as a file under directoryPath, and the !! throws if that
    // path is null. Empty metadata is looked up as a directory named by fileName under the root.
    if (hasContent(metadata, null)) {
        return database().fileInfoDao
            .loadByPath(dirKey, metadata.directoryPath!!, fileKey)
    } else if (isFolderEmpty(metadata, null)) {
        return database().fileInfoDao
            .loadByDirectory(dirKey, fileKey)
    }
    return null
}

/**
 * The first non-null argument decides the result, and with both null the result is false.
 * isFolderEmpty returns the opposite answer for the same non-null input.
 */
private fun hasContent(metadata: BaseMetaData? = null, newMetadata: Version? = null): Boolean {
    if (metadata != null) {
        return !metadata.isEmpty
    } else if (newMetadata != null) {
        return newMetadata.name != null
    }
    return false
}

private fun isFolderEmpty(metadata: BaseMetaData? = null, newMetadata: Version? = null): Boolean {
    if (metadata != null) {
        return metadata.isEmpty
    } else if (newMetadata != null) {
        return newMetadata.name == null
    }
    return false
}

// List all descendants of a root item.
suspend fun listDescendants(root: FileInfo): List<FileInfo> {
    // Holds folders still to expand. Each popped node adds its direct children to result, and
    // child folders are pushed, so every descendant is listed once, depth-first, without the root
    // itself. This issues one children query per folder.
    val stack: Stack<FileInfo?> = Stack()
    val result = mutableListOf<FileInfo>()
    stack.push(root)
    while (stack.isNotEmpty()) {
        val node = stack.pop()
        val listChildren = listChildren(node)

        listChildren.forEach {
            result.add(it)

            if (it.isFolder) {
                stack.push(it)
            }
        }
    }
    return result
}

suspend fun listChildren(item: FileInfo?, recursive: Boolean = false): List<FileInfo> {
    // List children for a node (direct or recursive).

    if (item == null) {
        return emptyList()
    }

    // Recursive mode uses a single descendants query by id; listDescendants never sets it.
    if (recursive) {
        return database().fileInfoDao.loadDescendants(item.id)
    } else {
        return database().fileInfoDao.loadChildren(item.id)
    }
}

}
