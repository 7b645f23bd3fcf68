package app.navigation

/** A destination to show; without [addToBackStack] it replaces the current one. */
data class NavigationTarget(val route: String, val addToBackStack: Boolean)
