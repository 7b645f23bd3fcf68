package settings

/** A registered preference with its stored value. */
typealias Setting = PreferenceEntry
