package events

import drive.timeline.event.Event

/**
 * What one pass of the timeline sync changed: the events added, the events updated
 * ([resources]) and the ids of the events deleted. Posted to the timeline's listeners.
 */
data class EventBatch(
    var events: List<Event>? = null,
    var resources: List<Event>? = null,
    var deletedIds: List<Long>? = null,
) {
    fun addEvents(added: List<Event>) {
        events = events.orEmpty() + added
    }

    fun update(updated: List<Event>) {
        resources = resources.orEmpty() + updated
    }

    fun addDeletedIds(ids: List<Long>) {
        deletedIds = deletedIds.orEmpty() + ids
    }

    companion object {
        fun empty() = EventBatch()
    }
}
