package editor.undo

/** A history of [text] that keeps the default number of steps (10). */
fun TextHistory(text: String): TextHistory = TextHistory(text, 0, 2, null)
