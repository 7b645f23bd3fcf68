/*
 * Predicate over AutomaticUploadPreferencesActivity that returns true for every activity without
 * inspecting it.
 */
package app.preferences

import com.calralia.drive.ui.activities.AutomaticUploadPreferencesActivity

object AutoUploadPrefsTrueFilter : (AutomaticUploadPreferencesActivity) -> Boolean  {
    override fun invoke(activity: AutomaticUploadPreferencesActivity): Boolean {
        return true
    }
}
