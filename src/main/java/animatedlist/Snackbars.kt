package animatedlist

/** A snackbar of [text] shown for [duration], with no action, dated now. */
fun SnackbarData(duration: Int, text: CharSequence): SnackbarData = SnackbarData(duration, text, null, 0, 0L, 28, null)
