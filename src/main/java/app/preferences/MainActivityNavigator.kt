/*
 * Given the main activity, sets its transition for the change between "loading" and "preferences"
 * from the held back stack entry. It shows the preferences menu action only while that entry's
 * route is "preferences".
 */
package app.preferences

import app.navigation.NavigationHelper
import com.calralia.drive.R
import com.calralia.drive.ui.activities.MainActivity
import androidx.navigation.NavBackStackEntry

class MainActivityNavigator(private val navController: NavBackStackEntry) : Function1<MainActivity, Unit> {
    override fun invoke(p1: MainActivity) {
        p1.setTransition(NavigationHelper.getTransition(navController, "loading", "preferences"))
        p1.setMenuItemVisible(R.id.action_preferences, NavigationHelper.isCurrentRoute(navController, "preferences"))
    }
}
