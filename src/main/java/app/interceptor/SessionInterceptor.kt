/*
 * Handles the session on requests that carry the session placeholder and recovers from an expired
 * session. A marked request first goes through the retry gate, then is sent with the held session
 * as its session query parameter, and a JSON reply is checked for a session error. On such an
 * error, this thread either waits for a login already under way or logs in itself with the stored
 * credentials. Only a successful login sends the request again; otherwise the first response is
 * returned.
 */
package app.interceptor

import app.api.DriveAction
import app.api.DriveNetwork
import app.api.LoginResult
import app.api.SESSION_PLACEHOLDER
import app.api.SessionRetry
import app.context.AppContext
import app.device.DeviceNameHelper
import app.drive.JsonProvider
import drive.net.responses.OxResponse
import drive.net.responses.ResponseUtils
import drive.requests.RequestUtils
import drive.settings.DriveSettings
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.SessionHolder
import timber.log.Timber

/**
 * Puts the held session in place of [SESSION_PLACEHOLDER]; when the server answers with a session
 * error, logs in again with the stored credentials (one thread at a time, the others wait) and
 * sends the request once more.
 */
class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without the placeholder are passed on untouched.
        if (!RequestUtils.isSessionPlaceholder(request)) {
            return chain.proceed(request)
        }
        SessionRetry.INSTANCE.awaitRetry(request)
        val response = chain.proceed(request.withSession())
        if (!response.isSessionError()) {
            return response
        }
        val result = if (SessionRetry.INSTANCE.isRetrying) SessionRetry.INSTANCE.awaitRetry(request) else login()
        // A failed or multifactor login returns the original error response to the caller.
        if (result != LoginResult.Success) {
            return response
        }
        // The first response is closed before the second proceed, so its body is not left open.
        response.close()
        return chain.proceed(request.withSession())
    }

    private fun Request.withSession(): Request {
        // With no session held, the request is sent as it is.
        val session = SessionHolder.sessionId ?: return this
        return newBuilder().url(url.newBuilder().setQueryParameter("session", session).build()).build()
    }

    private fun Response.isSessionError(): Boolean {
        // Only JSON bodies are parsed; peekBody reads a copy, so the caller can still read the
        // body itself.
        if (body?.contentType()?.subtype != "json") return false
        val reply = try {
            JsonProvider.json.decodeFromString(OxResponse.Companion.serializer(), peekBody(Long.MAX_VALUE).string())
        } catch (e: Exception) {
            return false
        }
        return ResponseUtils.isSessionInvalid(retrofit2.Response.success(reply))
    }

    private fun login(): LoginResult {
        SessionRetry.INSTANCE.beginRetry()
        var result = LoginResult.Failure
        try {
            val credentials = DriveSettings.getCredentials()
            Timber.i("session expired, logging in again")
            val reply = DriveNetwork.INSTANCE.sessionRetryEndpoints.login(DriveAction.LOGIN, "login", 7,
                AppContext.getClientId(), DeviceNameHelper.instance.safeModel, AppContext.getClientVersion(),
                credentials.username, credentials.password).execute().body()
            if (reply != null && !reply.hasErrorId()) {
                SessionHolder.saveSession(credentials, reply)
                // A login that needs multifactor is not Success, so the request is not resent.
                result = if (reply.requiresMultifactor == true) LoginResult.MultiFactor else LoginResult.Success
            }
        } finally {
            // The result is reported in finally, which gives Failure on any exception, so threads
            // waiting on the retry learn how it ended.
            SessionRetry.INSTANCE.finishRetry(result)
        }
        return result
    }
}
