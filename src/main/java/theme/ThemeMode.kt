package theme

/** A night-mode choice, stored as the text of its AppCompatDelegate mode. */
enum class ThemeMode(private val value: String) {
    SYSTEM("-1");

    fun getValue() = value
}
