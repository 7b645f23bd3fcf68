/*
 * Composable that draws one navigation bar item as selected, with the item and weight fixed at
 * construction. It renders the same as NavBarSelectedContent, and invoking it calls
 * composeNavItemSelectedLate.
 */
package app.preferences

import androidx.compose.runtime.Composable
import animatedlist.PreferenceNavigationBarItemWrapper
import app.deeplink.BottomNavigationItem

class NavBarSelectedLateContent(
    private val item: BottomNavigationItem,
    private val weight: Float
) {
    @Composable
    fun composeNavItemSelectedLate() {
        PreferenceNavigationBarItemWrapper(
            item = item,
            weight = weight,
            selected = true
        )
    }
    @Composable
    operator fun invoke() {
        composeNavItemSelectedLate()
    }
}
