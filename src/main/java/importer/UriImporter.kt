package importer

import android.net.Uri
import app.context.AppContext
import app.files.db.ServiceLocator
import model.FileInfo
import java.io.File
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
    }

    /** Writes the content to the local copy of [fileInfo] and stores its size. */
    fun finish(fileInfo: FileInfo) {
        val target = fileInfo.file
        target.outputStream().use { output -> requireNotNull(input).copyTo(output) }
        fileInfo.size = target.length()
        ServiceLocator.runBlockingDb { fileInfo.update() }
    }

    fun release() {
        input?.close()
        input = null
    }

    companion object {
        fun forUri(uri: Uri) = UriImporter(uri)

        /** True for a copy the app wrote to its cache directory, such as shared text. */
        fun isPending(uri: Uri): Boolean =
            uri.scheme == "file" && uri.path?.let { File(it).parentFile } == AppContext.get().cacheDir
    }
}
