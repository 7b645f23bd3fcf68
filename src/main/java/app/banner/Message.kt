package app.banner

/** A text shown in a screen's banner, of the given [type]. */
data class Message(val type: MessageType, val text: CharSequence)
