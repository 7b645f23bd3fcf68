package app.drive

/** A file in the info store: its folder, its id there, and the timestamp of the listing it came from. */
class InfoStoreActionData(val folder: String, val id: String, val timestamp: Long)
