package settings

/** An on/off choice a screen registers, with the value when unset. */
class ChoicePreference(val key: String, val default: Boolean)
