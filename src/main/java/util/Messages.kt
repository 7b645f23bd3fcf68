package util

/** Fills the placeholders of [format] with [args]. */
fun formatMessage(format: String, vararg args: Any?): String = String.format(format, *args)
