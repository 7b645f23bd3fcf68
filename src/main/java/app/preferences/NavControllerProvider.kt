package app.preferences

import P.q1_2
import z2.NavBackStackEntry

class NavControllerProvider(private val state: q1_2) : Function0<NavBackStackEntry> {
    /**
     * Builds the back stack entry on every call; nothing is cached here.
     */
    override fun invoke(): NavBackStackEntry {
        return PreferencesFragment.createNavController(state)
    }
}
