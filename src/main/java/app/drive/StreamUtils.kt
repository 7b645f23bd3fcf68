package app.drive

import java.io.InputStream

object StreamUtils {

    /** Reads and drops [count] bytes of [stream], [bufferSize] at a time; false when the stream ends first. */
    fun skipBytes(stream: InputStream, count: Long, bufferSize: Int): Boolean {
        val buffer = ByteArray(bufferSize)
        var remaining = count
        while (remaining > 0) {
            val read = stream.read(buffer, 0, minOf(remaining, bufferSize.toLong()).toInt())
            if (read < 0) return false
            remaining -= read
        }
        return true
    }
}
