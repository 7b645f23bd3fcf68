package settings

/** The registered preferences of a screen by key, in registration order. */
data class ChoiceEntries(val entries: Map<String, PreferenceEntry>) {
    /** Whether [key] was registered as a preference. */
    fun hasKey(key: String): Boolean = entries.containsKey(key)
}
