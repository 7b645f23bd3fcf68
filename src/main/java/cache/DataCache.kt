package cache

import app.context.AppContext

object DataCache {
    /** Deletes everything in the app's cache directory. */
    fun clearAll() {
        AppContext.getContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
