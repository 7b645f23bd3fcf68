package com.calralia.drive.ui.activities

import android.content.Intent
import android.net.Uri
import app.ui.camera.CameraImagePicker
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.Companion.withUris

/**
 * The add sheet's camera entries on a screen: [takePhoto] takes a photo (CameraImagePicker: the system camera or
 * the in-app one) and uploads it into a folder through the import dialog; [scanDocument] opens the scan. Made in
 * the screen's onCreate, as it registers activity results.
 */
class PhotoCapture(private val activity: MainActivity) {

    private var folderId: Int? = null
    private val picker = CameraImagePicker(activity, { photo: Uri -> upload(photo) }, {}, {})

    /** Takes a photo and uploads it into the folder [parentId] (a FileInfo id; null: the import's default folder). */
    fun takePhoto(parentId: Int?) {
        folderId = parentId
        picker.takePicture()
    }

    /** Scans a document into the folder [parentId]. */
    fun scanDocument(parentId: Int?) = activity.startActivity(ScanResultActivity.createIntent(activity, parentId))

    private fun upload(photo: Uri) {
        val import = Intent(activity, ImportDialogActivity::class.java)
            .withUris(listOf(photo))
        folderId?.let { import.putExtra(ScanResultActivity.EXTRA_PARENT_ID, it) }
        activity.startActivity(import)
    }
}
