package app.drive

import android.content.ClipData

/** The clipboard reads as the add sheet calls them (`ClipboardUtils.getClipData()`); they hand on to ClipboardUtils.kt. */
object ClipboardUtils {
    fun getClipData(): ClipData? = app.drive.getClipData()
}
