/*
 * Describes audio as an automatic upload media source, pairing its settings key with the
 * MediaStore audio collection, the audio read permission, a MIME pattern and the audio enabled
 * check.
 */
package com.calralia.drive.automaticupload

import android.provider.MediaStore

import com.calralia.drive.R

private object AudioMediaType : () -> AutomaticUpload.MediaSource {

    override fun invoke() = AutomaticUpload.MediaSource(
        R.string.audio,
        "com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio",
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        "android.permission.READ_MEDIA_AUDIO",
        "audio/%",
        AudioEnabledProvider
    )
}
