/*
 * Supplier that returns the fragment given at construction on every call.
 */
package app.preferences

import androidx.fragment.app.Fragment

class ActivityFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
