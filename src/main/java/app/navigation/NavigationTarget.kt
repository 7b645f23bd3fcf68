package app.navigation

/** A destination to show; one that ends a load ([isLoading]) replaces the loading destination and the states under it. */
data class NavigationTarget(val route: String, val isLoading: Boolean) {

    /** The form that the versions screen writes (its ViewState): a destination added to the back stack ends no load. */
    constructor(route: String, addToBackStack: Boolean, @Suppress("UNUSED_PARAMETER") vararg none: Unit) : this(route, !addToBackStack)
}
