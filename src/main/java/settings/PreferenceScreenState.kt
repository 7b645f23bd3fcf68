package settings

/** Screen-wide state of a preference screen. */
data class PreferenceScreenState(val isLoading: Boolean)
