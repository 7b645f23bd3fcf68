package api

import app.api.DriveAction
import app.api.DriveNetwork
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.SESSION_PLACEHOLDER
import app.api.awaitWrapped
import app.api.dispatchTo
import app.store.Store
import drive.net.responses.ContactResponse
import drive.requests.InfoStoreActivateVersion

// The info store calls of the file versions screen: a version's author, restoring a version, deleting versions.

/** Reads the contact of the user [id]. */
suspend fun fetchFileSync(store: Store, id: String): ResponseWrapper<ContactResponse> =
    DriveNetwork.INSTANCE.endpoints.getUser(store, DriveAction.NONE, "getuser", 7, SESSION_PLACEHOLDER, id)
        .awaitWrapped()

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
