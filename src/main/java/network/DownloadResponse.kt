package network

import okhttp3.ResponseBody
import java.io.InputStream

/** The streamed body of a file download. */
class DownloadResponse(private val body: ResponseBody) {
    fun getInputStream(): InputStream = body.byteStream()
}
