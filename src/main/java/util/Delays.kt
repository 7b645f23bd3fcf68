package util

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread after [delayMillis] ms. */
fun runDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}
