/*
 * Reads and clears the system clipboard's primary clip, fetching ClipboardManager from the
 * application context on each call; getClipData may return null.
 */
package app.drive

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import app.context.AppContext

fun getClipData(): ClipData? {
    val clipboardManager = AppContext.getContext().getSystemService(CLIPBOARD_SERVICE)
            as ClipboardManager
    return clipboardManager.primaryClip
}

fun clearClipboard() {
    val clipboardManager = AppContext.getContext().getSystemService(CLIPBOARD_SERVICE)
            as ClipboardManager
    clipboardManager.clearPrimaryClip()
}
