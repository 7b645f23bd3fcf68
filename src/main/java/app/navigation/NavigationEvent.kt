/*
 * A navigation request value, plus helpers that build one from a route and test a destination's
 * route against a given one.
 */
package app.navigation

import androidx.navigation.NavDestination

/** A navigation request for [NavigationHandler]; an empty route requests nothing. */
data class NavigationEvent(
    val route: String? = null,
    val args: Map<String, Any?> = emptyMap(),
    val criticalError: Boolean = false,
    val destination: String = "",
    val isLoading: Boolean = false,
)

fun navigationEventOf(route: String): NavigationEvent = NavigationEvent(route = route)

/**
 * A null destination never matches.
 */
fun matchesRoute(destination: NavDestination?, route: String): Boolean = destination?.route == route
