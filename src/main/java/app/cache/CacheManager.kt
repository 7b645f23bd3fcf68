/*
 * Resolves file entries through layered lookups: a per-root cache, then the shared cache from
 * SharedCaches, then a fetch. The fetch is either supplied by the caller or, in the fixed
 * variants, MediaFilters or the file DAO. Per-root caches are created lazily and kept for the life
 * of this singleton.
 */
package app.cache

import drive.model.commands.CommandInfo
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import app.drive.PathUtils
import model.FileInfo

object CacheManager {

    /**
     * Insertion-ordered map from root id to its cache; nothing here removes entries, and clearAll
     * only empties each cache's indexes.
     */
    private val roots = LinkedHashMap<String, FileCount>()

    fun clearAll() {
        for (cache in roots.values) {
            cache.clearIndexes()
        }
    }

    fun rootFor(rootId: String): FileCount {
        // getOrPut makes repeated calls with the same id return the same instance.
        return roots.getOrPut(rootId) {
            FileCount(rootId)
        }
    }

    suspend fun resolveFile(fileInfo: FileInfo): FileInfo? {
        // Folders are looked up by their own path and other entries by their parent directory's
        // path, before falling back to MediaFilters.
        val key = if (fileInfo.isFolder) fileInfo.path else PathUtils.parentDirectory(fileInfo.path)
        val cached = rootFor(fileInfo.rootId).findByPath(key)
        if (cached != null) {
            return cached
        }
        return MediaFilters.fetchCachedItem(fileInfo)
    }

    suspend fun resolveQuery(rootId: String, command: CommandInfo): FileInfo? {
        return resolveQueryWith(rootId, command) { root, cmd ->
            MediaFilters.searchFile(root, cmd)
        }
    }

    suspend fun resolveByKeys(rootId: String, primaryKey: String?, dateKey: String?): FileInfo? {
        return resolveByKeysWith(rootId, primaryKey, dateKey) { root, key, date ->
            ServiceLocator.database().fileInfoDao.loadByPath(root, key, date)
        }
    }

    // Tries the root's cache, then the shared cache, and only then the given fetch.
    suspend fun resolveQueryWith(rootId: String, command: CommandInfo,
                                 fetch: (suspend (String, CommandInfo) -> FileInfo?)): FileInfo? {
        val rootCache = rootFor(rootId)
        val primary = rootCache.findByQuery(command)
        if (primary != null) return primary
        // Reached only on a miss in the root's cache; a null here too hands off to fetch, whose
        // result is returned as is and not stored here.
        val shared = SharedCaches.cacheFor(rootId)
        val secondary = shared.findByQuery(command)
        if (secondary != null) return secondary
        return fetch(rootId, command)
    }

    suspend fun resolveByKeysWith(rootId: String, primaryKey: String?, dateKey: String?,
                                  fetch: (suspend (String, String?, String?) -> FileInfo?)): FileInfo? {
        val rootCache = rootFor(rootId)
        val primary = rootCache.findByKeys(primaryKey, dateKey)
        if (primary != null) return primary
        val shared = SharedCaches.cacheFor(rootId)
        val secondary = shared.findByKeys(primaryKey, dateKey)
        if (secondary != null) return secondary
        return fetch(rootId, primaryKey, dateKey)
    }

}
