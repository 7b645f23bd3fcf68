/*
 * Callback that tells the preferences fragment's view model to select the item fixed at
 * construction.
 */
package app.preferences

import app.deeplink.BottomNavigationItem

class ItemSelectAction(
    private val preferences: PreferencesFragment,
    private val item: BottomNavigationItem
): () -> Unit {
    fun applyItem() = preferences.viewModel.selectItem(item)
    override fun invoke() {
        applyItem()
    }
}
