/*
 * Returns the first id found under the shared files URI, or Long.MIN_VALUE when there is none.
 */
package com.calralia.drive.automaticupload

import app.media.store.UploadRequest.Companion.firstIdOf

private object LastSyncTimeProvider : () -> Long {

    override fun invoke() = AutomaticUpload.filesUri.firstIdOf() ?: Long.MIN_VALUE
}
