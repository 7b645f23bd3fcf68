/*
 * Shows a dialog for an app version error with a button that opens the store page.
 * SyncEvent.fromException maps an error code to a VersionError, and Context.startFor launches this
 * activity with that value stored as a serializable extra. UPDATE also offers an Ignore button,
 * while DEPRECATED offers only the store button.
 */
package com.calralia.drive.ui.activities.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calralia.drive.R
import errors.ErrorInfo
import events.SyncEvent
import app.drive.openStorePage

class VersionErrorDialogActivity : BaseDialogActivity() {
  companion object {
    private const val EXTRA_TYPE = "EXTRA_TYPE"

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startFor be called from a context that is not an activity.
     */
    private fun createIntent(context: Context, versionError: VersionError) =
      Intent(context, VersionErrorDialogActivity::class.java)
        .putExtra(EXTRA_TYPE, versionError)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun Context.startFor(versionError: VersionError) {
      startActivity(createIntent(this, versionError))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val extras = intent.extras
      ?: throw IllegalArgumentException("unable to retrieve extras")
    // The enum is serializable, so it survives the intent; if the extra is missing, the cast
    // throws.
    val versionError = extras.getSerializable(EXTRA_TYPE) as VersionError

    val titleId = when (versionError) {
      VersionError.DEPRECATED -> R.string.dialog_title_version_error_deprecated
      VersionError.UPDATE -> R.string.dialog_title_version_error_update
    }

    buildDialog {
      setTitle(titleId)
      setPositiveButton(R.string.dialog_btn_open_store) { _, _ ->
        openStorePage()
        finish()
      }
      // Ignore just closes the dialog, so only an UPDATE can be dismissed without opening the
      // store.
      if (versionError == VersionError.UPDATE) {
        setNegativeButton(R.string.dialog_btn_ignore) { _, _ -> finish() }
      }
      show()
    }
  }

  enum class VersionError {
    UPDATE,
    DEPRECATED;

    companion object {
      /**
       * Returns null when no ErrorInfo can be read from the event or the code matches neither
       * mapped value.
       */
      fun SyncEvent.fromException(): VersionError? {
        val code = ErrorInfo.from(this)?.error?.code
        return when (code) {
          "DRV-0028" -> UPDATE
          "DRV-0029" -> DEPRECATED
          else -> null
        }
      }
    }
  }
}
