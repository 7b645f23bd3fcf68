/*
 * Computes lowercase hex MD5 checksums of files, streams, strings and folders. A folder's checksum
 * covers its entries sorted by name, each entry adding its name and then its own checksum.
 * getChecksum caches a file's checksum in localHashcode and saves it, so a later folder checksum
 * does not read that file again. When a downloaded temp file exists, it is hashed instead of the
 * file, and replaceFile then either discards it or moves it over the file.
 */
package drive.settings

import app.drive.work.DriveItemUriKt.isAutoUploadWifiOnly
import app.files.db.MediaFilters.listFolderItems
import app.files.db.ServiceLocator.runBlockingDb as runInScope
import model.FileInfo
import drive.util.Interruptible
import drive.util.Interruptible.Companion.checkpoint
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

/**
 * Shared read buffer; it is only filled inside a digestMd5 block, which runs under that function's
 * lock.
 */
private val buffer = ByteArray(8192)

/** The order of a folder's entries in its checksum: by name. */
private val DEFAULT = compareBy<FileInfo> { it.name }

private fun replaceFile(fileInfo: FileInfo, checksum: String) {
    val inputFile = fileInfo.tempFile
    val outputFile = fileInfo.file
    // A temp file whose checksum matches the stored one resets receivedBytes and is deleted. The
    // output file is also deleted unless isKeepTemp() is set. Otherwise the temp file is renamed
    // onto the output file.
    if (checksum == fileInfo.checksum) {
        fileInfo.receivedBytes = 0
        runInScope {
            fileInfo.save()
        }
        if (!fileInfo.isKeepTemp()) {
            outputFile.delete()
        }
        inputFile.delete()
    } else {
        inputFile.renameTo(outputFile)
    }
}

fun computeChecksum(fileInfo: FileInfo, c: Interruptible? = null): String {
    if (fileInfo.isFolder) {
        val list = runInScope { listFolderItems(fileInfo).toMutableList() }
        return computeListChecksum(list, c)
    }
    // The temp file is used only if it exists on disk; otherwise the final file is hashed and
    // nothing is replaced.
    val file = fileInfo.tempFile.let {
        if (it.exists()) it else null
    }
    return if (file != null) {
        computeFileChecksum(file, c).also { checksum ->
            replaceFile(fileInfo, checksum)
        }
    } else {
        computeFileChecksum(fileInfo.file, c)
    }
}

fun computeFileChecksum(
    file: File,
    c: Interruptible? = null
): String = computeStreamChecksum(file.inputStream(), c)

fun computeStreamChecksum(
    stream: InputStream,
    c: Interruptible? = null
): String {
    return digestMd5 {
        stream.use { inputStream ->
            while (true) {
                val read = inputStream.read(buffer)
                if (read != -1) {
                    update(buffer, 0, read)
                    // Checked after each chunk of up to 8192 bytes, so a long read can be
                    // interrupted between chunks.
                    c.checkpoint()
                } else {
                    break
                }
            }
        }
    }
}

@Suppress("unused")
fun computeStringChecksum(
    string: String,
): String = digestMd5 {
    update(string.toByteArray())
}

fun computeListChecksum(
    list: MutableList<FileInfo>,
    c: Interruptible?
): String {
    if (list.isEmpty()) {
        // Like digestMd5 { } would calculate with no data
        return "d41d8cd98f00b204e9800998ecf8427e"
    }
    list.sortWith(DEFAULT)
    return digestMd5 {
        val messageDigest = this
        // Deleted, pending, Wi-Fi-only and nested folder entries add nothing. If all are filtered
        // out, the result equals the digest of no data.
        list
            .filterNot { it.isDeleted || it.isFolder || it.isPending() || isAutoUploadWifiOnly(it) }
            .forEach { info ->
                val name = info.name
                // An entry without a cached checksum is hashed here, and its checksum is saved.
                val checksum = info.getChecksum(c)
                messageDigest.update(name.toByteArray())
                messageDigest.update(checksum.toByteArray())
            }
    }
}

fun FileInfo.getChecksum(c: Interruptible? = null): String =
    localHashcode ?: run {
        val computed = computeChecksum(this, c)
        localHashcode = computed
        runInScope { save() }
        computed
    }

/**
 * On a top-level function, the lock is the file's class. Digests therefore run one at a time, and
 * the lock's reentrancy lets nested calls from computeListChecksum proceed.
 */
@Synchronized
private fun digestMd5(block: MessageDigest.() -> Unit): String =
    MessageDigest.getInstance("MD5")
        .apply(block)
        .digest()
        .toHex()

private fun ByteArray.toHex(): String {
    // Two hex digits per byte turn MD5's 16 bytes into 32 characters.
    return joinToString(separator = "") { "%02x".format(it) }
}
