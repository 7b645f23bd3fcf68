package imaging

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/** Writes images to files. */
object ImageWriter {

    /** Writes [bitmap] to [file] as a JPEG of the given [quality] (0 to 100). */
    fun save(bitmap: Bitmap, file: File, quality: Int) {
        file.outputStream().use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) throw IOException("unable to write $file")
        }
    }
}
