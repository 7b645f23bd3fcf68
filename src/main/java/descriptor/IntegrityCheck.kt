package descriptor

import android.net.Uri
import model.FileInfo

/**
 * An upload whose checksum the server refused can be sent again from a local copy when its content
 * came from a content address (the device's media), which may have changed while it was read.
 */
object IntegrityCheck {
    fun isEligible(fileInfo: FileInfo): Boolean = fileInfo.assetUri != null

    fun descriptorOf(fileInfo: FileInfo): Uri = Uri.parse(fileInfo.assetUri)
}
