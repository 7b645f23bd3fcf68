package com.calralia.drive.ui.activities.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import app.preferences.CopyFilesFragment.CopyAction.WaitException
import com.calralia.drive.R

/** Tells that a copy does not fit in the remaining quota and how much space it lacks; closing the dialog ends the activity. */
class InsufficientQuotaDialogActivity : BaseDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val missing = Formatter.formatShortFileSize(this, intent.getLongExtra(EXTRA_MISSING_SIZE, 0L))
        buildDialog {
            setMessage(getString(R.string.dialog_insufficient_quota, missing))
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .create()
        }.show()
    }

    companion object {
        private const val EXTRA_MISSING_SIZE = "com.calralia.drive.intent.Extra.MISSING_SIZE"

        /** Shows the dialog for [error], whose value is the number of bytes the quota lacks. */
        fun start(context: Context, error: WaitException) {
            context.startActivity(
                Intent(context, InsufficientQuotaDialogActivity::class.java)
                    .putExtra(EXTRA_MISSING_SIZE, error.waitMillis)
            )
        }
    }
}
