package api

import app.api.DriveAction
import app.api.DriveNetwork
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.SESSION_PLACEHOLDER
import app.store.Store
import drive.net.responses.ContactResponse
import drive.net.responses.OxResponse
import drive.net.responses.ResponseUtils
import drive.requests.InfoStoreActivateVersion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

// The info store calls of the file versions screen: a version's author, restoring a version, deleting versions.

/** Reads the contact of the user [id]. */
suspend fun fetchFileSync(store: Store, id: String): ResponseWrapper<ContactResponse> =
    DriveNetwork.INSTANCE.endpoints.getUser(store, DriveAction.NONE, "getuser", 7, SESSION_PLACEHOLDER, id).let { call ->
        try {
            call.wrap(call.awaitResponse())
        } catch (e: java.io.IOException) {
            @Suppress("UNCHECKED_CAST")
            (ResponseUtils.fromException(call.request(), e) as ResponseWrapper<ContactResponse>)
        }
    }

/** Makes the version that [action] names the current one of the file [fileId], as listed at [timestamp]. */
fun updateVersion(fileId: String, action: InfoStoreActivateVersion, timestamp: Long, listener: ResponseCallback) {
    DriveNetwork.INSTANCE.endpoints.activateVersion("update", SESSION_PLACEHOLDER, fileId, timestamp, action)
        .dispatchTo(listener)
}

/** Deletes the versions [numbers] of the file [fileId] in the folder [rootId], as listed at [timestamp]. */
fun updateVersions(fileId: String, rootId: String, numbers: List<String>, timestamp: Long, listener: ResponseCallback) {
    DriveNetwork.INSTANCE.endpoints.deleteVersions("detach", SESSION_PLACEHOLDER, fileId, rootId, timestamp, numbers)
        .dispatchTo(listener)
}

@Suppress("UNCHECKED_CAST")
private fun <T : OxResponse> Call<T>.wrap(response: Response<T>): ResponseWrapper<T> =
    if (response.isSuccessful) ResponseUtils.resultOf(response) as ResponseWrapper<T>
    else ResponseUtils.fromException(request(), HttpException(response)) as ResponseWrapper<T>

private fun <T : OxResponse> Call<T>.dispatchTo(callback: ResponseCallback) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(call.wrap(response))

        override fun onFailure(call: Call<T>, t: Throwable) =
            callback.onResponse(ResponseUtils.fromException(call.request(), t))
    })
}
