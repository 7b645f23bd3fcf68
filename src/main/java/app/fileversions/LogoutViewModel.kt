package app.fileversions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drive.reset
import drive.settings.DriveSettings
import events.LogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** Ends the session for LogoutActivity and posts [LogoutEvent] once done. */
class LogoutViewModel : ViewModel() {
    /**
     * With [clearData] every local trace of the account goes; otherwise the data stays and the next
     * start asks to log in again (start state 1).
     */
    fun logoutOrRelogin(clearData: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            reset(keepData = !clearData)
            if (!clearData) {
                DriveSettings.putPreference("com.calralia.drive.model.Settings.mAppStartState", 1)
            }
            EventBus.getDefault().post(LogoutEvent())
        }
    }
}
