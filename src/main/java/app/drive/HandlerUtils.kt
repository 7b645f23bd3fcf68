/*
 * Posts delayed work to a Handler and returns the Runnable; removeFromHandler needs that same
 * object to cancel it. mainHandler, on the main looper, is created once and shared.
 */
@file:JvmName("HandlerUtils")

package app.drive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val mainHandler = createMainHandler()

fun createMainHandler() = Handler(Looper.getMainLooper())

fun postDelayedMain(delayMillis: Long, action: () -> Unit) =
    postDelayed(delayMillis, mainHandler, action)

fun postDelayed(delayMillis: Long, handler: Handler, action: () -> Unit): Runnable {
    val r = Runnable {
        action()
    }
    handler.postDelayed(r, delayMillis)
    return r
}

fun Runnable.removeFromMainHandler() {
    removeFromHandler(mainHandler)
}

fun Runnable.removeFromHandler(handler: Handler) {
    handler.removeCallbacks(this)
}

fun <T> Flow<T>.collectLatestDelayed(scope: CoroutineScope, delay: Long = 500, block: (value: T) -> Unit) {
    scope.launch {
        // debounce forwards a value only after delay ms pass with no newer one. On a flow that
        // keeps running, values at 0, 200 and 900ms reach block at 700 and 1400ms.
        debounce(delay).collect {
            block(it)
        }
    }
}
