package app.review

import app.api.ResponseWrapper
import app.api.fetchRecent
import app.api.registerFcm
import app.api.registerFcmToken
import com.google.firebase.messaging.FirebaseMessaging
import app.drive.postDelayedMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import drive.net.responses.OxResponse
import session.SessionHolder
import drive.settings.DriveSettings

/**
 * Manages push token registration.
 *
 * The registration is done asynchronously and retried with a growing delay when it fails.
 */
object PushTokenManager {

    /**
     * Initial delay before a failed registration is retried.
     */
    private const val RETRY_DELAY = 5000L

    /**
     * Upper bound of the retry delay.
     */
    private const val MIN_SYNC_INTERVAL = 3600000L

    /**
     * The delay before the next retry, doubled after each failure to avoid tight loops when facing server issues.
     */
    private var retryDelay = RETRY_DELAY

    /**
     * Push token key stored in [DriveSettings]. The token is set after a successful registration.
     */
    private const val PREF_KEY_TOKEN = "com.calralia.drive.managers.PushTokenManager.token"

    /**
     * Push token pending registration. It is kept in [DriveSettings] until the registration was
     * successfully processed.
     */
    private const val PREF_KEY_TOKEN_PENDING_REGISTRATION = "com.calralia.drive.managers.PushTokenManager.tokenPendingRegistration"

    // --- Lifecycle

    init {
        // Only when no registered token is stored, the current Firebase token is fetched at object
        // init and handed to onNewToken, which marks it pending.
        if (getToken() == null) {
            // no token registered yet, so fetch the current one
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> onNewToken(token) }
        }
    }

    // --- Push token management

    /**
     * Gets the token that is pending registration.
     */
    private val pendingToken: String?
        get() = DriveSettings.getString2(PREF_KEY_TOKEN_PENDING_REGISTRATION)

    /**
     * Gets the last successfully registered token.
     *
     * Used by [unregister] to remove the backend push registration associated with the
     * registered push token.
     */
    fun getToken(): String? = DriveSettings.getString2(PREF_KEY_TOKEN)

    /**
     * Stores the successfully registered push token and clears the pending one, unless a newer token came meanwhile.
     */
    @Synchronized
    private fun storeToken(token: String?) {
        DriveSettings.setPreferenceValue(PREF_KEY_TOKEN, token)
        if (pendingToken == token) DriveSettings.setPushTokenPending(null)
    }

    /**
     * Tells if the client is registered for push updates.
     *
     */
    fun hasToken() = getToken() != null

    /**
     * Handles a new push token. The [newToken] is stored as pending and a registration for the
     * current session is triggered.
     */
    @Synchronized
    fun onNewToken(newToken: String) {
        DriveSettings.setPushTokenPending(newToken)
        register(sessionToken = SessionHolder.sessionId)
    }

    /**
     * May register a new client for push updates or may update an existing registered record.
     *
     * @param force `true` if a new registration is forced, otherwise an already registered token is updated
     * @param sessionToken the session the registration belongs to; nothing is done unless it is the current session
     */
    fun register(force: Boolean = false, sessionToken: String?) {
        val token = pendingToken
        val registeredToken = getToken()
        // True when the given session is the current one, so a retry posted for an older session
        // stops once the session changes.
        val hasSessionTokenChanged = sessionToken == SessionHolder.sessionId
        // Registration also needs something to send, either a pending or an already registered
        // token.
        val allowedToRegister = SessionHolder.isLoggedIn && hasSessionTokenChanged
            && (token != null || registeredToken != null)

        if (allowedToRegister) {
            GlobalScope.launch(Dispatchers.IO) {

                // try to update the token
                val hashedToken: String = token ?: registeredToken!!
                val success: Boolean
                // An update swaps the registered token for the pending one and needs both; with no
                // pending token nothing is sent and no retry is scheduled.
                if (registeredToken != null && !force) {
                    if (token == null) {
                        AppLogger.warn("Push token update aborted, tokenPendingRegistration is null")
                        return@launch
                    }
                    // Update the push token
                    AppLogger.info("Updating token: %s to %s", registeredToken, token)
                    val result = fetchRecent(token, registeredToken)
                    success = isSuccessful(result)
                } else {
                    AppLogger.info(
                        "Registering new token: %s (was pending: %b)",
                        hashedToken,
                        token != null,
                    )
                    val result = registerFcmToken(hashedToken)
                    success = isSuccessful(result)
                }

                if (success) {
                    // On success the sent token becomes the registered one and the pending token
                    // is cleared.
                    storeToken(hashedToken)
                    clearRetryDelay()

                    AppLogger.info("Registration successfully finished")
                } else {
                    // registration failed, try later
                    AppLogger.info("Registration failed, retry in %s ms", retryDelay)
                    // The retry keeps the same force flag and session, so it aborts by itself if
                    // that session is no longer current.
                    postDelayedMain(retryDelay) {
                        register(force, sessionToken)
                    }
                    // The delay doubles after each failure, for example 5000, 10000, then 20000
                    // ms, and is set to MIN_SYNC_INTERVAL once it reaches that value.
                    retryDelay = if (retryDelay < MIN_SYNC_INTERVAL) retryDelay * 2 else MIN_SYNC_INTERVAL
                }
            }
        } else {
            // An aborted registration resets the backoff, so the next failure waits RETRY_DELAY
            // again.
            clearRetryDelay()
            AppLogger.info(
                "Registration aborted, with session state " + SessionHolder.isLoggedIn +
                    ", same session: " + hasSessionTokenChanged + " pending token: " + token + ", token: " + registeredToken,
            )
        }
    }

    private fun clearRetryDelay() {
        retryDelay = RETRY_DELAY
    }

    /**
     * Tells if the request for the given [ResponseWrapper] is successful or not.
     */
    private fun isSuccessful(result: ResponseWrapper<*>): Boolean {
        // An ignorable error counts as success, so the token is stored and no retry follows.
        return result.isSuccess() || result.isError() && result.asError().isIgnorable()
    }

    /**
     * Unregisters the last registered token from the push service.
     */
    suspend fun unregister(): ResponseWrapper<*> {
        val token = getToken()
        // With no registered token, success is returned without any request.
        return if (token != null) {
            AppLogger.info("Unregistering token: %s", token)
            registerFcm(token)
        } else {
            // nothing registered
            ResponseWrapper.Success(OxResponse())
        }
    }
}
