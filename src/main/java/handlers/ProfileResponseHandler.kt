package handlers

import app.api.ResultCallback
import drive.net.responses.Subfolders
import drive.settings.RootManager

/** Takes the account's root folders from the top folders; [listener] gets each removed root id. */
abstract class ProfileResponseHandler(private val listener: ((String) -> Unit)? = null) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) = handleResponse(result as Subfolders)

    open fun handleResponse(response: Subfolders) {
        RootManager.applyResponse(response, listener)
    }
}
