package app.transfer

import android.os.Handler
import android.os.Looper

/** Runs posted progress updates on the main thread, keeping only the latest while one waits. */
class ProgressChannel {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: (() -> Unit)? = null

    fun post(update: () -> Unit) {
        val scheduled = synchronized(this) {
            (pending != null).also { pending = update }
        }
        if (!scheduled) {
            handler.post {
                synchronized(this) { pending.also { pending = null } }?.invoke()
            }
        }
    }

    /** The upload task's name for [post]. */
    fun send(update: () -> Unit) = post(update)
}
