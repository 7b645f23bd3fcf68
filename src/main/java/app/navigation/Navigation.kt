package app.navigation

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.sheet.ViewState

/** Moves from [fragment] to other screens of its activity, whose content is one screen fragment at a time. */
class Navigation private constructor(private val fragment: Fragment) {

    /** Shows [destination] in place of the current screen, in its container (MainActivity's under the toolbar); back returns to the current one. */
    fun navigate(destination: Fragment) {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, destination)
            .addToBackStack(null)
            .commit()
    }

    /** Shows the Up arrow for an [ViewState.Active] screen and hides it for an [ViewState.EntryPoint]; [ViewState.None] leaves it. */
    fun navigate(state: ViewState) {
        val actionBar = (fragment.activity as? AppCompatActivity)?.supportActionBar ?: return
        when (state) {
            ViewState.Active -> actionBar.setDisplayHomeAsUpEnabled(true)
            ViewState.EntryPoint -> actionBar.setDisplayHomeAsUpEnabled(false)
            ViewState.None -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun from(fragment: Fragment) = Navigation(fragment)

        /** The back stack that [navigate] added [fragment] to; null when it is the activity's first screen. */
        @JvmStatic
        fun findNavController(fragment: Fragment): FragmentManager? =
            fragment.parentFragmentManager.takeIf { it.backStackEntryCount > 0 }

        /** The action bar of [fragment]'s activity; throws when the activity has none. */
        @JvmStatic
        fun requireActionBar(fragment: Fragment): ActionBar =
            checkNotNull((fragment.requireActivity() as AppCompatActivity).supportActionBar) { "Activity has no action bar" }
    }
}
