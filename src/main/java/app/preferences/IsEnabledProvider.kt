/*
 * Reports, freshly on each call, whether the fragment's view model says upload is enabled.
 */
package app.preferences

class IsEnabledProvider(private val fragment: PreferencesFragment) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return fragment.getViewModel().isUploadEnabled()
    }
}
