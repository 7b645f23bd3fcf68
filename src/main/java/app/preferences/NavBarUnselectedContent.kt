/*
 * Composable that draws one navigation bar item as not selected through
 * PreferenceNavigationBarItemWrapper, using the item and weight fixed at construction; invoking it
 * calls composeNavItemUnselected.
 */
package app.preferences

import androidx.compose.runtime.Composable
import animatedlist.PreferenceNavigationBarItemWrapper
import app.deeplink.BottomNavigationItem

class NavBarUnselectedContent(
    private val item: BottomNavigationItem,
    private val weight: Float
) {
    @Composable
    fun composeNavItemUnselected() {
        PreferenceNavigationBarItemWrapper(
            item = item,
            weight = weight,
            selected = false
        )
    }
    @Composable
    operator fun invoke() {
        composeNavItemUnselected()
    }
}
