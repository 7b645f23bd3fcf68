package app.drive

/** Info store ids by file name, with the timestamp of the listing they came from. */
class PageMap(val map: Map<String, String>, val timestamp: Long)
