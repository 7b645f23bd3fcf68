package com.calralia.drive.automaticupload

import app.media.store.UploadRequest

private object LastSyncTimeProvider : () -> Long {

    /**
     * Long.MIN_VALUE means no upload yet, so every timestamp counts as newer.
     */
    override fun invoke() = UploadRequest.lastModified(AutomaticUpload.contentUri) ?: Long.MIN_VALUE
}
