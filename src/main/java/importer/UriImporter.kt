package importer

import android.net.Uri
import app.context.AppContext
import app.files.db.ServiceLocator
import model.FileInfo
import java.util.Collections
import java.io.FileNotFoundException
import java.io.InputStream

/** Copies the content at [uri] into the local copy of an imported file. */
class UriImporter private constructor(private val uri: Uri) {

    private var input: InputStream? = null

    /** Opens the content and stores [fileInfo] as waiting for it. */
    fun markPending(fileInfo: FileInfo) {
        input = AppContext.get().contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        fileInfo.pendingPath = uri.toString()
        ServiceLocator.runBlockingDb { fileInfo.update() }
        pending.add(uri)
    }

    /** Writes the content to the local copy of [fileInfo] and stores its size. */
    fun finish(fileInfo: FileInfo) {
        val target = fileInfo.file
        target.outputStream().use { output -> requireNotNull(input).copyTo(output) }
        fileInfo.size = target.length()
        ServiceLocator.runBlockingDb { fileInfo.update() }
        pending.remove(uri)
    }

    fun release() {
        input?.close()
        input = null
    }

    companion object {
        fun forUri(uri: Uri) = UriImporter(uri)

        /** The URIs marked pending whose content was not written to its file. */
        private val pending: MutableSet<Uri> = Collections.synchronizedSet(HashSet())

        /** True for a URI marked pending whose import did not finish. */
        fun isPending(uri: Uri): Boolean = uri in pending
    }
}
