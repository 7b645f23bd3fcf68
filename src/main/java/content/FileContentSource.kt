package content

import android.net.Uri
import app.context.AppContext
import java.io.InputStream
import model.FileInfo

/** The content of a row to upload: the address it came from (a content URI) if it has one, else its local copy. */
class FileContentSource : ContentSource {

    private var input: InputStream? = null

    override fun open(fileInfo: FileInfo) {
        input = fileInfo.assetUri?.let { AppContext.get().contentResolver.openInputStream(Uri.parse(it)) }
            ?: fileInfo.file.inputStream()
    }

    override fun stream(): InputStream = input ?: throw IllegalStateException("not open")

    override fun close() {
        input?.close()
        input = null
    }
}
