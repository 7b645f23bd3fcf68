/*
 * Describes video as an automatic upload media source, pairing its settings key with the
 * MediaStore video collection, the video read permission, a MIME pattern and the video enabled
 * check.
 */
package com.calralia.drive.automaticupload

import android.provider.MediaStore

import com.calralia.drive.R

private object VideoMediaType : () -> AutomaticUpload.MediaSource {

    override fun invoke() = AutomaticUpload.MediaSource(
        R.string.videos,
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo",
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        "android.permission.READ_MEDIA_VIDEO",
        "video/%",
        VideoEnabledProvider
    )
}
