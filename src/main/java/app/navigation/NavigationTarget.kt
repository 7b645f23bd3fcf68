package app.navigation

/** A destination to show; one that ends a load ([isLoading]) replaces the loading destination and the states under it. */
data class NavigationTarget(val route: String, val isLoading: Boolean)
