package app.drive

import android.content.ContentResolver
import android.net.Uri
import app.context.AppContext
import java.io.InputStream

/** Streams of content uris, opened through the app's content resolver. */
object UriStreams {

    /** Throws unless [uri] is a content uri. */
    fun validate(uri: Uri) {
        require(uri.scheme == ContentResolver.SCHEME_CONTENT) { "not a content uri: $uri" }
    }

    fun open(uri: Uri): InputStream? = AppContext.getAppContext().contentResolver.openInputStream(uri)

    /** Reads [stream] to its end and returns the number of bytes read. */
    fun streamSize(stream: InputStream): Long {
        val buffer = ByteArray(8192)
        var size = 0L
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) return size
            size += read
        }
    }
}
