package app.drive

import androidx.annotation.StringRes

/** One option of a list preference: the string resource it is shown as and the value stored for it. */
class PreferenceOption(@StringRes val titleId: Int, val value: String)
