package drive.storage

import android.net.Uri
import app.context.AppContext
import content.ContentSource
import content.FileContentSource
import java.io.File
import model.FileInfo

/** Where the content of an upload comes from, and the local copy made from a content address. */
object FileStore {

    fun sourceOf(fileInfo: FileInfo): ContentSource = FileContentSource()

    fun resolve(descriptor: Uri): Copier = Copier(descriptor)

    /** Copies the content at [descriptor] into a row's local copy. */
    class Copier(private val descriptor: Uri) {
        fun fileFor(fileInfo: FileInfo): File {
            val target = fileInfo.localFile()
            AppContext.get().contentResolver.openInputStream(descriptor)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            return target
        }
    }
}
