package session

import drive.net.responses.AuthToken
import drive.net.responses.AvailableModules
import drive.settings.DriveSettings
import app.api.DriveNetwork

/**
 * The session of the logged-in account: read from the settings on first use, stored there on each
 * change.
 */
object SessionHolder {
    var accountName: String? = DriveSettings.getString2("com.calralia.drive.model.security.SessionManager.mAccountName")
        private set

    var sessionId: String? = DriveSettings.getString2("com.calralia.drive.model.security.SessionManager.mSessionId")
        private set

    @JvmStatic
    var userId: String? = DriveSettings.getString2("com.calralia.drive.model.security.SessionManager.mUserId")
        private set

    var availableModules: Set<String> = DriveSettings.getStringSet("com.calralia.drive.model.security.SessionManager.mAvailableModules")
        private set

    val isLoggedIn: Boolean
        get() = !sessionId.isNullOrEmpty()

    /** Takes the session of a login reply for the account of [credentials]. */
    fun saveSession(credentials: LoginRequest, response: AuthToken) {
        accountName = credentials.username
        sessionId = response.session
        userId = response.userId
        DriveSettings.saveSessionInfo()
    }

    fun storeAccountData(response: AvailableModules) {
        @Suppress("UNCHECKED_CAST")
        availableModules = response.modules as Set<String>
        DriveSettings.saveSessionInfo()
    }

    /** Ends the session; the account name stays when [keepData] is set. */
    fun resetSession(keepData: Boolean) {
        if (!keepData) accountName = null
        sessionId = null
        userId = null
        availableModules = emptySet()
        DriveSettings.saveSessionInfo()
    }

    /** Cancels the login requests that are queued or running. */
    fun cancelLogins() {
        val dispatcher = DriveNetwork.client?.dispatcher ?: return
        (dispatcher.queuedCalls() + dispatcher.runningCalls())
            .filter { it.request().url.encodedPath.endsWith("/login") }
            .forEach { it.cancel() }
    }
}
