package events

import android.content.SharedPreferences

/** A preference changed in the given preferences; posted by DriveSettings.observePreferences. */
data class PreferenceChanged(val preferences: SharedPreferences, val key: String)
