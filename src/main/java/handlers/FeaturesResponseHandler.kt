package handlers

import app.api.ResultCallback
import drive.net.responses.ContactResponse
import drive.settings.DriveSettings

/** Stores the user's contact (picture, display name, mail); throws when the contact has no mail. */
abstract class FeaturesResponseHandler : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) = handleResponse(result as ContactResponse)

    open fun handleResponse(response: ContactResponse) {
        DriveSettings.saveUserInfo(response.imageUrl, response.name, response.email!!)
    }
}
