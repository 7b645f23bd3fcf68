package events

/** A full resync of the shown folders started from the settings; posted sticky. */
class EventHandler
