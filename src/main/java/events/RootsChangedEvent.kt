package events

/** The roots of the server changed; posted by RootManager.applyResponse. */
class RootsChangedEvent
