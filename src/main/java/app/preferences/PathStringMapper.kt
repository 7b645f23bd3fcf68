/*
 * Formats a string value through CollectionFormatter; PickAutoUploadDirectoryCoroutine uses it to
 * map a stored preference.
 */
package app.preferences

import util.CollectionFormatter

object PathStringMapper : Function1<String, String> {
    override fun invoke(value: String): String = CollectionFormatter.format(value)
}
