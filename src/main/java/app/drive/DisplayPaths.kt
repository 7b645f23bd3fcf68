package app.drive

import android.webkit.URLUtil

/** Helpers for the paths, names and addresses that the app shows or sends. */
object DisplayPaths {
    @JvmStatic
    fun isValidUrl(url: String): Boolean = URLUtil.isValidUrl(url)
}
