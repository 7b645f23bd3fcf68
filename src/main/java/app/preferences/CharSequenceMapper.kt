/*
 * Maps a path string to its first path segment through PathUtils, returned as a CharSequence.
 */
package app.preferences

import app.drive.PathUtils

object CharSequenceMapper : Function1<String, CharSequence> {
    override fun invoke(path: String): CharSequence = PathUtils.firstPathSegment(path)
}
