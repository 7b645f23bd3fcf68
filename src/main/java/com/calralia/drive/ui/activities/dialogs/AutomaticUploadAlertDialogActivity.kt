package com.calralia.drive.ui.activities.dialogs

import android.app.Activity
import android.os.Bundle
import com.calralia.drive.R

/**
 * Asks before the automatic upload is switched on, naming the [Companion.Reasons] that may hold it back.
 * OK ends the activity with RESULT_OK, anything else with RESULT_CANCELED.
 */
class AutomaticUploadAlertDialogActivity : BaseDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reasons = Reasons.deserialize(intent.getStringExtra("EXTRA_REASONS").orEmpty())
        val message = (listOf(getString(R.string.automatic_upload_alert_message)) + reasons.messages).joinToString("\n\n")
        setResult(Activity.RESULT_CANCELED)
        buildDialog {
            setTitle(R.string.automatic_uploads)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> setResult(Activity.RESULT_OK); finish() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .create()
        }.show()
    }

    companion object {
        /** The notes the alert adds to its message, one paragraph each. */
        class Reasons(val messages: List<String>) {
            companion object {
                val EMPTY = Reasons(emptyList())

                fun serialize(reasons: Reasons): String = reasons.messages.joinToString("\u0000")

                fun deserialize(value: String): Reasons = Reasons(value.split('\u0000').filter { it.isNotEmpty() })
            }
        }
    }
}
