package settings

/** Pending on/off choices with their validator and the callback that gets whether they changed. */
data class PreferencesState(
    val entries: Map<String, Boolean>,
    val validator: () -> Boolean,
    val onFinish: ((Boolean) -> Unit)?,
) {
    /** Differs for every instance, so a copy with new entries counts as a change. */
    val version: Int = nextVersion++

    /** Without an onFinish the choices are written to the settings on commit. */
    val autoCommit: Boolean
        get() = onFinish == null

    private companion object {
        var nextVersion = 0
    }

    /** Whether [key] was registered as a choice. */
    fun hasChoice(key: String): Boolean = entries.containsKey(key)
}
