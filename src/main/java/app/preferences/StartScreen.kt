package app.preferences

import drive.settings.RootManager
import drive.settings.SearchScopeType

/** The screen the app opens on; [value] is what the mStartScreen setting stores ("0" is the default). */
enum class StartScreen(val value: String, private val rootType: SearchScopeType?) {
    PRIVATE("0", SearchScopeType.Private),
    PUBLIC("1", SearchScopeType.Public),
    SHARED("2", SearchScopeType.Shared),
    IMAGES("3", null),
    RECENT("4", null),
    FAVORITES("5", null),
    OFFLINE("6", null);

    /** A directory screen is available only while its root is usable. */
    fun isAvailable(): Boolean = rootType?.let { RootManager.isRootUsable(it) } ?: true

    fun isEnabled(): Boolean = isAvailable()
}
