package concurrent

import drive.util.Interruptible

/** Cancelled once by [cancel]; work that holds it stops at its next checkpoint. */
class CancelToken : Interruptible {
    @Volatile
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    override fun isCancelled(): Boolean = cancelled
}
