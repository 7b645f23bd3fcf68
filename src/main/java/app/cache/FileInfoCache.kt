/*
 * Keeps file entries in two in-memory indexes keyed by a CRC32 over key hash codes, and follows
 * FileInfoEvents from the default EventBus once a subclass registers. Lookups by query, keys or
 * path hash their inputs, check both indexes and on a miss call an optional fetch whose non-null
 * result is indexed. Subclasses decide through accepts which inserted or updated entries belong.
 * Each index pairs a map from key to entry with a map from entry id back to key, so events can
 * find what to remove.
 */
package app.cache

import drive.model.commands.CommandInfo
import events.FileInfoEvent
import java.nio.ByteBuffer
import java.util.zip.CRC32
import model.FileInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class FileInfoCache {

    /**
     * One CRC32 instance is shared by every hashOf call; its state is reset per call under
     * synchronized.
     */
    private val hasher = CRC32()
    private val primaryIndex = CacheIndex()
    private val secondaryIndex = CacheIndex()

    private fun <T> Collection<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
        for (item in this) {
            if (predicate(item)) return true
        }
        return false
    }

    // Looks the key up in both indexes and falls back to fetch, caching what it returns.
    private suspend fun findFileInfo(id: Long?, fetch: (suspend () -> FileInfo?)): FileInfo? {
        if (id == null) {
            return null
        }
        // Both indexes are checked because the index an entry lands in depends on its name, which
        // a hashed key does not reveal.
        val info = primaryIndex.entriesById[id] ?: secondaryIndex.entriesById[id]
        if (info != null) {
            return info
        }
        // The default fetch returns null, so plain lookups leave the cache unchanged on a miss.
        val result = fetch.invoke()
        if (result != null) {
            // Stored under the key built from the fetched entry's directory and file name, which
            // need not equal the lookup key.
            addFileInfo(result)
            return result
        }
        return null
    }

    fun clearIndexes() {
        primaryIndex.clear()
        secondaryIndex.clear()
    }

    protected fun clearSecondary() {
        secondaryIndex.clear()
    }

    fun anyCached(predicate: (FileInfo) -> Boolean): Boolean {
        // Only the secondary index, holding entries with a name, is searched; an empty index gives
        // false.
        return secondaryIndex.entriesById.values.anyMatch(predicate)
    }

    suspend fun findByQuery(query: CommandInfo,
                            fetch: (suspend () -> FileInfo?) = { null }): FileInfo? {
        return findFileInfo(hashOfQuery(query), fetch)
    }

    suspend fun findByKeys(name: String?, folderId: String?,
                           fetch: (suspend () -> FileInfo?) = { null }): FileInfo? {
        return findFileInfo(hashOf(name, folderId), fetch)
    }

    suspend fun findByPath(path: String, fetch: (suspend () -> FileInfo?) = { null }): FileInfo? {
        // The path alone forms the key, with no second part.
        return findFileInfo(hashOf(path, null), fetch)
    }


    fun filterCached(predicate: (FileInfo) -> Boolean): List<FileInfo> {
        val files = ArrayList<FileInfo>()
        // Builds a new list in the secondary index's insertion order; primary entries are not
        // considered.
        for (item in secondaryIndex.entriesById.values) {
            if (predicate(item)) {
                files.add(item)
            }
        }
        return files
    }

    // Keeps the indexes in step with inserted, updated and deleted entries.
    @Subscribe
    fun onEvent(event: FileInfoEvent) {
        val fileInfo = event.fileInfo
        val index = indexFor(fileInfo)
        when (event.action) {
            FileInfoEvent.Action.Deleted -> {
                // idsByHash maps the entry's id back to the key it was stored under, so removal
                // works even after its path or name changed.
                val oldId = index.idsByHash[fileInfo.id]
                if (oldId != null) {
                    index.removeFile(oldId, fileInfo)
                }
            }
            FileInfoEvent.Action.Updated -> {
                val oldId = index.idsByHash[fileInfo.id]
                if (accepts(fileInfo)) {
                    if (oldId != null) {
                        // The entry is removed from its stored key and indexed again under its
                        // new path or name.
                        index.removeFile(oldId, fileInfo)
                    }
                    indexFile(fileInfo, index)
                } else if (oldId != null) {
                    // An entry that no longer passes accepts is dropped if it was indexed.
                    index.removeFile(oldId, fileInfo)
                }
            }
            FileInfoEvent.Action.Inserted -> {
                // Inserted entries are indexed only when accepted; any other action is ignored.
                if (accepts(fileInfo)) {
                    indexFile(fileInfo, index)
                }
            }
            else -> {
            }
        }
    }

    fun addFileInfo(fileInfo: FileInfo) {
        indexFile(fileInfo, indexFor(fileInfo))
    }

    protected fun register(): Boolean {
        // Returns true only for the call that actually registers, which DirectoryCache.refresh
        // uses to load its entries once.
        return if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            true
        } else false
    }

    protected abstract fun accepts(fileInfo: FileInfo): Boolean

    protected fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    // Entries without a name go to the primary index, all others to the secondary one.
    private fun indexFor(fileInfo: FileInfo): CacheIndex {
        return if (fileInfo.name == null) primaryIndex else secondaryIndex
    }

    private fun hashOfQuery(command: CommandInfo): Long? {
        // The command's path, or that of its new or old version, is the first key and the
        // version's name the second.
        return hashOf(nameKeyOf(command), pathKeyOf(command))
    }

    private fun hashOfFileInfo(fileInfo: FileInfo): Long? {
        return hashOf(fileInfo.directory, fileInfo.fileName)
    }

    private fun nameKeyOf(command: CommandInfo): String? {
        // Precedence is path, then newVersion, then version; with none set the key is null.
        return if (command.path != null) {
            command.path
        } else if (command.newVersion != null) {
            command.newVersion!!.path
        } else if (command.version != null) {
            command.version!!.path
        } else null
    }

    private fun pathKeyOf(command: CommandInfo): String? {
        return if (command.newVersion != null) {
            command.newVersion!!.name
        } else if (command.version != null) {
            command.version!!.name
        } else null
    }

    // Combines the hash codes of both keys into one cache key.
    private fun hashOf(name: String?, directory: String?): Long? {
        // With both keys null there is no key, and findFileInfo returns null without calling
        // fetch.
        if (name == null && directory == null) {
            return null
        }
        synchronized(this) {
            hasher.reset()
            if (name != null) {
                // Each present key adds its 32-bit hashCode as four big-endian bytes; for example,
                // a name "a" with hashCode 97 feeds 00 00 00 61. Absent keys add nothing, so
                // hashOf(x, null) equals hashOf(null, x).
                hasher.update(ByteBuffer.allocate(4).putInt(name.hashCode()).array())
            }
            if (directory != null) {
                hasher.update(ByteBuffer.allocate(4).putInt(directory.hashCode()).array())
            }
            // CRC32 yields a value from 0 to 2^32-1, so the Long key is never negative.
            return hasher.value
        }
    }

    private fun indexFile(fileInfo: FileInfo, index: CacheIndex) {
        val key = hashOfFileInfo(fileInfo)
        // A null key only arises when directory and file name are both null; such entries are not
        // indexed.
        if (key != null) {
            index.putFile(key, fileInfo)
        }
    }

    private class CacheIndex {
        /**
         * Maps each key hash to its entry.
         */
        val entriesById = LinkedHashMap<Long, FileInfo>()
        /**
         * Maps each entry id back to the key it is stored under, for removal by onEvent.
         */
        val idsByHash = LinkedHashMap<Int, Long>()

        fun clear() {
            entriesById.clear()
            idsByHash.clear()
        }

        fun putFile(id: Long, fileInfo: FileInfo) {
            entriesById[id] = fileInfo
            idsByHash[fileInfo.id] = id
        }

        fun removeFile(id: Long, fileInfo: FileInfo) {
            // Both directions of the mapping are removed together so the two maps stay in step.
            entriesById.remove(id)
            idsByHash.remove(fileInfo.id)
        }
    }
}
