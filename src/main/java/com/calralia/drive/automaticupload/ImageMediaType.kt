/*
 * Describes images as an automatic upload media source, pairing its settings key with the
 * MediaStore image collection, the image read permission, a MIME pattern and the images enabled
 * check.
 */
package com.calralia.drive.automaticupload

import android.provider.MediaStore

import com.calralia.drive.R

private object ImageMediaType : () -> AutomaticUpload.MediaSource {

    override fun invoke() = AutomaticUpload.MediaSource(
        R.string.images,
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesImages",
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        "android.permission.READ_MEDIA_IMAGES",
        "image/%",
        ImagesEnabledProvider
    )
}
