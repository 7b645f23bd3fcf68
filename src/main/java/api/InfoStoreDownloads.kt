package api

import app.api.DriveAction
import app.api.DriveNetwork
import app.api.ResponseWrapper
import app.api.SESSION_PLACEHOLDER
import app.store.Store
import drive.net.responses.ResponseUtils
import network.DownloadResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

/** Streams the version [version] of the file [id] in the folder [folder]. */
suspend fun Store.fetchPreview(action: DriveAction, folder: String, id: String, version: Int): ResponseWrapper<DownloadResponse> =
    DriveNetwork.INSTANCE.downloadUploadEndpoints
        .downloadVersion(this, action, "document", SESSION_PLACEHOLDER, folder, id, version).awaitDownload()

/** Streams the file [id] in the folder [folder], decrypted by Guard with [authToken]. */
suspend fun Store.fetchSearchResults(action: DriveAction, folder: String, id: String, authToken: String): ResponseWrapper<DownloadResponse> =
    DriveNetwork.INSTANCE.downloadUploadEndpoints
        .downloadEncrypted(this, action, "document", SESSION_PLACEHOLDER, folder, id, "Decrypt", authToken).awaitDownload()

private suspend fun Call<ResponseBody>.awaitDownload(): ResponseWrapper<DownloadResponse> = try {
    val response = awaitResponse()
    if (response.isSuccessful) ResponseWrapper.Success(DownloadResponse(response.body()!!))
    else ResponseUtils.fromException(request(), HttpException(response)) as ResponseWrapper.Error
} catch (e: java.io.IOException) {
    ResponseUtils.fromException(request(), e) as ResponseWrapper.Error
}
