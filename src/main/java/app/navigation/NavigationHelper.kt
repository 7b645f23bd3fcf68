package app.navigation

import androidx.navigation.NavBackStackEntry

/** Route checks on a screen's current back stack entry, for the activity around the screen (MainActivityNavigator). */
object NavigationHelper {

    /** The toolbar's button between the drawer (0, on one of [routes], the screen's first ones) and the back arrow (1, below them). */
    @JvmStatic
    fun getTransition(entry: NavBackStackEntry, vararg routes: String): Float = if (isCurrentRoute(entry, *routes)) 0f else 1f

    /** Whether [entry] is the destination of one of [routes]. */
    @JvmStatic
    fun isCurrentRoute(entry: NavBackStackEntry, vararg routes: String): Boolean = routes.any { matchesRoute(entry.destination, it) }
}
