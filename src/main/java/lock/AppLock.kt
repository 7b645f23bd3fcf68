package lock

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.calralia.drive.ui.activities.LockActivity
import drive.settings.DriveSettings

/**
 * The app lock: when the app comes back to the foreground after it has been in the background for
 * at least the lock time (setting mLockTime, in seconds; empty means no lock), [LockActivity]
 * covers it until the user passes the biometric or device-credential check.
 */
object AppLock {

    object Timeout {
        private const val KEY = "com.calralia.drive.model.Settings.mLockTime"

        /** True when a lock time is chosen. */
        fun isSet(): Boolean = millis() != null

        /** The lock time in milliseconds, or null when none is chosen. */
        fun millis(): Long? = DriveSettings.getString2(KEY)?.toLongOrNull()?.let { it * 1000 }
    }

    /** True while a lock screen is up; [LockViewModel] sets and clears it. */
    @Volatile
    var locked = false

    private var backgroundSince = -1L

    /** The last screen of the app went away. */
    fun onBackground() {
        backgroundSince = SystemClock.elapsedRealtime()
    }

    /** A screen of the app came back: the lock screen covers it once the lock time has passed. */
    fun onForeground(context: Context) {
        val since = backgroundSince.also { backgroundSince = -1L }
        val timeout = Timeout.millis() ?: return
        if (since < 0 || locked || SystemClock.elapsedRealtime() - since < timeout) return
        context.startActivity(Intent(context, LockActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
