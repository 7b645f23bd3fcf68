/*
 * Base for work whose suspending execute() is run by schedule in a coroutine, by default in
 * GlobalScope on Dispatchers.IO. The result, or any Throwable thrown, goes to a Callback through a
 * second launch on Dispatchers.Main in the same scope. Subclasses implement only execute, and tag
 * optionally prefixes the log label.
 */
package app.remote

import app.store.Store
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class Task {
    var tag: Store? = null

    /**
     * Builds a fresh Store on every access, labelled with the tag, the simple class name and the
     * hex hash. For example, with no tag, a DirectoryLoader and hashCode 255, the label is
     * "DirectoryLoader(hash:ff)".
     */
    val logger: Store
        get() = Store {
            buildString {
                if (tag != null) {
                    append(tag)
                    append(":")
                }
                append(this@Task.javaClass.simpleName)
                append("(hash:")
                append(Integer.toHexString(this@Task.hashCode()))
                append(")")
            }
        }

    // Runs execute() on the given dispatcher and reports the outcome to the callback on the main dispatcher.
    fun schedule(
        callback: Callback,
        coroutineScope: CoroutineScope = GlobalScope,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        val task = this
        coroutineScope.launch(coroutineDispatcher) {
            try {
                val result = execute()
                runInScope(coroutineScope) {
                    callback.onSuccess(task, result)
                }
                return@launch
            } catch (t: Throwable) {
                runInScope(coroutineScope) {
                    callback.onError(task, t)
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing and returns null, so scheduling it reports onSuccess with a null result.
         */
        val noop = object: Task() {
            override suspend fun execute(): Any? = null
        }
    }

    abstract suspend fun execute(): Any?

    interface Callback {
        fun onSuccess(task: Task, result: Any?)
        fun onError(task: Task, error: Throwable)
    }

    private fun runInScope(scope: CoroutineScope, block: () -> Unit) {
        scope.launch(Dispatchers.Main) {
            block()
        }
    }
}
