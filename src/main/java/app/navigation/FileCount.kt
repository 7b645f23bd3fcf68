package app.navigation

import androidx.navigation.NavHostController

/** Route checks on a screen's navigation. */
object FileCount {
    /** Whether the current destination of [navController] is one of [routes]. */
    fun hasRoute(navController: NavHostController, vararg routes: String): Boolean =
        routes.any { matchesRoute(navController.currentDestination, it) }
}
