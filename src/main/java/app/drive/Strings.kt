package app.drive

/** Checks on texts the user types. */
object Strings {
    /** Whether [text] is an e-mail address: a local part and a domain around one "@", no blanks. */
    @JvmStatic
    fun isEmailValid(text: String?): Boolean =
        text != null && text.none { it.isWhitespace() } && text.split('@').let { it.size == 2 && it.all(String::isNotEmpty) }
}
