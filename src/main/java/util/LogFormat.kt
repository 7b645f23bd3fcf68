package util

/** Forms for the log. */
object LogFormat {
    /** A name as the log shows it: "-" for none. */
    fun describe(text: String?): String = text ?: "-"
}
