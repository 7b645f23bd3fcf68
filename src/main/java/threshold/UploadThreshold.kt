package threshold

/** The time mark, in milliseconds, from which an automatic upload run picks up media. */
class UploadThreshold(var millis: Long)
