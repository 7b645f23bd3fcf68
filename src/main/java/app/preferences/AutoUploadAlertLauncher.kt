/*
 * Function object taking a checkbox state that opens AutomaticUploadAlertDialogActivity through
 * the fragment's alertLauncher only when the state is true, with an empty Reasons value serialized
 * into the EXTRA_REASONS extra. The intent uses the fragment's context.
 */
package app.preferences

import android.content.Intent
import com.calralia.drive.ui.activities.dialogs.AutomaticUploadAlertDialogActivity

class AutoUploadAlertLauncher(private val preferences: PreferencesFragment): (Boolean) -> Unit {
    fun launchAlertDialog(isChecked: Boolean) {
        if (isChecked) {
            // If automatic upload is turned on, show the alert dialog
            preferences.alertLauncher.launch(
                Intent(
                    preferences.context,
                    AutomaticUploadAlertDialogActivity::class.java
                ).putExtra(
                    "EXTRA_REASONS",
                    AutomaticUploadAlertDialogActivity.Companion.Reasons.serialize(
                        AutomaticUploadAlertDialogActivity.Companion.Reasons.EMPTY
                    )
                )
            )
        }
    }

    /**
     * Forwards to launchAlertDialog, so passing false launches nothing.
     */
    override fun invoke(p1: Boolean) {
        launchAlertDialog(p1)
    }
}
