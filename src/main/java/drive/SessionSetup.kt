package drive

import android.content.Context
import app.api.DriveNetwork
import session.SessionHolder

/** Prepares the stored session at start: a logged-in user gets the network clients for the stored server. */
object SessionSetup {
    fun setup(context: Context) {
        if (SessionHolder.isLoggedIn) {
            DriveNetwork.initialize()
        }
    }
}
