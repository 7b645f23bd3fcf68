package com.calralia.drive.ui.activities.dialogs

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.deeplink.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** An activity that shows itself as one dialog built by [buildDialog]. */
open class BaseDialogActivity : AppCompatActivity() {

    /** Builds the dialog: [block] configures the builder and creates the dialog. */
    fun buildDialog(block: AlertDialog.Builder.() -> AlertDialog): AlertDialog = MaterialAlertDialogBuilder(this).block()

    /** Puts [text] in [editText] with the cursor at its end. */
    fun setInitialText(editText: EditText, text: String) {
        editText.setText(text)
        editText.setSelection(text.length)
    }

    /** Puts the file [name] in [editText] and selects the name without its extension. */
    fun setFileName(editText: EditText, name: String) {
        editText.setText(name)
        val end = name.lastIndexOf('.').takeIf { it > 0 } ?: name.length
        editText.setSelection(0, end)
    }

    /** Focuses [editText] and opens the keyboard for it. */
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        editText.showKeyboard()
    }
}
