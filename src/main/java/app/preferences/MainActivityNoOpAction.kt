/*
 * Callback taking a MainActivity that has no effect, whatever activity is passed.
 */
package app.preferences

import com.calralia.drive.ui.activities.MainActivity

object MainActivityNoOpAction : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        // Intentionally does nothing.
    }
}
