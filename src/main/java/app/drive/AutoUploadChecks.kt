package app.drive

import android.content.Context
import androidx.preference.PreferenceManager

/** Whether automatic upload is switched on in the settings. */
object AutoUploadChecks {
    @JvmStatic
    fun isAutoUploadEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled", false)
}
