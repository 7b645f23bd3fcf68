/*
 * Runs block on the main thread, calling it directly when already there; otherwise the caller
 * blocks until it finishes.
 */
package app.drive

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

fun runOnMainThread(block: () -> Unit) {
    if (Looper.getMainLooper().isCurrentThread.not()) {
        runBlocking(Dispatchers.Main) {
            block()
        }
    } else {
        block()
    }
}
