package app.drive

import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import java.text.Normalizer

/** Helpers for the paths, names and addresses that the app shows or sends. */
object DisplayPaths {
    @JvmStatic
    fun isValidUrl(url: String): Boolean = URLUtil.isValidUrl(url)

    /** The MIME type that the extension of [name] stands for, or null when it is unknown. */
    @JvmStatic
    fun guessMimeType(name: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())

    @JvmStatic
    fun appendParam(url: String, key: String, value: String?): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()

    /** The address of the root of [host], over https, for parsing cookies stored by host. */
    @JvmStatic
    fun toUrl(host: String): String = "https://$host/"

    /** [value] with its %-escapes decoded. */
    @JvmStatic
    fun decode(value: String): String = Uri.decode(value)

    /** [name] in composed Unicode form and lower case, for comparing and searching names. */
    @JvmStatic
    fun normalize(name: String): String = Normalizer.normalize(name, Normalizer.Form.NFC).lowercase()

    /** The last segment of [path] as a path crumb, "/Name". */
    @JvmStatic
    fun shorten(path: String): String = "/" + path.trimEnd('/').substringAfterLast('/')

    /** A server address as a base URL: https:// when no scheme is given, with a trailing slash. */
    @JvmStatic
    fun normalizeUrl(url: String): String {
        val withScheme = if (url.contains("://")) url else "https://$url"
        return if (withScheme.endsWith("/")) withScheme else "$withScheme/"
    }
}
