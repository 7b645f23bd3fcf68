package splash

import android.app.Activity
import com.calralia.drive.R

/** Leaves the launch (splash) theme for the app theme; must run before the activity's super.onCreate. */
object SplashHelper {
    fun install(activity: Activity) {
        activity.setTheme(R.style.AppTheme)
    }
}
