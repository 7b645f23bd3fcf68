/*
 * Predicate over MainActivity that is true when FileCount.hasRoute returns false for the held
 * NavHostController and the strings "loading" and "preferences". The activity passed in does not
 * affect the result.
 */
package app.preferences

import androidx.navigation.NavHostController
import app.navigation.FileCount
import com.calralia.drive.ui.activities.MainActivity

class PreferencesNotLoadingFilter(
    private val navController: NavHostController
): (MainActivity) -> Boolean {
    fun isPreferencesNotLoading(activity: MainActivity): Boolean {
        return !FileCount.hasRoute(
            navController,
            "loading",
            "preferences"
        )
    }
    override fun invoke(p1: MainActivity): Boolean {
        return isPreferencesNotLoading(p1)
    }
}
