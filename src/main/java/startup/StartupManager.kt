package startup

import timber.log.Timber

/** Hook run once the start flow hands over to the main screen. */
object StartupManager {
    fun onAppStarted() {
        Timber.i("App started")
    }
}
