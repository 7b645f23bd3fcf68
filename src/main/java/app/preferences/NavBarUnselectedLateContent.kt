/*
 * Composable that draws one navigation bar item as not selected, with the item and weight fixed at
 * construction. It renders the same as NavBarUnselectedContent, and invoking it calls
 * composeNavItemUnselectedLate.
 */
package app.preferences

import androidx.compose.runtime.Composable
import animatedlist.PreferenceNavigationBarItemWrapper
import app.deeplink.BottomNavigationItem

class NavBarUnselectedLateContent(
    private val item: BottomNavigationItem,
    private val weight: Float
) {
    @Composable
    fun composeNavItemUnselectedLate() {
        PreferenceNavigationBarItemWrapper(
            item = item,
            weight = weight,
            selected = false
        )
    }
    @Composable
    operator fun invoke() {
        composeNavItemUnselectedLate()
    }
}
