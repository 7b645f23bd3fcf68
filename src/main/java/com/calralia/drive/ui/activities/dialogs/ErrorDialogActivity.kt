package com.calralia.drive.ui.activities.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.drive.ErrorMessages

/**
 * Shows an error message in a dialog; closing the dialog ends the activity. Started through
 * [registerActionLauncher], the dialog also offers Cancel, and its OK runs the caller's action.
 */
class ErrorDialogActivity : BaseDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val withAction = intent.getBooleanExtra(EXTRA_ACTION, false)
        buildDialog {
            setMessage(intent.getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                .apply { if (withAction) setNegativeButton(android.R.string.cancel) { _, _ -> finish() } }
                .setOnCancelListener { finish() }
                .create()
        }.show()
    }

    /** The dialog as an activity result: true when the user took the dialog's action (OK). */
    private class ActionContract : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, ErrorDialogActivity::class.java).putExtra(EXTRA_MESSAGE, input).putExtra(EXTRA_ACTION, true)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    companion object {
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_ACTION = "EXTRA_ACTION"

        fun showError(context: Context, message: String) {
            context.startActivity(Intent(context, ErrorDialogActivity::class.java).putExtra(EXTRA_MESSAGE, message))
        }

        /** Shows the string [messageRes] with the error [code] appended. */
        fun show(context: Context, messageRes: Int, code: Int) =
            showError(context, ErrorMessages.formatErrorWithCode(context.getString(messageRes), code))

        /** Shows the string [messageRes]. */
        fun show(context: Context, messageRes: Int) = showError(context, context.getString(messageRes))

        /**
         * Registers the dialog with an action: [action] runs when the user confirms. Like every
         * activity result, it must be registered before [caller] is started.
         */
        fun registerActionLauncher(caller: ActivityResultCaller, action: () -> Unit): ActivityResultLauncher<String> =
            caller.registerForActivityResult(ActionContract()) { confirmed -> if (confirmed) action() }

        /** Shows [message] in the dialog that [launcher] (from [registerActionLauncher]) opens. */
        fun showWithAction(context: Context, message: String, launcher: ActivityResultLauncher<String>) =
            launcher.launch(message)

        /** [registerActionLauncher] under the name the crop screen uses. */
        fun createErrorDialog(caller: ActivityResultCaller, action: () -> Unit) = registerActionLauncher(caller, action)

        /** [showWithAction] under the name the crop screen uses. */
        fun showErrorDialog(context: Context, message: String, launcher: ActivityResultLauncher<String>) =
            showWithAction(context, message, launcher)
    }
}
