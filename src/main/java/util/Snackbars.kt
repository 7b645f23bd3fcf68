package util

import android.view.View
import app.drive.ErrorMessages

/** Shows [text], or the string [textRes], with the error code [message] appended, in a snackbar on this view. */
fun View.showSnackbar(text: String? = null, textRes: Int? = null, message: String? = null) =
    ErrorMessages.showErrorSnackbar(this, text, textRes, null, message)
