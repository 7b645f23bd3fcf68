package extensions

import android.app.Activity

/** Runs [action] on the main thread after what is queued there now. */
fun Activity.enqueueAction(action: () -> Unit) {
    window.decorView.post(action)
}
