package settings

/** The registered preferences of a screen by key, in registration order. */
data class ChoiceEntries(val entries: Map<String, PreferenceEntry>)
