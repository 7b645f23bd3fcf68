package lock

import android.app.Activity
import androidx.lifecycle.ViewModel

/** The lock screen's state: the app counts as locked from [attach] until the lock screen finishes. */
class LockViewModel : ViewModel() {

    fun attach(activity: Activity) {
        AppLock.locked = true
    }

    override fun onCleared() {
        AppLock.locked = false
    }
}
