package app.keys

import android.content.ContentUris
import android.net.Uri
import model.FileInfo

/** Keys of a file added from the device's media store. */
object FileInfoKeys {

    /** The content uri the file was read from. */
    fun uriOf(fileInfo: FileInfo): Uri = Uri.parse(fileInfo.assetUri)

    /** The media store _ID of the file's content uri. */
    fun keyOf(fileInfo: FileInfo): Long = ContentUris.parseId(uriOf(fileInfo))
}
