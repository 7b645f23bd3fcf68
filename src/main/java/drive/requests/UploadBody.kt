/*
 * Streams one slice of a local file's content as an OkHttp request body for uploading. writeTo
 * opens the ContentSource for the target, skips offset bytes, copies exactly length bytes into the
 * sink, and always closes the source. If the content cannot be opened, the file's record is marked
 * deleted and saved, and nothing is written. The companion holds the 8 KiB skip buffer size and
 * the 10 MiB chunk size.
 */
package drive.requests

import app.drive.StreamUtils
import app.files.db.ServiceLocator
import content.ContentSource
import java.io.InputStream
import model.FileInfo
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import timber.log.Timber

class UploadBody(
        private val source: ContentSource,
        private val target: FileInfo,
        private val length: Long,
        private val offset: Long,
        private val contentType: MediaType? = "application/octet-stream".toMediaType()
) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    /**
     * The content is read from a stream that is used up after one pass, so OkHttp must not write
     * this body a second time.
     */
    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        val stream: InputStream
        try {
            source.open(target)
            stream = source.stream()
        } catch (e: Throwable) {
            // Failure in either open or stream still closes the source before the record is
            // updated.
            source.close()
            // 打不开内容时，删除对应的文件信息
            ServiceLocator.runBlockingDb {
                target.markDeleted()
                target.save()
            }
            Timber.d(e, "unable to open content, deleted file info")
            return
        }
        try {
            // The offset is skipped in 8192-byte steps. A false result stops the upload, and the
            // finally block still closes the source.
            if (!StreamUtils.skipBytes(stream, offset, BUFFER_SIZE)) {
                throw IllegalStateException("local stream positioning failed, can't continue upload")
            }
            stream.source().use {
                // Okio writes exactly length bytes and throws EOFException if the stream ends
                // sooner.
                sink.write(it, length)
                sink.flush()
            }
        } finally {
            source.close()
        }
    }

    companion object {

        /**
         * 缓冲区大小，8k一次
         */
        private const val BUFFER_SHIFT = 13
        /**
         * 1 shl 13 = 8192 bytes.
         */
        const val BUFFER_SIZE = 1 shl BUFFER_SHIFT

        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes.
         */
        private const val MAX_CHUNK_SIZE = 10 * 1024 * 1024L // 10M

        private val maxChunkSize: Long
            get() = MAX_CHUNK_SIZE

        /**
         * This always returns the maximum, 10,485,760 bytes.
         */
        val chunkSize: Long
            get() = maxChunkSize
    }

}
