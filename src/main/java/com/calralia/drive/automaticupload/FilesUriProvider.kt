/*
 * Supplies the MediaStore content URI that covers every file on external storage.
 */
package com.calralia.drive.automaticupload

import android.net.Uri
import android.provider.MediaStore

private object FilesUriProvider : () -> Uri {

    override fun invoke() = MediaStore.Files.getContentUri("external")
}
