package app.store

import timber.log.Timber

/**
 * Names the source of requests; the log lines of a request tagged with a store go out under its
 * name.
 */
class Store(private val name: () -> String) {
    /** Logs the message under this store's name; the message is built only if a tree is planted. */
    fun log(message: () -> String) {
        if (Timber.treeCount > 0) {
            Timber.tag(toString()).d(message())
        }
    }

    override fun toString() = name()

    companion object {
        /** For requests that carry no store of their own. */
        val default = Store { "default" }

        /** For the requests of login and account setup. */
        val session = Store { "session" }
    }
}
