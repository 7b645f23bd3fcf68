package export

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.remote.FileDownloadTask2
import com.calralia.drive.R
import com.google.android.material.snackbar.Snackbar
import concurrent.CancelToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.FileInfo
import java.io.File

/** Saves copies of drive files to the device's public Downloads folder. */
object ExportHelper {

    /**
     * Copies the local copy of each of [files] into Downloads under its name and reports the
     * outcome on [view]; a file without a local copy is fetched from the server first.
     */
    fun export(view: View, files: List<FileInfo>) {
        GlobalScope.launch(Dispatchers.IO) {
            val exported = files.count { fileInfo ->
                runCatching { exportFile(view, fileInfo) }
                    .onFailure { AppLogger.error(it, "export failed for $fileInfo") }
                    .getOrDefault(false)
            }
            withContext(Dispatchers.Main) {
                if (exported == files.size) {
                    Snackbar.make(view, view.context.getString(R.string.export_done, exported), Snackbar.LENGTH_SHORT).show()
                } else {
                    // showSnackbar shows an error only with its code, which a failed export has none of
                    Snackbar.make(view, R.string.export_failed, Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private suspend fun exportFile(view: View, fileInfo: FileInfo): Boolean {
        // as open and share fetch it (DownloadDialogActivity): its bytes land in fileInfo.file
        if (!fileInfo.file.exists()) FileDownloadTask2(fileInfo, CancelToken()).execute()
        val source = fileInfo.file
        if (!source.exists()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileInfo.name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = view.context.contentResolver
            val target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(target)?.use { output ->
                source.inputStream().use { it.copyTo(output) }
            } ?: return false
        } else {
            @Suppress("DEPRECATION")
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            source.copyTo(File(directory, fileInfo.name), overwrite = true)
        }
        return true
    }
}
