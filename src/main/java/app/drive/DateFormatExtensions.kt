package app.drive

/** Formats this timestamp with the default date and time formats, joined by [join]. */
fun Long.formatDateTime(join: (date: () -> String, time: () -> String) -> String): String =
    DateFormatterKt.formatWithDefaults(this, null, null, join, 3, null)
