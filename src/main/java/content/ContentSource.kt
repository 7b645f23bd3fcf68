package content

import java.io.InputStream
import model.FileInfo

/** The local content of a file being uploaded: opened for one file, read as a stream, then closed. */
interface ContentSource {

    fun open(fileInfo: FileInfo)

    fun stream(): InputStream

    fun close()
}
