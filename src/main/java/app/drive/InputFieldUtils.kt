package app.drive

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Helpers for the text fields of the setup and login screens. */
object InputFieldUtils {

    /** A watcher that reports after each change whether the text is blank. */
    @JvmStatic
    fun textWatcher(onChange: (isBlank: Boolean) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChange(s.isNullOrBlank())
    }

    /** Runs [action] when the Enter key is released in [field]. */
    @JvmStatic
    fun onImeSubmit(field: EditText, action: () -> Unit) {
        field.setOnKeyListener { _, keyCode, event ->
            val enter = keyCode == KeyEvent.KEYCODE_ENTER
            if (enter && event.action == KeyEvent.ACTION_UP) action()
            enter
        }
    }

    /** Puts [layout] in its error state without an error text. */
    @JvmStatic
    fun markInvalid(layout: TextInputLayout) {
        layout.error = " "
    }
}
