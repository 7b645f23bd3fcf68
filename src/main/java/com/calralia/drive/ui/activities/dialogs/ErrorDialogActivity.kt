package com.calralia.drive.ui.activities.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.drive.ErrorMessages

/** Shows an error message in a dialog; closing the dialog ends the activity. */
class ErrorDialogActivity : BaseDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buildDialog {
            setMessage(intent.getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .create()
        }.show()
    }

    companion object {
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        fun showError(context: Context, message: String) {
            context.startActivity(Intent(context, ErrorDialogActivity::class.java).putExtra(EXTRA_MESSAGE, message))
        }

        /** Shows the string [messageRes] with the error [code] appended. */
        fun show(context: Context, messageRes: Int, code: Int) =
            showError(context, ErrorMessages.formatErrorWithCode(context.getString(messageRes), code))
    }
}
