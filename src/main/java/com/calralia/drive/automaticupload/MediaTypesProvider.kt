/*
 * Lists the audio, video and image media sources, in that order.
 */
package com.calralia.drive.automaticupload

private object MediaTypesProvider : () -> List<AutomaticUpload.MediaSource> {

    override fun invoke() = listOf(AutomaticUpload.audio, AutomaticUpload.videos, AutomaticUpload.images)
}
