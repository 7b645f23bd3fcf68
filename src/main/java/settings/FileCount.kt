package settings

import drive.settings.SettingType

/** A preference a screen registers: its key, the type it is read as and the value when unset. */
class FileCount(val key: String, val type: SettingType, val default: Any)
