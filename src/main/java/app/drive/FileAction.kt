package app.drive

import android.content.Intent

/** What a chooser built by createShareChooser does with a file, with the intent action for it. */
enum class FileAction(val intentAction: String) {
    OPEN(Intent.ACTION_VIEW),
    SHARE(Intent.ACTION_SEND),
}
