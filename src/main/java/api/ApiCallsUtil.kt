package api

import app.api.DriveNetwork

object ApiCallsUtil {
    /** Cancels the queued and running requests of every HTTP client that has been built. */
    fun cancelAll() {
        listOfNotNull(DriveNetwork.client, DriveNetwork.downloadUploadClient, DriveNetwork.sessionRetryClient)
            .forEach { it.dispatcher.cancelAll() }
    }
}
