package app.cache

/** A second cache per root, consulted by [CacheManager] after the root's own cache. */
object SharedCaches {

    private val caches = LinkedHashMap<String, FileCount>()

    fun cacheFor(rootId: String): FileCount = caches.getOrPut(rootId) { FileCount(rootId) }
}
