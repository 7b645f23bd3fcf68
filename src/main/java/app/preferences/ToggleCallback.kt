/*
 * Enables upload in the fragment's view model when passed true; false does nothing here.
 */
package app.preferences

class ToggleCallback(private val fragment: PreferencesFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.getViewModel().enableUpload()
        }
    }
}
