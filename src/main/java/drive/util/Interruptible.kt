package drive.util

import kotlin.coroutines.cancellation.CancellationException

/** Work that can be cancelled from outside; long loops check it between steps. */
interface Interruptible {
    fun isCancelled(): Boolean

    companion object {
        /** Throws [CancellationException] once this was cancelled; null never interrupts. */
        fun Interruptible?.checkpoint() {
            if (this != null && isCancelled()) throw CancellationException("interrupted")
        }

        /** Hands control back between the steps of a transfer: a cancelled one stops there. */
        val tracker = Tracker

        object Tracker {
            fun release(interruptible: Interruptible?) = interruptible.checkpoint()
        }
    }
}
