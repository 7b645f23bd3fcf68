package app.banner

/** Kind of a [Message] shown in a screen's banner. */
enum class MessageType {
    WARNING,
    ERROR,
    INFO
}
