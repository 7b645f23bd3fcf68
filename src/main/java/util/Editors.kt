package util

import android.content.Context
import android.content.Intent

/** Whether another app can edit plain text files. */
fun hasEditor(context: Context): Boolean =
    Intent(Intent.ACTION_EDIT).setType("text/plain").resolveActivity(context.packageManager) != null
