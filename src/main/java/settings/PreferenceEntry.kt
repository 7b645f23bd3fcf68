package settings

import drive.settings.SettingType

/** A stored preference value with the type it is read as. */
data class PreferenceEntry(val value: Any?, val type: SettingType)
