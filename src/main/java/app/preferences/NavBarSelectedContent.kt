/*
 * Composable that draws one navigation bar item as selected through
 * PreferenceNavigationBarItemWrapper, using the item and weight fixed at construction; invoking
 * the object renders the same as composeNavItemSelected.
 */
package app.preferences

import androidx.compose.runtime.Composable
import animatedlist.PreferenceNavigationBarItemWrapper
import app.deeplink.BottomNavigationItem

class NavBarSelectedContent(
    private val item: BottomNavigationItem,
    private val weight: Float
) {
    @Composable
    fun composeNavItemSelected() {
        PreferenceNavigationBarItemWrapper(
            item = item,
            weight = weight,
            selected = true
        )
    }
    @Composable
    operator fun invoke() {
        composeNavItemSelected()
    }
}
