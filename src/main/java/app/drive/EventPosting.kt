package app.drive

/** Posts this event as sticky while someone is subscribed to its type (EventBusUtils). */
fun Any.postStickyIfSubscribed() = EventBusUtils.postStickyIfSubscribed(this)
