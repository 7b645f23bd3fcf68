/*
 * Supplies a back stack entry on each call by handing the held Compose state to the fragment's
 * static createNavController.
 */
package app.preferences

import androidx.compose.runtime.State as q1_2
import androidx.navigation.NavBackStackEntry

class NavControllerProvider(private val state: q1_2<NavBackStackEntry>) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return PreferencesFragment.createNavController(state)
    }
}
