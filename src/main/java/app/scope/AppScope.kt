package app.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppScope {
    /** The dispatcher the app's background server work runs on. */
    fun scope(): CoroutineDispatcher = Dispatchers.IO
}
