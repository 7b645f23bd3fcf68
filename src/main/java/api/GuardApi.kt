package api

import app.api.DriveNetwork
import app.api.ResponseWrapper
import app.api.SESSION_PLACEHOLDER
import drive.net.responses.GuardAuthResponse
import drive.net.responses.ResponseUtils
import drive.requests.GuardLogin
import retrofit2.HttpException
import retrofit2.awaitResponse
import java.io.IOException

/** Logs in to Guard with [login] in the current session; the reply's auth value is the Guard token. */
@Suppress("UNCHECKED_CAST")
suspend fun fetchSessionWith(login: GuardLogin): ResponseWrapper<GuardAuthResponse> {
    val call = DriveNetwork.INSTANCE.endpoints.guardLogin("login", SESSION_PLACEHOLDER, login)
    return try {
        val response = call.awaitResponse()
        if (response.isSuccessful) ResponseUtils.resultOf(response) as ResponseWrapper<GuardAuthResponse>
        else ResponseUtils.fromException(call.request(), HttpException(response)) as ResponseWrapper<GuardAuthResponse>
    } catch (e: IOException) {
        ResponseUtils.fromException(call.request(), e) as ResponseWrapper<GuardAuthResponse>
    }
}
