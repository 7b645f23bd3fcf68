package app.navigation

import androidx.navigation.NavDestination

/** True for every destination but a screen's "loading" start destination: the screen's content is ready to be shown. */
fun isTopDestination(destination: NavDestination): Boolean = !matchesRoute(destination, "loading")
